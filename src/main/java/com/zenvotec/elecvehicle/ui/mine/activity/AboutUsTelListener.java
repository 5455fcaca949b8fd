/*
 * Butter Knife click listener that forwards a tap to AboutUsActivity.onTelClicked. The debouncing
 * base class drops rapid repeat clicks before doClick runs.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsTelListener extends DebouncingOnClickListener {
  final AboutUsActivity_ViewBinding binding;
  final AboutUsActivity activity;
  AboutUsTelListener(AboutUsActivity_ViewBinding binding, AboutUsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onTelClicked();
  }
}
