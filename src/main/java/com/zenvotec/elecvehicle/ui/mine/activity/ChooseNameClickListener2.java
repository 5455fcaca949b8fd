/*
 * Debounced click handler for AddVehicleActivity. It passes the clicked view to chooseName after
 * Utils.castParam checks that it is a TextView; a view of any other type makes that check throw.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

class ChooseNameClickListener2 extends DebouncingOnClickListener {
  final AddVehicleActivity_ViewBinding bindingRef;
  final AddVehicleActivity activity;

  ChooseNameClickListener2(AddVehicleActivity_ViewBinding bindingRef, AddVehicleActivity activity) {
    this.bindingRef = bindingRef;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.chooseName(
      Utils.castParam(view, "doClick", 0, "chooseName", 0, TextView.class)
    );
  }
}
