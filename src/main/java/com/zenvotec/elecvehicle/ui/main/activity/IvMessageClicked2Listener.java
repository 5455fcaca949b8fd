/*
 * Click listener that forwards each tap to MainFragment.onIvMessageClicked2(); the debouncing base
 * filters rapid repeat taps before doClick is reached.
 */
package com.zenvotec.elecvehicle.ui.main.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IvMessageClicked2Listener extends DebouncingOnClickListener {
  final MainFragment_ViewBinding binding;
  final MainFragment fragment;

  IvMessageClicked2Listener(final MainFragment_ViewBinding binding, final MainFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(final View view) {
    fragment.onIvMessageClicked2();
  }
}
