/*
 * Calls PageMessageActivity.selectLpn() for each click that Butter Knife's
 * DebouncingOnClickListener lets through; the clicked view itself is not passed along.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PageMessageLpnClickListener extends DebouncingOnClickListener {
  final PageMessageActivity_ViewBinding binding;

  final PageMessageActivity activity;

  PageMessageLpnClickListener(PageMessageActivity_ViewBinding binding,
      PageMessageActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.selectLpn();
  }
}
