/*
 * Wires MineSettingActivity's layout to its fields and click handlers. The constructor looks up
 * each view by id under a root view, stores typed references on the activity, and gives each
 * clickable view a listener built from this binding and the activity. unbind reverses this: it
 * nulls the activity's fields and removes every listener. It can run only once, because it clears
 * target first. Views that carry only a click handler are not stored on the activity, so this
 * binding keeps its own references to them for unbind to detach.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotec.elecvehicle.R;

public class MineSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings. It is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private MineSettingActivity target;

  /**
   * Each of these View fields keeps a clicked view so unbind can detach its listener, even when
   * the activity has no field for it, as with ll_notice, layout_homeset, llyt_vehicle_setting and
   * ll_controller_password.
   */
  private View llSimView;

  private View llChangePasswordView;

  private View btnExitView;

  private View llAboutUsView;

  private View llHelpView;

  private View llNoticeView;

  private View layoutHomesetView;

  private View vehicleSettingView;

  private View controllerPasswordView;

  @UiThread
  public MineSettingActivity_ViewBinding(MineSettingActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window. The activity's content must already be set, or the required lookups below
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSettingActivity_ViewBinding(final MineSettingActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source. The typed variants also throw
    // when the view is not of the given class, and the quoted text names the field or method in
    // that error.
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.tvSim = Utils.findRequiredViewAsType(source, R.id.tv_sim, "field 'tvSim'", TextView.class);
    View view;
    // A view that is both a field and a click target is fetched once, cast for the field,
    // remembered for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.ll_sim, "field 'llSim' and method 'onViewClicked'");
    target.llSim = Utils.castView(view, R.id.ll_sim, "field 'llSim'", LinearLayout.class);
    llSimView = view;
    view.setOnClickListener(new MineSettingViewClickListener(this, target));
    target.tvChangePassword = Utils.findRequiredViewAsType(source, R.id.tv_change_password, "field 'tvChangePassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_change_password, "field 'llChangePassword' and method 'onViewClicked'");
    target.llChangePassword = Utils.castView(view, R.id.ll_change_password, "field 'llChangePassword'", LinearLayout.class);
    llChangePasswordView = view;
    // Every hint string in this constructor names onViewClicked as the method bound to the view.
    view.setOnClickListener(new MineSettingDebounceClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    btnExitView = view;
    view.setOnClickListener(new MineSettingViewClickListener2(this, target));
    target.mRlytBottom = Utils.findRequiredViewAsType(source, R.id.rlyt_bottom, "field 'mRlytBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onViewClicked'");
    target.llAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
    llAboutUsView = view;
    view.setOnClickListener(new MineSettingViewClickListener22(this, target));
    target.mTvHomeaddr = Utils.findRequiredViewAsType(source, R.id.text_homeaddr, "field 'mTvHomeaddr'", TextView.class);
    target.mLayoutItem = Utils.findRequiredView(source, R.id.layout_item, "field 'mLayoutItem'");
    view = Utils.findRequiredView(source, R.id.ll_help, "field 'llHelp' and method 'onViewClicked'");
    target.llHelp = Utils.castView(view, R.id.ll_help, "field 'llHelp'", LinearLayout.class);
    llHelpView = view;
    view.setOnClickListener(new MineSettingViewClickListener3(this, target));
    target.tvBottonLine = Utils.findRequiredViewAsType(source, R.id.tv_botton_line, "field 'tvBottonLine'", TextView.class);
    // ll_notice and the three views after it are looked up only for their click listener; the
    // activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.ll_notice, "method 'onViewClicked'");
    llNoticeView = view;
    view.setOnClickListener(new MineSettingViewClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.layout_homeset, "method 'onViewClicked'");
    layoutHomesetView = view;
    view.setOnClickListener(new MineSettingViewClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.llyt_vehicle_setting, "method 'onViewClicked'");
    vehicleSettingView = view;
    view.setOnClickListener(new MineSettingViewClickListener6(this, target));
    view = Utils.findRequiredView(source, R.id.ll_controller_password, "method 'onViewClicked'");
    controllerPasswordView = view;
    view.setOnClickListener(new MineSettingViewClickListener7(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSettingActivity target = this.target;
    // Reading and nulling target before anything else makes a repeated unbind fail at once instead
    // of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are dropped so it no longer keeps the old view tree reachable.
    target.mButtonLeft = null;
    target.mTitle = null;
    target.tvSim = null;
    target.llSim = null;
    target.tvChangePassword = null;
    target.llChangePassword = null;
    target.mBtnExit = null;
    target.mRlytBottom = null;
    target.llAboutUs = null;
    target.mTvHomeaddr = null;
    target.mLayoutItem = null;
    target.llHelp = null;
    target.tvBottonLine = null;

    // Each listener holds both this binding and the activity, so it is removed before the view
    // reference is dropped.
    llSimView.setOnClickListener(null);
    llSimView = null;
    llChangePasswordView.setOnClickListener(null);
    llChangePasswordView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    llAboutUsView.setOnClickListener(null);
    llAboutUsView = null;
    llHelpView.setOnClickListener(null);
    llHelpView = null;
    llNoticeView.setOnClickListener(null);
    llNoticeView = null;
    layoutHomesetView.setOnClickListener(null);
    layoutHomesetView = null;
    vehicleSettingView.setOnClickListener(null);
    vehicleSettingView = null;
    controllerPasswordView.setOnClickListener(null);
    controllerPasswordView = null;
  }
}
