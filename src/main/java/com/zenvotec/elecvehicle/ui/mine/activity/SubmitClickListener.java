/*
 * Forwards a click that passes ButterKnife's debounce to OnlineFeedbackActivity.toSubmitClicked,
 * using the activity reference that was fixed at construction.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener extends DebouncingOnClickListener {
  final OnlineFeedbackActivity_ViewBinding binding;
  final OnlineFeedbackActivity activity;

  SubmitClickListener(OnlineFeedbackActivity_ViewBinding binding, OnlineFeedbackActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.toSubmitClicked();
  }
}
