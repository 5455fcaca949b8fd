/*
 * Lets the user add a vehicle sharer (TYPE 0) or edit one passed as a FormVehUserInfo under
 * USERINFO, choosing name, mobile, three right flags and either long-term or a set expiry date.
 * onCreate reads the extras and expiry, initViews fills the widgets and attaches listener classes,
 * and the fields controlRight, traceRight, locationRight, longTerm and expireDate hold the current
 * choice. submit() validates the form and hands it to VehicleSharePresenter; saveResult() copies
 * the same state into userInfo and returns it with RESULT_OK.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.ClickUtils;
import app.util.TimeUtils;

import com.jzxiang.pickerview.c_2;
import com.jzxiang.pickerview.d.b_2;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.litepal.FormVehUserInfo;
import com.zenvotec.elecvehicle.ui.mine.presenter.VehicleSharePresenter;
import com.zenvotec.elecvehicle.ui.mine.view.VehicleShareView;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.SwitchView;

public class VehicleShareActivity extends BaseMVPActivity implements VehicleShareView, b_2 {

    @BindView(R.id.et_name)
    EditText mNameEditView;
    @BindView(R.id.et_mobile)
    EditText mMobileEditView;
    @BindView(R.id.switchview_control)
    SwitchView mControlSwitchView;
    @BindView(R.id.switchview_trace)
    SwitchView mTraceSwitchView;
    @BindView(R.id.switchview_location)
    SwitchView mLocationSwitchView;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.tv_set_time)
    TextView  mTvSetTiem;

    private VehicleSharePresenter presenter;
    private FormVehUserInfo userInfo;
    /**
     * 0 means a new share; any other value takes the edit branch in initViews and submit, but
     * onCreate only reads USERINFO when it is exactly 1.
     */
    private int shareType;
    private long vehicleId;
    /**
     * Date string for the expiry; onCreate sets it from TimeUtils.getCurrentDate() or the stored
     * value, and the picker callback replaces it with the first 10 characters of the picked time.
     */
    String expireDate;
    /**
     * When true, submit and saveResult send an empty string in place of expireDate.
     */
    boolean longTerm = true;
    /**
     * Each right is 1 when on; initViews only ever assigns 1, so in edit mode a right that is off
     * stays at the default 0.
     */
    int controlRight;
    int traceRight;
    int locationRight;
    private c_2 timePicker;
    /**
     * Millis the picker is built with, reset from expireDate each time setTime runs.
     */
    private long selectedTime;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_share);
        ButterKnife.bind(this);
        // TYPE defaults to 0 when the extra is absent.
        shareType = getIntent().getIntExtra("TYPE", 0);
        if (shareType == 1){
            userInfo = (FormVehUserInfo)getIntent().getSerializableExtra("USERINFO");
            // A null or empty stored expiry means long-term; expireDate still gets the current
            // date because setTime converts it to millis for the picker.
            if (userInfo.getExpireDate() == null|| userInfo.getExpireDate().length()==0){
                expireDate = TimeUtils.getCurrentDate();
                longTerm = true;
            }else {
                expireDate = userInfo.getExpireDate();
                longTerm = false;

            }
        } else {
            // New shares start from a blank record with state 0, which saveResult later writes
            // back unchanged.
            userInfo = new FormVehUserInfo();
            userInfo.setState(0);
            expireDate = TimeUtils.getCurrentDate();
        }
        mTvSetTiem.setText(expireDate);
        // VID defaults to 0 when the extra is absent.
        vehicleId = getIntent().getLongExtra("VID", 0);

        // initViews must run after shareType, userInfo, expireDate and longTerm are set, because
        // it reads all four.
        initViews();
        // The presenter is created last; submit() needs it to be non-null.
        presenter = new VehicleSharePresenter(this);
    }

    @OnClick(R.id.tv_set_time)
    public void setTime(){
        if (ClickUtils.isFastClick(R.id.tv_set_time)){
            return;
        }
        // The picker is rebuilt on every tap so it always starts from the current expireDate
        // rather than an earlier pick.
        selectedTime = TimeUtils.dateToMillis(expireDate);
        initTimePicker();
        timePicker.a(getSupportFragmentManager(), "all");
    }
    private void initViews() {
        mTitle.setText("车辆共享");
        mButtonLeft.setOnClickListener(new VehicleShareBackListener(this));
        mControlSwitchView.setOnStateChangedListener(new VehicleShareFirstSwitchListener(this));
        mTraceSwitchView.setOnStateChangedListener(new VehicleShareSecondSwitchListener(this));
        mLocationSwitchView.setOnStateChangedListener(new VehicleShareThirdSwitchListener(this));
        // New shares start with all three rights on, and the fields are set to match the switches.
        if (shareType == 0){
            mControlSwitchView.setOpened(true);
            mTraceSwitchView.setOpened(true);
            mLocationSwitchView.setOpened(true);
            controlRight = traceRight = locationRight = 1;
        }else {
            if (userInfo != null){
                mMobileEditView.setText(userInfo.getMobile());
                mNameEditView.setText(userInfo.getName());
                mMobileEditView.setEnabled(false);
                // Switch and field are set together so the value submit compares against the
                // record agrees with what the user sees.
                if (userInfo.getControlRight() == 1){
                    mControlSwitchView.setOpened(true);
                    controlRight = 1;
                }else {
                    mControlSwitchView.setOpened(false);
                }
                if (userInfo.getTraceRight() == 1){
                    mTraceSwitchView.setOpened(true);
                    traceRight = 1;
                }else {
                    mTraceSwitchView.setOpened(false);
                }
                if (userInfo.getRealLocRight() == 1){
                    mLocationSwitchView.setOpened(true);
                    locationRight = 1;
                }else {
                    mLocationSwitchView.setOpened(false);
                }
            }
        }
        // The radio buttons are looked up by id rather than bound; mTvSetTiem is made visible only
        // in the fixed-date case, otherwise its visibility is left as the layout sets it.
        RadioButton longTime = (RadioButton)findViewById(R.id.radio_long_time);
        RadioButton setTime = (RadioButton)findViewById(R.id.radio_set_time);
        if (longTerm){
            longTime.setChecked(true);
            setTime.setChecked(false);
        }else {
            longTime.setChecked(false);
            setTime.setChecked(true);
            mTvSetTiem.setVisibility(View.VISIBLE);
            mTvSetTiem.setText(expireDate);
        }

        // The toggle listeners are attached after setChecked, so the initial checks above do not
        // reach them.
        longTime.setOnCheckedChangeListener(new ShareTimeToggleListener(this));
        setTime.setOnCheckedChangeListener(new ShareSetTimeToggleListener(this));

    }

    private void initTimePicker() {
        // Built fresh from selectedTime; the two System.currentTimeMillis() values are now and now
        // plus 730 days, since 2 * 365 * 24 * 60 * 60 = 63,072,000 fits in an int and the final *
        // 1000L makes 63,072,000,000 as a long without overflow.
        timePicker = new c_2.a_2()
                .a(this)
                .a("取消")
                .f("确定")
                .g("请选择时间")
                .h("年")
                .e("月")
                .b("日")
                .c("时")
                .d("分")
                .a(false)
                .a(selectedTime)
                .a(getResources().getColor(com.zenvotec.elecvehicle.R.color.second_color))
                .a(com.jzxiang.pickerview.c.a_2.YEAR_MONTH_DAY)
                .c(getResources().getColor(R.color.timetimepicker_default_text_color))
                .d(getResources().getColor(R.color.second_color))
                .e(12)
                .c(System.currentTimeMillis())
                .b(System.currentTimeMillis() + (2 * 365 * 24 * 60 * 60 * 1000L))
                .a();
    }

    /**
     * Copies the form and the right fields into userInfo, returns it under "userinfo" with
     * RESULT_OK and closes; submit() does not call this directly.
     */
    @Override
    public void saveResult() {
        userInfo.setName(mNameEditView.getText().toString().trim());
        userInfo.setControlRight(controlRight);
        userInfo.setRealLocRight(locationRight);
        userInfo.setTraceRight(traceRight);
        userInfo.setMobile(mMobileEditView.getText().toString().trim());
        // Marks the record as a non-owner on every save.
        userInfo.setIsOwner(0);//非车主
        userInfo.setState(userInfo.getState());
        userInfo.setVid(vehicleId);
        String time = "";
        // Same rule as submit: the expiry goes out as an empty string when long-term.
        if (!longTerm) {
            time = expireDate;
        }
        userInfo.setExpireDate(time);
        Intent intent = new Intent();
        intent.putExtra("userinfo", userInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.btn_submit)
    public void submit(){
        String username = mNameEditView.getText().toString().trim();
        String mobile= mMobileEditView.getText().toString().trim();
        // Name is checked before mobile, so with both empty only the name toast appears and
        // nothing is sent.
        if (username.length()==0){
            toast("请填写共享人名称");
            return;
        }
        if (mobile.length()==0){
            toast("请填写共享人手机号码");
            return;
        }
        String time = "";
        if (!longTerm) {
            time = expireDate;
        }
        // A new share sends every value exactly as entered.
        if (shareType == 0){//新加
            presenter.submitShare(shareType, vehicleId, controlRight, traceRight, locationRight, username, mobile, time);
        } else {//修改
            // In edit mode an unchanged name is sent as an empty string, and 3 is sent in place of
            // shareType; mobile is always sent.
            if (username.equals(userInfo.getName())){
                username = "";
            }
            int control = controlRight, trace = traceRight, location = locationRight;
            // Rights become -1 only when all three match the stored record: stored 1/0/1 with
            // current 1/0/1 sends -1,-1,-1, but turning trace on sends 1,1,1 in full.
            if ((locationRight == userInfo.getRealLocRight()) &&
                    (controlRight == userInfo.getControlRight()) &&
                    (traceRight == userInfo.getTraceRight())){
                control = location = trace = -1;
            }

            presenter.submitShare(3, vehicleId, control, trace, location, username, mobile, time);
        }

    }

    /**
     * No action is taken when the view reports no data.
     */
    @Override
    public void onNoData() {

    }

    /**
     * Returns null; the presenter is kept in this class's own presenter field.
     */
    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    /**
     * expireDate becomes TimeUtils.formatDate of the picked millis, cut to its first 10 characters
     * when it has at least that many; a shorter string is kept whole and the label is not updated.
     * selectedTime always keeps the full millis.
     */
    @Override
    public void a(c_2 timePickerDialog, long millseconds) {
        expireDate = TimeUtils.formatDate(millseconds);
        if (expireDate.length() >= 10) {
            mTvSetTiem.setText(expireDate.substring(0, 10));
            expireDate = expireDate.substring(0,10);
        }
        selectedTime =millseconds;
    }

}
