/*
 * Lets the user choose which vehicle notices to receive, as a list of integer type codes. Each
 * onResume reads the system notification state: when notifications are enabled it asks
 * SubscriptionPresenter for the saved subscriptions, and when disabled it greys out and switches
 * off the master switches. onSubscriptionLoaded sets every child switch from subs and turns a
 * master on only when its whole group is present. The select and deselect methods keep subs in
 * step with child switches as the user toggles them. Submit sends subs as a JSON array, and
 * onSettingSaved then shows a toast and closes the screen.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.NumberUtils;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.ui.mine.presenter.SubscriptionPresenter;
import com.zenvotec.elecvehicle.ui.mine.view.SubscriptionView;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.responsebean.Sub;
import com.zenvotec.enterprisevehicle.responsebean.SubscripNotificationBean;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.SwitchView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：NoticeSettingActivity
 */
public class NoticeSettingActivity extends BaseMVPActivity implements SubscriptionView{

    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.button_left)
    Button mBtnLeft;
    @BindView(R.id.button_right)
    Button mBtnRight;

    //通知开关箭头状态
    @BindView(R.id.iv_burglars)
    ImageView mIvBurglars;
    @BindView(R.id.iv_safe)
    ImageView mIvSafe;
    @BindView(R.id.iv_service)
    ImageView mIvService;
    @BindView(R.id.iv_inout_area)
    ImageView mIvInoutArea;
    @BindView(R.id.iv_data_broadcasting)
    ImageView mIvDataBroadcasting;
    //通知状态
    @BindView(R.id.tv_notice_status)
    TextView mTvNoticeState;
    //主item
    @BindView(R.id.rlyt_burglars)
    RelativeLayout mRLytBurglars;
    @BindView(R.id.rlyt_break_rule)
    RelativeLayout mRLytBreakRule;
    @BindView(R.id.rlyt_safe)
    RelativeLayout mRLytSafe;
    @BindView(R.id.rlyt_service)
    RelativeLayout mRLytService;
    @BindView(R.id.rlyt_inout_area)
    RelativeLayout mRLytInoutArea;
    @BindView(R.id.rlyt_data_broadcasting)
    RelativeLayout mRLytDataBroadcast;
    @BindView(R.id.llyt_burglars)
    LinearLayout mLLytBurglars;
    @BindView(R.id.llyt_safe)
    LinearLayout mLLytSafe;
    @BindView(R.id.llyt_break_rule)
    LinearLayout mLLytBreakRule;
    @BindView(R.id.llyt_service)
    LinearLayout mLLytService;
    @BindView(R.id.llyt_inout_area)
    LinearLayout mLLytInoutArea;
    @BindView(R.id.llyt_data_broadcasting)
    LinearLayout mLLytDataBroadcast;
    @BindView(R.id.button_submit)
    Button buttonSubmit;


    //开关开关
    @BindView(R.id.switchview_burglar)
    SwitchView mStBurglar;
    @BindView(R.id.switchview_steal)
    SwitchView mSwitchviewSteal;
    @BindView(R.id.switchview_shake)
    SwitchView mSwitchviewShake;
    @BindView(R.id.switchview_interrupt)
    SwitchView mSwitchviewInterrupt;
    @BindView(R.id.switchview_safe)
    SwitchView mStSafe;
    @BindView(R.id.switchview_accident_alarm)
    SwitchView mStAccidentAlarm;
    @BindView(R.id.switchview_vehicle_broken)
    SwitchView mStVehicleBorken;
    @BindView(R.id.switchview_charging_abnormal)
    SwitchView mStCharginAbnormal;
    @BindView(R.id.switchview_left_battery)
    SwitchView mStLeftBattery;
    @BindView(R.id.switchview_break_rule)
    SwitchView mStBreakRule;
    @BindView(R.id.switchview_wrong_direction)
    SwitchView mStWrongDirection;
    @BindView(R.id.switchview_motorway)
    SwitchView mStMotorway;
    @BindView(R.id.switchview_illegal_tunnel)
    SwitchView mStIllegalTunnel;
    @BindView(R.id.switchview_illegal_parking)
    SwitchView mStIllealPark;
    @BindView(R.id.switchview_nodriver_into)
    SwitchView mStNodriverInto;
    @BindView(R.id.switchview_no_lower_speed)
    SwitchView mStHightSpeed;
    @BindView(R.id.switchview_service)
    SwitchView mStService;
    @BindView(R.id.switchview_batter_notice)
    SwitchView mStBatterNotice;
    @BindView(R.id.switchview_batter_service_notice)
    SwitchView mStBatterServiceNotice;
    @BindView(R.id.switchview_lodging_notice)
    SwitchView mStLodginNotice;
    @BindView(R.id.switchview_in_out_sera)
    SwitchView mStInOutSera;
    @BindView(R.id.switchview_home_notice)
    SwitchView mStHomeNotice;
    @BindView(R.id.switchview_data_broadcasting)
    SwitchView mStDataBroadcasting;
    @BindView(R.id.switchview_traffic_data_broadcasting)
    SwitchView mStTrafficDataBroadcasting;


    //模块展开关闭标识符
    private boolean burglarsChecked=false;
    private boolean breakRuleChecked=false;
    private boolean safeChecked=false;
    private boolean serviceChecked=false;
    private boolean inOutAreaChecked=false;
    private boolean dataBroadcastChecked=false;
    //系统通知是否打开了
    private boolean notificationEnabled;

    //得到所有的订阅
    ArrayList<Sub> subs=new ArrayList<>();
    //初始化开关监听
    private void initSwitches(){
        mTitle.setText("通知开关");
        //主条目设置
        bindSwitchListener(mStBurglar);
        bindSwitchStateListener(101,mSwitchviewSteal);
        bindSwitchStateListener(102,mSwitchviewShake);
        bindSwitchStateListener(103,mSwitchviewInterrupt);
        bindSwitchListener(mStSafe);
        bindSwitchStateListener(201,mStVehicleBorken);
        bindSwitchStateListener(202,mStAccidentAlarm);
        bindSwitchStateListener(203,mStCharginAbnormal);
        bindSwitchStateListener(204,mStLeftBattery);
        bindSwitchListener(mStBreakRule);
        bindSwitchStateListener(301,mStWrongDirection);
        bindSwitchStateListener(302,mStMotorway);
        bindSwitchStateListener(303,mStHightSpeed);
        bindSwitchStateListener(304,mStIllegalTunnel);
        bindSwitchStateListener(305,mStIllealPark);
        bindSwitchStateListener(306,mStNodriverInto);
        bindSwitchListener(mStService);
        bindSwitchStateListener(401,mStBatterNotice);
        bindSwitchStateListener(402,mStBatterServiceNotice);
        bindSwitchStateListener(403,mStLodginNotice);
        bindSwitchListener(mStInOutSera);
        bindSwitchStateListener(501,mStHomeNotice);
        bindSwitchListener(mStDataBroadcasting);
        bindSwitchStateListener(601,mStTrafficDataBroadcasting);
    }

    private SubscriptionPresenter presenter;
    @Override
    protected BasePresenter bindPresenter() {
        // Returns the field as it is at call time; presenter is assigned only at the end of
        // onCreate.
        return presenter;
    }

    //恢复开显示状态
    private void restoreSwitch(int type,SwitchView view){
        // Looks the code up through Sub.equals on a new Sub(type).
        if (!subs.contains(new Sub(type))){
            view.setOpened(false);
        }else{
            view.setOpened(true);
        }
    }

    //打开子开关并加入订阅
    final void selectSwitch(int type,SwitchView view){
        // Only a switch that is off gets turned on and added, so repeated selects add one entry.
        if (!view.isOpened()){
            view.setOpened(true);
            subs.add(new Sub(type));
        }

    }

    //关闭子开关并移除订阅
    final void deselectSwitch(int type,SwitchView view){
        // Removes the first matching entry, and only when the switch was on.
        if (view.isOpened()){
            view.setOpened(false);
            subs.remove(new Sub(type));
        }
    }

    @Override
    public void onSettingSaved(BaseAckBean ack) {
        toast("设置成功");
        finish();
    }

     @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_setting);
        ButterKnife.bind(this);
        initSwitches();
        // Created after initSwitches; onResume, which calls it, runs after onCreate.
        presenter=new SubscriptionPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //先收起
        if (notificationEnabled!=NumberUtils.isNotificationEnabled(this)){
            mLLytBurglars.setVisibility(View.GONE);
            mIvBurglars.setImageResource(R.drawable.icon_arrow_down);
            mLLytSafe.setVisibility(View.GONE);
            mIvSafe.setImageResource(R.drawable.icon_arrow_down);
            mLLytBreakRule.setVisibility(View.GONE);
            mLLytService.setVisibility(View.GONE);
            mIvService.setImageResource(R.drawable.icon_arrow_down);
            mLLytInoutArea.setVisibility(View.GONE);
            mIvInoutArea.setImageResource(R.drawable.icon_arrow_down);
            mLLytDataBroadcast.setVisibility(View.GONE);
            mIvDataBroadcasting.setImageResource(R.drawable.icon_arrow_down);
        }


        // Re-read on every resume, so coming back from the app settings screen updates the page.
        notificationEnabled=NumberUtils.isNotificationEnabled(this);
        if (notificationEnabled){
            //系统通知已打开
            mTvNoticeState.setText("已启用");
            //是否可点击
            mRLytBurglars.setClickable(true);
            mRLytSafe.setClickable(true);
            // The break-rule row stays non-clickable in both branches.
            mRLytBreakRule.setClickable(false);
            mRLytService.setClickable(true);
            mRLytInoutArea.setClickable(true);
            mRLytDataBroadcast.setClickable(true);
            //开关分别控件是否可点击
            mStBurglar.setEnabled(true);
            mStSafe.setEnabled(true);
            mStBreakRule.setEnabled(true);
            mStService.setEnabled(true);
            mStInOutSera.setEnabled(true);
            mStDataBroadcasting.setEnabled(true);
            // Only the enabled state fetches subscriptions; the result arrives in
            // onSubscriptionLoaded.
            presenter.queryNotification();
        }else{
            //没打开
            mTvNoticeState.setText("已禁用");
            mRLytBurglars.setClickable(false);
            mRLytSafe.setClickable(false);
            mRLytBreakRule.setClickable(false);
            mRLytService.setClickable(false);
            mRLytInoutArea.setClickable(false);
            mRLytDataBroadcast.setClickable(false);
            //开关分别控件是否可点击
            mStBurglar.setEnabled(false);
            mStSafe.setEnabled(false);
            mStBreakRule.setEnabled(false);
            mStService.setEnabled(false);
            mStInOutSera.setEnabled(false);
            mStDataBroadcasting.setEnabled(false);
            //开关是否打开
            mStBurglar.setOpened(false);
            mStSafe.setOpened(false);
            mStBreakRule.setOpened(false);
            mStService.setOpened(false);
            mStInOutSera.setOpened(false);
            mStDataBroadcasting.setOpened(false);
        }

    }

    @OnClick({R.id.button_left,R.id.rlyt_burglars,R.id.rlyt_break_rule,R.id.rlyt_safe,R.id.rlyt_service
            ,R.id.rlyt_inout_area,R.id.rlyt_data_broadcasting,R.id.button_submit,R.id.rlty_notice_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_left:
                finish();
                break;
            case R.id.rlyt_burglars:
                // toggleSection reads the old flag, and the flag flips afterwards.
                toggleSection(burglarsChecked,mLLytBurglars,mIvBurglars);
                burglarsChecked=!burglarsChecked;
                break;
            case R.id.rlyt_break_rule:
                // This row only flips its flag; no section is shown or hidden.
                breakRuleChecked=!breakRuleChecked;
                break;
            case R.id.rlyt_safe:
                toggleSection(safeChecked,mLLytSafe,mIvSafe);
                safeChecked=!safeChecked;
                break;
            case R.id.rlyt_service:
                toggleSection(serviceChecked,mLLytService,mIvService);
                serviceChecked=!serviceChecked;
                break;
            case R.id.rlyt_inout_area:
                toggleSection(inOutAreaChecked,mLLytInoutArea,mIvInoutArea);
                inOutAreaChecked=!inOutAreaChecked;
                break;
            case R.id.rlyt_data_broadcasting:
                toggleSection(dataBroadcastChecked,mLLytDataBroadcast,mIvDataBroadcasting);
                dataBroadcastChecked=!dataBroadcastChecked;
                break;
            case R.id.button_submit:
                //保存设置
                JSONArray jsonArray=new JSONArray();
                for (Sub sub:subs){
                    JSONObject jsonObject=new JSONObject();
                    try {
                        jsonObject.put("type",sub.getType());
                        jsonArray.put(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                presenter.saveNotification(jsonArray);
                break;
            case R.id.rlty_notice_setting:
                //跳转到系统开关
                NumberUtils.openAppSettings(this);
                break;
                default:
        }
    }

    /**
     * expanded is the section's state before the click. true collapses with a down arrow, false expands
     * with an up arrow.
     */
    private void toggleSection(boolean expanded,LinearLayout linearLayout,ImageView iv){
        if(expanded){
            linearLayout.setVisibility(View.GONE);
            iv.setImageResource(R.drawable.icon_arrow_down);
        }else{
            linearLayout.setVisibility(View.VISIBLE);
            iv.setImageResource(R.drawable.icon_notice_arrow_up);
        }
    }

    private void bindSwitchListener(SwitchView switchView){
        switchView.setOnStateChangedListener(new NoticeSwitchListener(this,switchView));
    }

    private void bindSwitchStateListener(int type,SwitchView switchView){
        switchView.setOnStateChangedListener(new NoticeSubSwitchListener(this,type));
    }

    @Override
    public void onSubscriptionLoaded(SubscripNotificationBean bean) {
        // Replaces the list with the loaded one, so later select and deselect calls edit this
        // list.
        subs=bean.getSubs();
        //初始化开关状态
        restoreSwitch(101,mSwitchviewSteal);
        restoreSwitch(102,mSwitchviewShake);
        restoreSwitch(103,mSwitchviewInterrupt);
        restoreSwitch(201,mStVehicleBorken);
        restoreSwitch(202,mStAccidentAlarm);
        restoreSwitch(203,mStCharginAbnormal);
        restoreSwitch(204,mStLeftBattery);
        restoreSwitch(301,mStWrongDirection);
        restoreSwitch(302,mStMotorway);
        restoreSwitch(303,mStHightSpeed);
        restoreSwitch(304,mStIllegalTunnel);
        restoreSwitch(305,mStIllealPark);
        restoreSwitch(306,mStNodriverInto);
        restoreSwitch(401,mStBatterNotice);
        restoreSwitch(402,mStBatterServiceNotice);
        restoreSwitch(403,mStLodginNotice);
        restoreSwitch(501,mStHomeNotice);
        restoreSwitch(601,mStTrafficDataBroadcasting);
        // A master is on only if every child code of its group is present: with 101 and 102 but
        // not 103, mStBurglar is shown off.
        if ((subs.contains(new Sub(101))&&(subs.contains(new Sub(102)))
                &&subs.contains(new Sub(103)))){
            mStBurglar.setOpened(true);
        }else {
            mStBurglar.setOpened(false);
        }
        if (subs.contains(new Sub(201))&&subs.contains(new Sub(202))
                &&subs.contains(new Sub(203))&&subs.contains(new Sub(204))){
            mStSafe.setOpened(true);
        }else {
            mStSafe.setOpened(false);
        }
        if (subs.contains(new Sub(301))&&subs.contains(new Sub(302))
                &&subs.contains(new Sub(303))&&subs.contains(new Sub(304))
                &&subs.contains(new Sub(305))&&subs.contains(new Sub(306))){
            mStBreakRule.setOpened(true);
        }else {
            mStBreakRule.setOpened(false);
        }
        if (subs.contains(new Sub(401))&&subs.contains(new Sub(402))
                &&subs.contains(new Sub(403))){
            mStService.setOpened(true);
        }else {
            mStService.setOpened(false);
        }
        // The in/out-area and data-broadcasting masters each follow a single code, 501 and 601.
        if ((!subs.contains(new Sub(501)))){
            mStInOutSera.setOpened(false);
        }else {
            mStInOutSera.setOpened(true);
        }
        if ((!subs.contains(new Sub(601)))){
            mStDataBroadcasting.setOpened(false);
        }else {
            mStDataBroadcasting.setOpened(true);
        }
    }
}
