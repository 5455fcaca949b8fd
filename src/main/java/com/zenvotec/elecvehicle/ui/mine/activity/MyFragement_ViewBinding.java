/*
 * Wires MyFragement's layout to its fields and tap handlers. The constructor looks up each id
 * under the given root view, stores typed views on the fragment, and attaches to each clickable
 * view a listener built from this binding and the fragment. There is only the root-view
 * constructor, so the fragment's ButterKnife.bind calls pass its inflated root. unbind nulls the
 * fragment's fields and detaches all fourteen listeners. A second call throws, which is why the
 * fragment binds again each time its view is created.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotec.elecvehicle.R;

public class MyFragement_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings. unbind sets it to null, so a second call is rejected.
   */
  private MyFragement target;

  /**
   * These per-view references are kept so unbind can remove each click listener, including views
   * such as rela_login that the fragment has no field for.
   */
  private View ivHeadView;

  private View layoutLoginNoView;

  private View relaLoginView;

  private View ivMessageView;

  private View driveScoreView;

  private View myVehicleView;

  private View breakRuleQueryView;

  private View brokenQueryView;

  private View addVehicleView;

  private View bluetoothView;

  private View settingView;

  private View lineLevelView;

  private View serviceNetworkView;

  private View onlineFeedbackView;

  /**
   * Runs on each ButterKnife.bind. With the cached root view, the same views are found again and
   * get fresh listeners.
   */
  @UiThread
  public MyFragement_ViewBinding(MyFragement target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing under source, and typed lookups also throw if
    // the view has another class. The quoted text names the field or method in that error.
    target.mTextLogin = Utils.findRequiredViewAsType(source, R.id.text_login, "field 'mTextLogin'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_levelName, "field 'mTvLevelName'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.mTextSim = Utils.findRequiredViewAsType(source, R.id.tv_sim, "field 'mTextSim'", TextView.class);
    View view;
    // iv_head, layout_login_no and rela_login all name LoginAndRegist as their handler, each
    // through its own listener class.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'LoginAndRegist'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new MyFragmentLoginClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_login_no, "field 'mLayoutLoginNo' and method 'LoginAndRegist'");
    // layout_login_no is stored as a plain View, so no cast is needed.
    target.mLayoutLoginNo = view;
    layoutLoginNoView = view;
    view.setOnClickListener(new MyFragmentLoginTapListener(this, target));
    target.mLayoutLogin = Utils.findRequiredView(source, R.id.layout_login, "field 'mLayoutLogin'");
    target.scollView = Utils.findRequiredViewAsType(source, R.id.scollView, "field 'scollView'", ScrollView.class);
    // From here on, views are looked up only for their click handler and are not stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.rela_login, "method 'LoginAndRegist'");
    relaLoginView = view;
    view.setOnClickListener(new MyFragmentLoginPressListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'toMessageList'");
    ivMessageView = view;
    view.setOnClickListener(new MyFragmentMessageListListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_drivescore, "method 'toDriveScoreReport'");
    driveScoreView = view;
    view.setOnClickListener(new MyFragmentDriveScoreListener(this, target));
    view = Utils.findRequiredView(source, R.id.rlyt_my_vehicle, "method 'toMyVehicle'");
    myVehicleView = view;
    view.setOnClickListener(new MyFragmentMyVehicleListener(this, target));
    view = Utils.findRequiredView(source, R.id.rlyt_break_rule_query, "method 'breakRuleQuery'");
    breakRuleQueryView = view;
    view.setOnClickListener(new MyFragmentBreakRuleListener(this, target));
    view = Utils.findRequiredView(source, R.id.rlyt_broken_query, "method 'brokenQuery'");
    brokenQueryView = view;
    view.setOnClickListener(new MyFragmentBrokenQueryListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_add_vehicle, "method 'addVehicle'");
    addVehicleView = view;
    view.setOnClickListener(new MyFragmentAddVehicleListener(this, target));
    view = Utils.findRequiredView(source, R.id.rlyt_bluetooth, "method 'bluetoothConnect'");
    bluetoothView = view;
    view.setOnClickListener(new MyFragementBluetoothConnectClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rlyt_setting, "method 'setting'");
    settingView = view;
    view.setOnClickListener(new MyFragementSettingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.line_level, "method 'onViewClicked'");
    lineLevelView = view;
    view.setOnClickListener(new MyFragementClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rlyt_service_network, "method 'toServiceNetworkClicked'");
    serviceNetworkView = view;
    view.setOnClickListener(new MyFragmentServiceNetworkListener(this, target));
    view = Utils.findRequiredView(source, R.id.rlyt_online_feedback, "method 'toOnlineFeedbackClicked'");
    onlineFeedbackView = view;
    view.setOnClickListener(new MyFragmentOnlineFeedbackListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind throw.
    this.target = null;

    // Dropping the fragment's view fields is what lets the mTvScore null check in onResume detect
    // the unbound state.
    target.mTextLogin = null;
    target.mTvScore = null;
    target.mTvLevelName = null;
    target.ivLogo = null;
    target.mTextSim = null;
    target.mIvHead = null;
    target.mLayoutLoginNo = null;
    target.mLayoutLogin = null;
    target.scollView = null;

    // Each listener references both this binding and the fragment, so it is removed before its
    // view reference is dropped.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    layoutLoginNoView.setOnClickListener(null);
    layoutLoginNoView = null;
    relaLoginView.setOnClickListener(null);
    relaLoginView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    driveScoreView.setOnClickListener(null);
    driveScoreView = null;
    myVehicleView.setOnClickListener(null);
    myVehicleView = null;
    breakRuleQueryView.setOnClickListener(null);
    breakRuleQueryView = null;
    brokenQueryView.setOnClickListener(null);
    brokenQueryView = null;
    addVehicleView.setOnClickListener(null);
    addVehicleView = null;
    bluetoothView.setOnClickListener(null);
    bluetoothView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    lineLevelView.setOnClickListener(null);
    lineLevelView = null;
    serviceNetworkView.setOnClickListener(null);
    serviceNetworkView = null;
    onlineFeedbackView.setOnClickListener(null);
    onlineFeedbackView = null;
  }
}
