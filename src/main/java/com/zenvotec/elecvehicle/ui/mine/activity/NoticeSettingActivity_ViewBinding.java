/*
 * Fills NoticeSettingActivity's view fields from its layout and attaches the click listeners, then
 * reverses all of it in unbind. The constructor looks up each view by id, casts it and stores it
 * in the activity. For each clickable view it also keeps its own reference, so unbind can still
 * detach the listener after the activity's fields are cleared. The binder is meant to be
 * constructed once and unbound once; a second unbind throws.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.framework.views.SwitchView;
import com.zenvotec.elecvehicle.R;

/**
 * Binds NoticeSettingActivity's fields; the nine clickable views all go to onViewClicked(View).
 */
public class NoticeSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind clears it first, and that is how a second call
   * is detected.
   */
  private NoticeSettingActivity target;

  /**
   * The nine kept views exist only so unbind can remove their listeners; rltyNoticeSettingView is
   * the only one that has no matching field in the activity.
   */
  private View buttonLeftView;

  private View rlytBurglarsView;

  private View rlytBreakRuleView;

  private View rlytSafeView;

  private View rlytServiceView;

  private View rlytInoutAreaView;

  private View rlytDataBroadcastingView;

  private View buttonSubmitView;

  private View rltyNoticeSettingView;

  @UiThread
  public NoticeSettingActivity_ViewBinding(NoticeSettingActivity target) {
    // Looks views up in the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeSettingActivity_ViewBinding(final NoticeSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception whose message contains the quoted field description if
    // the id is missing from the layout or the view has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.button_right, "field 'mBtnRight'", Button.class);
    target.mIvBurglars = Utils.findRequiredViewAsType(source, R.id.iv_burglars, "field 'mIvBurglars'", ImageView.class);
    target.mIvSafe = Utils.findRequiredViewAsType(source, R.id.iv_safe, "field 'mIvSafe'", ImageView.class);
    target.mIvService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'mIvService'", ImageView.class);
    target.mIvInoutArea = Utils.findRequiredViewAsType(source, R.id.iv_inout_area, "field 'mIvInoutArea'", ImageView.class);
    target.mIvDataBroadcasting = Utils.findRequiredViewAsType(source, R.id.iv_data_broadcasting, "field 'mIvDataBroadcasting'", ImageView.class);
    target.mTvNoticeState = Utils.findRequiredViewAsType(source, R.id.tv_notice_status, "field 'mTvNoticeState'", TextView.class);
    target.mLLytBurglars = Utils.findRequiredViewAsType(source, R.id.llyt_burglars, "field 'mLLytBurglars'", LinearLayout.class);
    target.mLLytSafe = Utils.findRequiredViewAsType(source, R.id.llyt_safe, "field 'mLLytSafe'", LinearLayout.class);
    target.mLLytBreakRule = Utils.findRequiredViewAsType(source, R.id.llyt_break_rule, "field 'mLLytBreakRule'", LinearLayout.class);
    target.mLLytService = Utils.findRequiredViewAsType(source, R.id.llyt_service, "field 'mLLytService'", LinearLayout.class);
    target.mLLytInoutArea = Utils.findRequiredViewAsType(source, R.id.llyt_inout_area, "field 'mLLytInoutArea'", LinearLayout.class);
    target.mLLytDataBroadcast = Utils.findRequiredViewAsType(source, R.id.llyt_data_broadcasting, "field 'mLLytDataBroadcast'", LinearLayout.class);
    // The SwitchViews are only assigned here; this binder attaches no listener to any of them.
    target.mStBurglar = Utils.findRequiredViewAsType(source, R.id.switchview_burglar, "field 'mStBurglar'", SwitchView.class);
    target.mSwitchviewSteal = Utils.findRequiredViewAsType(source, R.id.switchview_steal, "field 'mSwitchviewSteal'", SwitchView.class);
    target.mSwitchviewShake = Utils.findRequiredViewAsType(source, R.id.switchview_shake, "field 'mSwitchviewShake'", SwitchView.class);
    target.mSwitchviewInterrupt = Utils.findRequiredViewAsType(source, R.id.switchview_interrupt, "field 'mSwitchviewInterrupt'", SwitchView.class);
    target.mStSafe = Utils.findRequiredViewAsType(source, R.id.switchview_safe, "field 'mStSafe'", SwitchView.class);
    target.mStAccidentAlarm = Utils.findRequiredViewAsType(source, R.id.switchview_accident_alarm, "field 'mStAccidentAlarm'", SwitchView.class);
    target.mStVehicleBorken = Utils.findRequiredViewAsType(source, R.id.switchview_vehicle_broken, "field 'mStVehicleBorken'", SwitchView.class);
    target.mStCharginAbnormal = Utils.findRequiredViewAsType(source, R.id.switchview_charging_abnormal, "field 'mStCharginAbnormal'", SwitchView.class);
    target.mStLeftBattery = Utils.findRequiredViewAsType(source, R.id.switchview_left_battery, "field 'mStLeftBattery'", SwitchView.class);
    target.mStBreakRule = Utils.findRequiredViewAsType(source, R.id.switchview_break_rule, "field 'mStBreakRule'", SwitchView.class);
    target.mStWrongDirection = Utils.findRequiredViewAsType(source, R.id.switchview_wrong_direction, "field 'mStWrongDirection'", SwitchView.class);
    target.mStMotorway = Utils.findRequiredViewAsType(source, R.id.switchview_motorway, "field 'mStMotorway'", SwitchView.class);
    target.mStIllegalTunnel = Utils.findRequiredViewAsType(source, R.id.switchview_illegal_tunnel, "field 'mStIllegalTunnel'", SwitchView.class);
    target.mStIllealPark = Utils.findRequiredViewAsType(source, R.id.switchview_illegal_parking, "field 'mStIllealPark'", SwitchView.class);
    target.mStNodriverInto = Utils.findRequiredViewAsType(source, R.id.switchview_nodriver_into, "field 'mStNodriverInto'", SwitchView.class);
    target.mStHightSpeed = Utils.findRequiredViewAsType(source, R.id.switchview_no_lower_speed, "field 'mStHightSpeed'", SwitchView.class);
    target.mStService = Utils.findRequiredViewAsType(source, R.id.switchview_service, "field 'mStService'", SwitchView.class);
    target.mStBatterNotice = Utils.findRequiredViewAsType(source, R.id.switchview_batter_notice, "field 'mStBatterNotice'", SwitchView.class);
    target.mStBatterServiceNotice = Utils.findRequiredViewAsType(source, R.id.switchview_batter_service_notice, "field 'mStBatterServiceNotice'", SwitchView.class);
    target.mStLodginNotice = Utils.findRequiredViewAsType(source, R.id.switchview_lodging_notice, "field 'mStLodginNotice'", SwitchView.class);
    target.mStInOutSera = Utils.findRequiredViewAsType(source, R.id.switchview_in_out_sera, "field 'mStInOutSera'", SwitchView.class);
    target.mStHomeNotice = Utils.findRequiredViewAsType(source, R.id.switchview_home_notice, "field 'mStHomeNotice'", SwitchView.class);
    target.mStDataBroadcasting = Utils.findRequiredViewAsType(source, R.id.switchview_data_broadcasting, "field 'mStDataBroadcasting'", SwitchView.class);
    target.mStTrafficDataBroadcasting = Utils.findRequiredViewAsType(source, R.id.switchview_traffic_data_broadcasting, "field 'mStTrafficDataBroadcasting'", SwitchView.class);
    // For a clickable view, one findRequiredView lookup serves both the cast field and the
    // listener, and its description names both the field and the method it feeds.
    view = Utils.findRequiredView(source, R.id.button_left, "field 'mBtnLeft' and method 'onViewClicked'");
    target.mBtnLeft = Utils.castView(view, R.id.button_left, "field 'mBtnLeft'", Button.class);
    buttonLeftView = view;
    // Each listener object is given both this binder and the activity.
    view.setOnClickListener(new NoticeSettingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rlyt_burglars, "field 'mRLytBurglars' and method 'onViewClicked'");
    target.mRLytBurglars = Utils.castView(view, R.id.rlyt_burglars, "field 'mRLytBurglars'", RelativeLayout.class);
    rlytBurglarsView = view;
    // The same find, cast, keep and listen steps repeat for each row below, each with its own
    // listener class.
    view.setOnClickListener(new NoticeSettingClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.rlyt_break_rule, "field 'mRLytBreakRule' and method 'onViewClicked'");
    target.mRLytBreakRule = Utils.castView(view, R.id.rlyt_break_rule, "field 'mRLytBreakRule'", RelativeLayout.class);
    rlytBreakRuleView = view;
    view.setOnClickListener(new NoticeSettingClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.rlyt_safe, "field 'mRLytSafe' and method 'onViewClicked'");
    target.mRLytSafe = Utils.castView(view, R.id.rlyt_safe, "field 'mRLytSafe'", RelativeLayout.class);
    rlytSafeView = view;
    view.setOnClickListener(new NoticeSettingClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.rlyt_service, "field 'mRLytService' and method 'onViewClicked'");
    target.mRLytService = Utils.castView(view, R.id.rlyt_service, "field 'mRLytService'", RelativeLayout.class);
    rlytServiceView = view;
    view.setOnClickListener(new NoticeSettingFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rlyt_inout_area, "field 'mRLytInoutArea' and method 'onViewClicked'");
    target.mRLytInoutArea = Utils.castView(view, R.id.rlyt_inout_area, "field 'mRLytInoutArea'", RelativeLayout.class);
    rlytInoutAreaView = view;
    view.setOnClickListener(new NoticeSettingSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rlyt_data_broadcasting, "field 'mRLytDataBroadcast' and method 'onViewClicked'");
    target.mRLytDataBroadcast = Utils.castView(view, R.id.rlyt_data_broadcasting, "field 'mRLytDataBroadcast'", RelativeLayout.class);
    rlytDataBroadcastingView = view;
    view.setOnClickListener(new NoticeSettingThirdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'buttonSubmit' and method 'onViewClicked'");
    target.buttonSubmit = Utils.castView(view, R.id.button_submit, "field 'buttonSubmit'", Button.class);
    buttonSubmitView = view;
    // An inline DebouncingOnClickListener forwards the clicked view itself, so onViewClicked(View)
    // can tell this source apart from the others; ButterKnife's debouncing drops a click that
    // comes before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row has no field in the activity, so its view is kept only here for detaching.
    view = Utils.findRequiredView(source, R.id.rlty_notice_setting, "method 'onViewClicked'");
    rltyNoticeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and checked before the field is cleared, so a second unbind
    // throws "Bindings already cleared." instead of clearing twice.
    NoticeSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so after unbind the activity holds none of the
    // layout's views.
    target.mTitle = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mIvBurglars = null;
    target.mIvSafe = null;
    target.mIvService = null;
    target.mIvInoutArea = null;
    target.mIvDataBroadcasting = null;
    target.mTvNoticeState = null;
    target.mRLytBurglars = null;
    target.mRLytBreakRule = null;
    target.mRLytSafe = null;
    target.mRLytService = null;
    target.mRLytInoutArea = null;
    target.mRLytDataBroadcast = null;
    target.mLLytBurglars = null;
    target.mLLytSafe = null;
    target.mLLytBreakRule = null;
    target.mLLytService = null;
    target.mLLytInoutArea = null;
    target.mLLytDataBroadcast = null;
    target.buttonSubmit = null;
    target.mStBurglar = null;
    target.mSwitchviewSteal = null;
    target.mSwitchviewShake = null;
    target.mSwitchviewInterrupt = null;
    target.mStSafe = null;
    target.mStAccidentAlarm = null;
    target.mStVehicleBorken = null;
    target.mStCharginAbnormal = null;
    target.mStLeftBattery = null;
    target.mStBreakRule = null;
    target.mStWrongDirection = null;
    target.mStMotorway = null;
    target.mStIllegalTunnel = null;
    target.mStIllealPark = null;
    target.mStNodriverInto = null;
    target.mStHightSpeed = null;
    target.mStService = null;
    target.mStBatterNotice = null;
    target.mStBatterServiceNotice = null;
    target.mStLodginNotice = null;
    target.mStInOutSera = null;
    target.mStHomeNotice = null;
    target.mStDataBroadcasting = null;
    target.mStTrafficDataBroadcasting = null;

    // Listeners are removed before each reference is dropped, so the views no longer hold
    // listeners that point back at this binder and the activity.
    buttonLeftView.setOnClickListener(null);
    buttonLeftView = null;
    rlytBurglarsView.setOnClickListener(null);
    rlytBurglarsView = null;
    rlytBreakRuleView.setOnClickListener(null);
    rlytBreakRuleView = null;
    rlytSafeView.setOnClickListener(null);
    rlytSafeView = null;
    rlytServiceView.setOnClickListener(null);
    rlytServiceView = null;
    rlytInoutAreaView.setOnClickListener(null);
    rlytInoutAreaView = null;
    rlytDataBroadcastingView.setOnClickListener(null);
    rlytDataBroadcastingView = null;
    buttonSubmitView.setOnClickListener(null);
    buttonSubmitView = null;
    rltyNoticeSettingView.setOnClickListener(null);
    rltyNoticeSettingView = null;
  }
}
