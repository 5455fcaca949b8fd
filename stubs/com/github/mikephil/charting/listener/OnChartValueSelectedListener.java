/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: told which entry a tap on a chart chose.
 */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
