/*
 * Sends a click on the bound view to the fragment's add-vehicle handler, using the debouncing base
 * listener to drop clicks that come in quick succession.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddVehicleClickListener extends DebouncingOnClickListener {
  final LocationNewFragment_ViewBinding binding;
  final LocationNewFragment fragment;

  AddVehicleClickListener(LocationNewFragment_ViewBinding binding,
      LocationNewFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onAddVehicleListener();
  }
}
