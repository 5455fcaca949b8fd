/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the look of an axis: labels, grid lines, lowest value and label step.
 */
package com.github.mikephil.charting.components;

public abstract class AxisBase {

    private boolean enabled = true;
    private boolean drawGridLines = true;
    private boolean dashedGrid;
    private int textColor = 0xFF888888;
    private int gridColor = 0xFFDDDDDD;
    private float gridLineWidth = 1;
    private float axisMinimum = Float.NaN;
    private float granularity = 0;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    /**
     * Only sets the flag; the library builds a dash effect from these lengths and this phase to
     * draw the grid.
     */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        dashedGrid = true;
    }

    public boolean isGridDashedLineEnabled() {
        return dashedGrid;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridLineWidth(float width) {
        gridLineWidth = width;
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    /**
     * The lowest value the axis shows; NaN lets the data decide.
     */
    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }
}
