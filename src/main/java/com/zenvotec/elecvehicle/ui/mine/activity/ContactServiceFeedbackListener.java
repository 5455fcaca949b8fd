/*
 * Debounced click listener that holds the contact-service binding and activity. Each accepted
 * click calls the activity's onFeedbackClicked, whichever view was clicked.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactServiceFeedbackListener extends DebouncingOnClickListener {
  final ContactServiceActivity_ViewBinding binding;
  final ContactServiceActivity activity;
  ContactServiceFeedbackListener(ContactServiceActivity_ViewBinding binding, ContactServiceActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onFeedbackClicked();
  }
}
