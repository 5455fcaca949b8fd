/*
 * Requests the next page when the layout asks for more, but only while hasMore is set.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.b_2;

class FaultInquiryLoadMoreListener implements b_2 {
  final FaultInquiryActivity activity;

  FaultInquiryLoadMoreListener(FaultInquiryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(@NonNull j refreshLayout) {
    if(this.activity.hasMore) {
      // Clearing pullRefresh makes showFaultList append. startTime is emptied, while endTime keeps
      // its construction-time value.
      this.activity.pullRefresh = false;
      ++this.activity.pageIndex;
      this.activity.startTime = "";
      this.activity.requestFaultList(this.activity.startTime, this.activity.endTime);
    }

  }
}
