/*
 * Click listener that forwards each tap to MainFragment.onImageOnlineCopyClicked(); the debouncing
 * base filters rapid repeat taps before doClick is reached.
 */
package com.zenvotec.elecvehicle.ui.main.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImageOnlineCopyClickListener extends DebouncingOnClickListener {
  final MainFragment_ViewBinding binding;
  final MainFragment fragment;

  ImageOnlineCopyClickListener(final MainFragment_ViewBinding binding,
      final MainFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(final View view) {
    fragment.onImageOnlineCopyClicked();
  }
}
