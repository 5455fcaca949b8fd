/*
 * Re-queries the activity's records up to TimeUtils.getCurrentTime() with prepend set to true, in
 * both branches.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import androidx.annotation.NonNull;

import app.util.TimeUtils;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d;

class BreakRulesRefreshListener implements d {
  final BreakRulesInquiryActivity activity;

  BreakRulesRefreshListener(BreakRulesInquiryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void b(@NonNull j refreshLayout) {
    if (activity.breakRules.size() > 0) {
      activity.prepend = true;
      // The start value is derived through TimeUtils from the time of the record at index 0, with
      // 1000L passed as the second argument of formatTime.
      String startTime = TimeUtils.formatTime(TimeUtils.timeToMillis(activity.breakRules.get(0).getTime()), 1000L);
      String endTime = TimeUtils.getCurrentTime();
      activity.queryBreakRules(startTime , endTime);
    }else {
      activity.prepend = true;
      String endTime = TimeUtils.getCurrentTime();
      // With no records in the list, an empty string is passed as the start.
      activity.queryBreakRules("" , endTime);
    }
  }
}
