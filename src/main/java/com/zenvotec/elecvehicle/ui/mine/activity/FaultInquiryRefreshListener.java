/*
 * Asks for faults newer than the top entry when the list is pulled down. Both branches set
 * pullRefresh so that showFaultList prepends the result.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d;

import app.util.TimeUtils;

class FaultInquiryRefreshListener implements d {
  final FaultInquiryActivity activity;

  FaultInquiryRefreshListener(FaultInquiryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void b(@NonNull j refreshLayout) {
    String latestTime;
    String queryTime;
    if(this.activity.faultList.size() > 0) {
      latestTime = this.activity.faultList.get(0).getTime();
      // The query starts at the top entry's time shifted by 1000 ms through TimeUtils.offsetTime
      // and ends at the current time.
      queryTime = TimeUtils.offsetTime(TimeUtils.parseTime(latestTime), 1000L);
      latestTime = TimeUtils.getCurrentTime();
      this.activity.pullRefresh = true;
      this.activity.requestFaultList(queryTime, latestTime);
    } else {
      // With an empty list the start is left empty. pageIndex is untouched in both branches.
      queryTime = TimeUtils.getCurrentTime();
      this.activity.pullRefresh = true;
      this.activity.requestFaultList("", queryTime);
    }

  }
}
