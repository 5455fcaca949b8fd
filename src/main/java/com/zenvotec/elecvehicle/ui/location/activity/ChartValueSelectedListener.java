/*
 * Handles a tap on a chart point by storing the point's x value as the selected day, week or month
 * index and showing the statistics row at that same position; x is used directly as an index into
 * the activity's data list.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.zenvotec.enterprisevehicle.responsebean.RidingStatisticsForm;

class ChartValueSelectedListener implements OnChartValueSelectedListener{
    final RideCountActivity activity;

    ChartValueSelectedListener(RideCountActivity activity){
        this.activity = activity;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // A rangeType of 1 updates dayIndex and 2 updates weekIndex; any other value, including 0,
        // updates monthIndex.
        if(activity.rangeType == 1){
            activity.dayIndex = (int) e.getX();
        } else if(activity.rangeType == 2) {
            activity.weekIndex = (int) e.getX();
        } else {
            activity.monthIndex = (int) e.getX();
        }

        // An x value outside the list's bounds makes this get throw, so chart entries must sit at
        // x = 0, 1, 2… in the same order as dataList.
        RidingStatisticsForm r = activity.dataList.get((int) e.getX());
        activity.showDetail(r);
    }

    @Override
    public void onNothingSelected() {
        //Do Nothing
    }
}
