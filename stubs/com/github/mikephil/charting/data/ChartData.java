/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the data sets that one chart shows.
 */
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public abstract class ChartData<S extends DataSet<? extends Entry>> {

    private final List<S> dataSets;

    @SafeVarargs
    public ChartData(S... dataSets) {
        // Fixed-size list: adding through getDataSets() throws, unlike the library's.
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<S> getDataSets() {
        return dataSets;
    }

    public int getEntryCount() {
        int count = 0;
        for (S set : dataSets) {
            count += set.getValues().size();
        }
        return count;
    }
}
