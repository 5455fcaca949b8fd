/*
 * Forwards a click that passes ButterKnife's debounce to OnlineFeedbackActivity.toBackClicked;
 * both the binding and the activity are final and are set once in the constructor.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener3 extends DebouncingOnClickListener {
  final OnlineFeedbackActivity_ViewBinding binding;
  final OnlineFeedbackActivity activity;

  BackClickListener3(OnlineFeedbackActivity_ViewBinding binding, OnlineFeedbackActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.toBackClicked();
  }
}
