/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the x axis of a chart, with its label texts.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

public class XAxis extends AxisBase {

    /**
     * Where the x labels are drawn.
     */
    public enum XAxisPosition {
        BOTTOM
    }

    private IndexAxisValueFormatter formatter;

    /**
     * Ignores its argument; the library stores it, and its default puts the labels on top.
     */
    public void setPosition(XAxisPosition position) {
    }

    public void setValueFormatter(IndexAxisValueFormatter formatter) {
        this.formatter = formatter;
    }

    /**
     * @return the label of an x value: its text from the formatter, else the number
     */
    public String getLabel(float value) {
        if (formatter != null) {
            return formatter.getFormattedValue(value);
        }
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
