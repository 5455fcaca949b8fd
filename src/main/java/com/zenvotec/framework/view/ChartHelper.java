/*
 * Fills a bar chart from parallel lists. Entries pair xValues with yValues by index, and the x
 * axis maps each x value to the label at that index. The chart is then redrawn. Each call replaces
 * the chart's data.
 */
package com.zenvotec.framework.view;

import android.content.Context;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a bar chart: one bar per x value, labelled below with the text of the same position.
 */
public class ChartHelper {

    private final BarChart chart;

    /**
     * context is accepted but not stored; only the chart is kept.
     */
    public ChartHelper(Context context, BarChart chart) {
        this.chart = chart;
    }

    /**
     * @param labels the x labels, by position
     * @param xValues the bars' x values (positions 0..n-1)
     * @param yValues the bars' heights
     * @param label the data set's name
     * @param color the bars' colour
     */
    public void showBarChart(ArrayList<String> labels, ArrayList<Float> xValues, List<Float> yValues, String label, int color) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        // Stops at the shorter list. For example, 3 x values and 2 y values give 2 bars.
        for (int i = 0; i < xValues.size() && i < yValues.size(); i++) {
            entries.add(new BarEntry(xValues.get(i), yValues.get(i)));
        }
        BarDataSet dataSet = new BarDataSet(entries, label);
        dataSet.setColor(color);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps one label per whole x step, so an x value of 2.0 shows
        // labels.get(2).
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        // IndexAxisValueFormatter looks labels up by the x value as an index, so x values outside
        // 0 to labels.size()-1 get no label.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
        // The left axis starts at 0, so bars rise from the baseline even when all values are
        // large.
        chart.getAxisLeft().setAxisMinimum(0);
        chart.setData(new BarData(dataSet));
        // Forces a redraw so the new data shows at once.
        chart.invalidate();
    }
}
