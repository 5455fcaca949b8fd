/*
 * Binding for the add-vehicle screen. Each of the three suggestion ids in NAMES gets a
 * ChooseNameClickListener2, and the add button gets an anonymous debounced listener that calls
 * submit. unbind clears the fields and listeners once, walking the same indices.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotec.elecvehicle.R;

/**
 * Binds the add-vehicle views; each suggested name goes to chooseName, the button to submit.
 */
public class AddVehicleActivity_ViewBinding implements Unbinder {
  /**
   * The order here fixes the slot each suggestion takes in viewNames. Adding an id here also grows
   * viewNames.
   */
  private static final int[] NAMES = {R.id.tv_name_one, R.id.tv_name_two, R.id.tv_name_three};

  private AddVehicleActivity target;

  /**
   * Sized from NAMES, so the constructor loop and the unbind loop cover the same indices.
   */
  private View[] viewNames = new View[NAMES.length];
  private View viewAdd;

  @UiThread
  public AddVehicleActivity_ViewBinding(AddVehicleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVehicleActivity_ViewBinding(final AddVehicleActivity target, View source) {
    this.target = target;

    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_vehicle_name, "field 'mEtName'", EditText.class);
    for (int i = 0; i < NAMES.length; i++) {
      viewNames[i] = Utils.findRequiredView(source, NAMES[i], "method 'chooseName'");
      // Each suggestion gets a new listener that holds this binding and the activity.
      viewNames[i].setOnClickListener(new ChooseNameClickListener2(this, target));
    }
    viewAdd = Utils.findRequiredView(source, R.id.btn_add, "method 'submit'");
    // target is declared final so that the anonymous class can call submit. submit also makes its
    // own fast-click check.
    viewAdd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVehicleActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonLeft = null;
    target.mTitle = null;
    target.mTvCode = null;
    target.mEtName = null;

    // Walks the same NAMES indices as the constructor.
    for (int i = 0; i < NAMES.length; i++) {
      viewNames[i].setOnClickListener(null);
      viewNames[i] = null;
    }
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
