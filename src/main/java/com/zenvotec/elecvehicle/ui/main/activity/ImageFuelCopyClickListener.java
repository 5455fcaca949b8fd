package com.zenvotec.elecvehicle.ui.main.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the tap to onImageBluetoothCopyClicked; the debouncing base drops taps until the previous
 * one is handled.
 */
class ImageFuelCopyClickListener extends DebouncingOnClickListener {
  final MainFragment_ViewBinding binding;
  final MainFragment fragment;

  ImageFuelCopyClickListener(final MainFragment_ViewBinding binding, final MainFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(final View view) {
    fragment.onImageBluetoothCopyClicked();
  }
}
