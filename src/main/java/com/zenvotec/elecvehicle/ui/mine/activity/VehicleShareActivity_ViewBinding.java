/*
 * Fills VehicleShareActivity's view fields from a root view and attaches debounced click listeners
 * that call setTime for tv_set_time and submit for btn_submit; unbind() reverses both. The
 * one-argument constructor uses the window's decor view as the root, so it only finds views once
 * the content view is set. The two clicked views are kept in fields so unbind() can detach their
 * listeners.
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
import com.yx.framework.views.SwitchView;

public class VehicleShareActivity_ViewBinding implements Unbinder {
  private VehicleShareActivity target;

  private View setTimeView;

  private View submitView;

  @UiThread
  public VehicleShareActivity_ViewBinding(VehicleShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleShareActivity_ViewBinding(final VehicleShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or of the wrong type, and the quoted
    // text names the field in that error.
    target.mNameEditView = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameEditView'", EditText.class);
    target.mMobileEditView = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mMobileEditView'", EditText.class);
    target.mControlSwitchView = Utils.findRequiredViewAsType(source, R.id.switchview_control, "field 'mControlSwitchView'", SwitchView.class);
    target.mTraceSwitchView = Utils.findRequiredViewAsType(source, R.id.switchview_trace, "field 'mTraceSwitchView'", SwitchView.class);
    target.mLocationSwitchView = Utils.findRequiredViewAsType(source, R.id.switchview_location, "field 'mLocationSwitchView'", SwitchView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    // tv_set_time is both a field and a click target, so it is found once, cast for the field and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_set_time, "field 'mTvSetTiem' and method 'setTime'");
    target.mTvSetTiem = Utils.castView(view, R.id.tv_set_time, "field 'mTvSetTiem'", TextView.class);
    setTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleShareActivity target = this.target;
    // target doubles as the bound flag, so a second unbind() finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEditView = null;
    target.mMobileEditView = null;
    target.mControlSwitchView = null;
    target.mTraceSwitchView = null;
    target.mLocationSwitchView = null;
    target.mTitle = null;
    target.mButtonLeft = null;
    target.mTvSetTiem = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    setTimeView.setOnClickListener(null);
    setTimeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
