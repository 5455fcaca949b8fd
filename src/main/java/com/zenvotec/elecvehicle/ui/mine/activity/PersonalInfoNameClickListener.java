/*
 * Sends clicks that Butter Knife's DebouncingOnClickListener lets through to
 * PersonalInfoActivity.onLlNameClicked(), which takes no view argument.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalInfoNameClickListener extends DebouncingOnClickListener {
  final PersonalInfoActivity_ViewBinding binding;

  final PersonalInfoActivity activity;

  PersonalInfoNameClickListener(PersonalInfoActivity_ViewBinding binding,
      PersonalInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onLlNameClicked();
  }
}
