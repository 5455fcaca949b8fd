/*
 * Debounced Butter Knife listener that calls MyFragement.toOnlineFeedbackClicked when its view is
 * tapped. Repeat clicks in quick succession are dropped by the base class.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentOnlineFeedbackListener extends DebouncingOnClickListener {
  final MyFragement_ViewBinding binding;
  final MyFragement fragment;
  MyFragmentOnlineFeedbackListener(MyFragement_ViewBinding binding, MyFragement fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toOnlineFeedbackClicked();
  }
}
