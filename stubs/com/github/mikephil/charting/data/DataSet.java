/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a labelled, coloured list of entries.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<E extends Entry> {

    private final List<E> values = new ArrayList<>();
    private final String label;
    private int color = 0xFF1E88E5;

    public DataSet(List<E> values, String label) {
        this.label = label;
        setValues(values);
    }

    public void setValues(List<E> values) {
        this.values.clear();
        if (values != null) {
            // Copies, so later edits to the caller's list go unseen; the library keeps that list.
            this.values.addAll(values);
        }
    }

    public List<E> getValues() {
        return values;
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
