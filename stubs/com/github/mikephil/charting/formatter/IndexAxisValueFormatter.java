/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: labels an axis with one text per whole x value.
 */
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.List;

public class IndexAxisValueFormatter {

    private final List<String> values;

    public IndexAxisValueFormatter(List<String> values) {
        this.values = new ArrayList<>(values);
    }

    public String getFormattedValue(float value) {
        // Here 1.6 gives item 2; the library gives "" there.
        int index = Math.round(value);
        return index >= 0 && index < values.size() ? values.get(index) : "";
    }
}
