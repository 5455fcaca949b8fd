/*
 * Forwards each click that Butter Knife's DebouncingOnClickListener lets through to
 * MessageDetailActivity.onViewClicked().
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageDetailClickListener extends DebouncingOnClickListener {
  final MessageDetailActivity_ViewBinding binding;

  final MessageDetailActivity activity;

  MessageDetailClickListener(MessageDetailActivity_ViewBinding binding,
      MessageDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    // The clicked view is not passed on, so the activity cannot tell from this call which view
    // fired.
    activity.onViewClicked();
  }
}
