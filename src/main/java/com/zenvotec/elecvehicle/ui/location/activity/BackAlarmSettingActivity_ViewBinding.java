/*
 * Finds the activity's five bound views by id, stores them in its fields and attaches the submit
 * handler to the submit button. The one-argument constructor searches from the window's decor
 * view. unbind nulls every field and removes the submit listener. A second call to unbind throws.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotec.elecvehicle.R;
import com.yx.framework.views.SwitchView;

public class BackAlarmSettingActivity_ViewBinding implements Unbinder {
  private BackAlarmSettingActivity target;

  /**
   * Kept so that unbind can remove the click listener set in the constructor.
   */
  private View submitView;

  @UiThread
  public BackAlarmSettingActivity_ViewBinding(BackAlarmSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackAlarmSettingActivity_ViewBinding(final BackAlarmSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.meditDistance = Utils.findRequiredViewAsType(source, R.id.edit_distance, "field 'meditDistance'", EditText.class);
    target.mSwitchBackToHome = Utils.findRequiredViewAsType(source, R.id.switchview, "field 'mSwitchBackToHome'", SwitchView.class);
    target.mTvDistanceNotice = Utils.findRequiredViewAsType(source, R.id.tv_distance_notice, "field 'mTvDistanceNotice'", TextView.class);
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    // The description string names the target method in the error thrown when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.button_submit, "method 'onSubmitClickListener'");
    submitView = view;
    view.setOnClickListener(new BackAlarmSubmitListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BackAlarmSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meditDistance = null;
    target.mSwitchBackToHome = null;
    target.mTvDistanceNotice = null;
    target.mButtonLeft = null;
    target.mTitle = null;

    // Removes the listener set in the constructor before the reference is dropped.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
