/*
 * Debounced listener that passes the tapped view to SetSexActivity.onViewClicked, which tells the
 * press apart from other views by that argument.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetSexPressListener extends DebouncingOnClickListener {
  final SetSexActivity_ViewBinding binding;
  final SetSexActivity activity;
  SetSexPressListener(SetSexActivity_ViewBinding binding, SetSexActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
