/*
 * Debounced Butter Knife listener that forwards a tap to SetNickNameActivity.onViewClicked. The
 * view is not passed, so that method handles a single action.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetNickNameViewClickListener extends DebouncingOnClickListener {
  final SetNickNameActivity_ViewBinding binding;
  final SetNickNameActivity activity;
  SetNickNameViewClickListener(SetNickNameActivity_ViewBinding binding, SetNickNameActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
