/*
 * Handles the a(j) callback by clearing the activity's prepend flag and, only when hasMore is set,
 * requesting the next page with the stored startTime and currentDate.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.b_2;

class BreakRulesLoadMoreListener implements b_2 {
  final BreakRulesInquiryActivity activity;

  BreakRulesLoadMoreListener(BreakRulesInquiryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(@NonNull j refreshLayout) {
    activity.prepend = false;
    if (activity.hasMore) {
      // pageIndex is raised before queryBreakRules runs, so the query reads the new page number.
      activity.pageIndex += 1;
      activity.queryBreakRules(activity.startTime,activity.currentDate);
    }
  }
}
