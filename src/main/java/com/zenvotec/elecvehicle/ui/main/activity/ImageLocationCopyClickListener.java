/*
 * Click listener that forwards each tap to MainFragment.onImageLocationCopyClicked(); the
 * debouncing base filters rapid repeat taps before doClick is reached.
 */
package com.zenvotec.elecvehicle.ui.main.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImageLocationCopyClickListener extends DebouncingOnClickListener {
  final MainFragment_ViewBinding binding;
  final MainFragment fragment;

  ImageLocationCopyClickListener(final MainFragment_ViewBinding binding,
      final MainFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(final View view) {
    fragment.onImageLocationCopyClicked();
  }
}
