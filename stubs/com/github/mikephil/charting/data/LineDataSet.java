/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the points of a line chart, joined by straight lines.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {

    /**
     * How the points are joined.
     */
    public enum Mode {
        LINEAR
    }

    private int circleColor = 0xFF1E88E5;
    private boolean drawCircleHole = true;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
    }

    /**
     * Ignored, as is setAxisDependency: lines are always straight here, whatever mode is passed.
     */
    public void setMode(Mode mode) {
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }
}
