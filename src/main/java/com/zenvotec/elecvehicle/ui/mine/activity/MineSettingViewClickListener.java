/*
 * Routes clicks filtered by Butter Knife's DebouncingOnClickListener to
 * MineSettingActivity.onViewClicked(v), the same method the other MineSetting debounced click
 * listener calls, so both share one handler.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineSettingViewClickListener extends DebouncingOnClickListener {
  final MineSettingActivity_ViewBinding binding;

  final MineSettingActivity activity;

  MineSettingViewClickListener(MineSettingActivity_ViewBinding binding,
      MineSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onViewClicked(v);
  }
}
