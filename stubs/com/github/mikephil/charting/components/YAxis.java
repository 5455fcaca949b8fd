/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a value axis of a chart.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    /**
     * The axis a data set is drawn against.
     */
    public enum AxisDependency {
        /**
         * The library's enum also has RIGHT.
         */
        LEFT
    }
}
