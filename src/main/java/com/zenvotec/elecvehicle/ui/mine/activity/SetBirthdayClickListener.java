/*
 * Debounced listener that passes the tapped view to SetBirthdayActivity.onViewClicked. Passing the
 * view lets that method decide what to do by which view was tapped.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetBirthdayClickListener extends DebouncingOnClickListener {
  final SetBirthdayActivity_ViewBinding binding;
  final SetBirthdayActivity activity;
  SetBirthdayClickListener(SetBirthdayActivity_ViewBinding binding, SetBirthdayActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
