/*
 * Looks up the contact screen's title bar, vehicle phone text, time text and vehicle layout by id
 * and stores them in the activity's fields, then attaches click listeners to three views. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any root it is given. References to the three clicked views are held here so unbind can detach
 * their listeners after the activity's fields are nulled. Each instance is single-use: after
 * unbind the target is null and a second call throws.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotec.elecvehicle.R;

/**
 * Binds the contact screen's views into the activity and wires its three click handlers. unbind
 * undoes them.
 */
public class ContactServiceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a repeated unbind is detected.
   */
  private ContactServiceActivity target;

  private View viewTvVehicleTel;

  /**
   * The phone and feedback views are not stored on the activity, so these fields are the only way
   * unbind can reach them.
   */
  private View viewTvTel;

  private View viewTvOnlineFeedback;

  @UiThread
  public ContactServiceActivity_ViewBinding(ContactServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactServiceActivity_ViewBinding(final ContactServiceActivity target, View source) {
    this.target = target;

    View view;
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    // This view is both a field and a click target, so it is looked up untyped first and cast
    // separately, and the same reference then receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_vehicle_tel, "field 'mTvVehicleTel' and method 'onTailClicked'");
    target.mTvVehicleTel = Utils.castView(view, R.id.tv_vehicle_tel, "field 'mTvVehicleTel'", TextView.class);
    viewTvVehicleTel = view;
    view.setOnClickListener(new ContactServiceTailListener(this,target));
    target.mTvVehicleTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvVehicleTime'", TextView.class);
    target.mLayoutVechile = Utils.findRequiredView(source, R.id.layout_vehicle, "field 'mLayoutVechile'");
    view = Utils.findRequiredView(source, R.id.tv_tel, "method 'onTelClicked'");
    viewTvTel = view;
    view.setOnClickListener(new ContactServiceTelListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_online_feedback, "method 'onFeedbackClicked'");
    viewTvOnlineFeedback = view;
    view.setOnClickListener(new ContactServiceFeedbackListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonLeft = null;
    target.mTitle = null;
    target.mTvVehicleTel = null;
    target.mTvVehicleTime = null;
    target.mLayoutVechile = null;

    viewTvVehicleTel.setOnClickListener(null);
    viewTvVehicleTel = null;
    viewTvTel.setOnClickListener(null);
    viewTvTel = null;
    viewTvOnlineFeedback.setOnClickListener(null);
    viewTvOnlineFeedback = null;
  }
}
