/*
 * Binds VehicleSettingActivity's views and two click handlers from a root view and undoes that in
 * unbind. tv_current_car is looked up once and used both as the mTvCurrentCar field and as the
 * click source for selectCurrentVehicle. btn_submtit routes to submit. Both clicks pass through
 * debouncing listeners before reaching the activity, which also applies its own fast-double-click
 * checks. unbind nulls the fields and removes the listeners, and throws if it runs a second time.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotec.elecvehicle.R;
import com.yx.framework.views.RxSeekBar;
import com.yx.framework.views.SwitchView;

public class VehicleSettingActivity_ViewBinding implements Unbinder {
  private VehicleSettingActivity target;
  private View currentCarView;
  private View submitView;

  @UiThread
  public VehicleSettingActivity_ViewBinding(VehicleSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleSettingActivity_ViewBinding(VehicleSettingActivity target, View source) {
    this.target = target;

    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    // mLayoutLpn is found as a plain View with no type check, since the activity only toggles its
    // visibility.
    target.mLayoutLpn = Utils.findRequiredView(source, R.id.layout_lpn, "field 'mLayoutLpn'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_current_car, "field 'mTvCurrentCar' and method 'selectCurrentVehicle'");
    // castView throws with a message naming the field if the view at this id is not a TextView.
    target.mTvCurrentCar = Utils.castView(view, R.id.tv_current_car, "field 'mTvCurrentCar'", TextView.class);
    currentCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCurrentVehicle();
      }
    });
    target.mStAutoUnlocked = Utils.findRequiredViewAsType(source, R.id.switchview_auto_unlocked, "field 'mStAutoUnlocked'", SwitchView.class);
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.process_bar, "field 'mSeekbar'", RxSeekBar.class);
    view = Utils.findRequiredView(source, R.id.btn_submtit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleSettingActivity target = this.target;
    // target is null only after an earlier unbind, so a second call fails here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonLeft = null;
    target.mTitle = null;
    target.mLayoutLpn = null;
    target.mTvCurrentCar = null;
    target.mStAutoUnlocked = null;
    target.mSeekbar = null;

    currentCarView.setOnClickListener(null);
    currentCarView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
