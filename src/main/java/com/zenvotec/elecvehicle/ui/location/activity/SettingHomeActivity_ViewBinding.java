/*
 * ButterKnife binding for SettingHomeActivity. It fills the five view fields and routes taps on
 * the address text, the range text and the submit button to the activity's handlers, and unbind
 * reverses both. Views are searched under the given source, and each required lookup throws if an
 * id is missing. The address and range texts are found once and cast, because each is both a field
 * and a click source.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zenvotec.elecvehicle.R;

public class SettingHomeActivity_ViewBinding implements Unbinder {
  private SettingHomeActivity target;

  /**
   * Kept only so unbind can detach their listeners.
   */
  private View viewPushdes;
  private View viewChooseScale;
  private View viewSubmit;

  @UiThread
  public SettingHomeActivity_ViewBinding(SettingHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingHomeActivity_ViewBinding(final SettingHomeActivity target, View source) {
    this.target = target;

    View view;
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.text_pushdes, "field 'mTextAddress' and method 'onPushdesClickListener'");
    target.mTextAddress = Utils.castView(view, R.id.text_pushdes, "field 'mTextAddress'", TextView.class);
    viewPushdes = view;
    // Address taps go to SettingPushClickListener, which is constructed with this binding and the
    // target.
    view.setOnClickListener(new SettingPushClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.text_choose_scale, "field 'mTextChooseScale' and method 'onChooseScaleClickListener'");
    target.mTextChooseScale = Utils.castView(view, R.id.text_choose_scale, "field 'mTextChooseScale'", TextView.class);
    viewChooseScale = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely before
    // calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChooseScaleClickListener();
      }
    });
    // The submit button has a method binding but no field, so it is kept only in viewSubmit.
    view = Utils.findRequiredView(source, R.id.button_submit, "method 'onSubmitClickListener'");
    viewSubmit = view;
    // On top of this debounce, onSubmitClickListener runs its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClickListener();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingHomeActivity target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonLeft = null;
    target.mTitle = null;
    target.mapView = null;
    target.mTextAddress = null;
    target.mTextChooseScale = null;

    // Removing the listeners stops the views from holding the listener objects, which reference
    // the target.
    viewPushdes.setOnClickListener(null);
    viewPushdes = null;
    viewChooseScale.setOnClickListener(null);
    viewChooseScale = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
