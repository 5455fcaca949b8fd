/*
 * Debounced listener that passes the tapped view to SetBirthdayActivity.onViewClicked. It shares
 * that handler with the click listener and relies on the view to tell them apart.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetBirthdayTapListener extends DebouncingOnClickListener {
  final SetBirthdayActivity_ViewBinding binding;
  final SetBirthdayActivity activity;
  SetBirthdayTapListener(SetBirthdayActivity_ViewBinding binding, SetBirthdayActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
