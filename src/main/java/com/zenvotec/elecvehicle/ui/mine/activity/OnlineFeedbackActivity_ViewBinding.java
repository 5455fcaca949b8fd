/*
 * Fills OnlineFeedbackActivity's form fields and attaches the back, vehicle-type, problem-type and
 * submit click handlers; unbind clears the fields and detaches the handlers. The binder is
 * constructed once and unbound once; a second unbind throws.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotec.elecvehicle.R;

/**
 * Binds the feedback form and wires back, vehicle type, problem type and submit.
 */
public class OnlineFeedbackActivity_ViewBinding implements Unbinder {
  private OnlineFeedbackActivity target;

  /**
   * Kept so unbind can detach the listeners; the back and submit views have no field in the
   * activity.
   */
  private View viewBack;
  private View viewVehicleType;
  private View viewProblemType;
  private View viewSubmit;

  @UiThread
  public OnlineFeedbackActivity_ViewBinding(OnlineFeedbackActivity target) {
    // Looks views up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineFeedbackActivity_ViewBinding(final OnlineFeedbackActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'mEtContact'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    // The back handler class is given both this binder and the activity.
    viewBack = Utils.findRequiredView(source, R.id.button_left, "method 'toBackClicked'");
    viewBack.setOnClickListener(new BackClickListener3(this, target));
    // One lookup serves both the mTvVehicleType field and its click handler.
    viewVehicleType = Utils.findRequiredView(source, R.id.tv_vehicle_type, "field 'mTvVehicleType' and method 'selectVehicleType'");
    target.mTvVehicleType = Utils.castView(viewVehicleType, R.id.tv_vehicle_type, "field 'mTvVehicleType'", TextView.class);
    viewVehicleType.setOnClickListener(new VehicleTypeClickListener(this, target));
    viewProblemType = Utils.findRequiredView(source, R.id.tv_problem_type, "field 'mTvProblemType' and method 'selectProblemType'");
    target.mTvProblemType = Utils.castView(viewProblemType, R.id.tv_problem_type, "field 'mTvProblemType'", TextView.class);
    // The inline DebouncingOnClickListener drops a tap that comes before the previous one has been
    // handled, then opens the problem-type dialog.
    viewProblemType.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectProblemType();
      }
    });
    // toSubmitClicked also runs its own ClickUtils fast-click check on this id.
    viewSubmit = Utils.findRequiredView(source, R.id.btn_submit, "method 'toSubmitClicked'");
    viewSubmit.setOnClickListener(new SubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineFeedbackActivity target = this.target;
    // A second unbind throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvVehicleType = null;
    target.mTvProblemType = null;
    target.mEtName = null;
    target.mEtContact = null;
    target.mEtContent = null;

    // Listeners are removed before the references are dropped, so the views stop pointing back at
    // the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewVehicleType.setOnClickListener(null);
    viewVehicleType = null;
    viewProblemType.setOnClickListener(null);
    viewProblemType = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
