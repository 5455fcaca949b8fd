/*
 * Debounced Butter Knife listener that forwards a tap to SetNameActivity.onViewClicked without
 * passing the view, so that method handles a single action.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetNameViewClickListener extends DebouncingOnClickListener {
  final SetNameActivity_ViewBinding binding;
  final SetNameActivity activity;
  SetNameViewClickListener(SetNameActivity_ViewBinding binding, SetNameActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
