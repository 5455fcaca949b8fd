/*
 * Debounced listener that calls MyFragement.LoginAndRegist, the same target as the click and tap
 * listeners, so another view reaches the same flow.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentLoginPressListener extends DebouncingOnClickListener {
  final MyFragement_ViewBinding binding;
  final MyFragement fragment;
  MyFragmentLoginPressListener(MyFragement_ViewBinding binding, MyFragement fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.LoginAndRegist();
  }
}
