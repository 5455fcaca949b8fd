/*
 * Forwards each debounced click from a notice-setting control to the activity's shared
 * onViewClicked handler.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NoticeSettingClickListener4 extends DebouncingOnClickListener {
  final NoticeSettingActivity_ViewBinding binding;
  final NoticeSettingActivity activity;

  NoticeSettingClickListener4(NoticeSettingActivity_ViewBinding binding, NoticeSettingActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Debouncing happens in the parent class before doClick, so rapid repeats never reach
    // onViewClicked.
    this.activity.onViewClicked(view);
  }
}
