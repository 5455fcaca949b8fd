/*
 * Lets a logged-in user choose one of their vehicles, set its auto-unlock switch and guard sensor
 * distance, and submit them. onResume decides whether the vehicle row shows. If a vid is stored in
 * preferences, it asks DetailPresenter for that vehicle's config; otherwise it puts the slider at
 * the default of 125, shown as 1.25km. The presenter answers through onSettingLoaded, which copies
 * the values into the guardSensor and autoUnlock fields and updates the switch and slider. submit
 * sends vid, guardSensor and autoUnlock, and onSubmitSuccess closes the screen.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.ClickUtils;
import app.util.NumberUtils;
import app.util.PrefUtils;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.litepal.FormVehicleDao;
import com.zenvotec.elecvehicle.model.VehConfigBean;
import com.zenvotec.elecvehicle.ui.mine.presenter.DetailPresenter;
import com.zenvotec.elecvehicle.ui.mine.view.VehicleSettingView;
import com.zenvotec.framework.view.VehiclePickerDialog;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.RxSeekBar;
import com.yx.framework.views.SwitchView;
import com.yx.framework.views.ToastUtil;

/**
 * @description: 车辆设置页
 */

public class VehicleSettingActivity extends BaseMVPActivity implements VehicleSettingView {
    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.layout_lpn)
    public View mLayoutLpn;
    @BindView(R.id.tv_current_car)
    public TextView mTvCurrentCar;
    @BindView(R.id.switchview_auto_unlocked)
    SwitchView mStAutoUnlocked;
    @BindView(R.id.process_bar)
    RxSeekBar mSeekbar;
    private DetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_setting);
        ButterKnife.bind(this);
        presenter = new DetailPresenter(this);
        initView();
        initListeners();
    }

    private void initView() {
        mTitle.setText("车辆设置");
        mButtonLeft.setOnClickListener(new VehicleSettingBackClickListener(this));

    }

    private void initListeners() {
        mStAutoUnlocked.setOnStateChangedListener(new AutoUnlockStateListener(this));
        mSeekbar.setOnRangeChangedListener(new VehicleSettingSeekBarListener(this));
        mSeekbar.setEnabled(true);
    }


    @OnClick(R.id.tv_current_car)
    void selectCurrentVehicle() {
        if (ClickUtils.isFastDoubleClick(R.id.tv_current_car)) {
            return;
        }
        selectVehicle();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The vehicle picker row shows only when more than one vehicle is stored and the user is
        // logged in.
        if (FormVehicleDao.getInstance().findAll().size() > 1 && PrefUtils.getBoolean("user_login")) {
            mLayoutLpn.setVisibility(View.VISIBLE);
        } else {
            mLayoutLpn.setVisibility(View.GONE);
        }
        if (PrefUtils.getBoolean("user_login") && PrefUtils.getLong("vid", 0L) > 0L) {
            //显示车辆信息
            long vid = PrefUtils.getLong("vid", 0L);
            String vehname = FormVehicleDao.getInstance().getVehName(vid);
            String lpn = FormVehicleDao.getInstance().getLpn(vid);
            // Falls back to the plate number when the vehicle name is empty.
            mTvCurrentCar.setText(vehname.isEmpty() ? lpn : vehname);
            // The vid is kept in the field so submit targets the vehicle whose config was loaded.
            this.vid = PrefUtils.getLong("vid", 0L);
            presenter.loadVehicleConfig(this.vid);
        } else {
            // The slider value is in hundredths of a km, so 125 is labelled 1.25km.
            guardSensor = 125;
            mSeekbar.setValue(guardSensor);
            mSeekbar.setProgressDescription("1.25km");
        }

    }

    private void selectVehicle() {
        VehiclePickerDialog.getInstance().show(this, (vid, data) -> {
            // Picking the vehicle already shown does nothing; any other pick switches vid and
            // reloads its config.
            if (data.equals(mTvCurrentCar.getText().toString())) {
                return;
            }
            mTvCurrentCar.setText(data);
            this.vid = vid;
            presenter.loadVehicleConfig(vid);
        }, "请选择当前车辆");
    }
    /**
     * Stays 0 until onResume finds a stored vid or the picker sets one; submit sends whatever
     * value is here.
     */
    private long vid = 0;

    @OnClick(R.id.btn_submtit)
    void submit() {

        // Repeated fast taps on the submit button are ignored, so one tap sends one request.
        if (ClickUtils.isFastDoubleClick(R.id.btn_submtit)) {
            return;
        }
        presenter.submitVehicleConfig(vid, guardSensor, autoUnlock);
    }
    int guardSensor;
    int autoUnlock;

    @Override
    public void onSettingLoaded(VehConfigBean bean) {
        // autoUnlock 1 opens the switch and any other value closes it. The slider label uses the
        // same hundredths-of-a-km scale, to two decimals.
        autoUnlock = bean.getAutoUnlock();
        guardSensor = bean.getGuardSensor();
        if (autoUnlock == 1) {
            mStAutoUnlocked.setOpened(true);
        } else {
            mStAutoUnlocked.setOpened(false);
        }
        mSeekbar.setValue(bean.getGuardSensor());
        mSeekbar.setProgressDescription(NumberUtils.divideScaled(bean.getGuardSensor(), 100.0, 2) + "km");
    }

    @Override
    public void onResetSuccess() {
        // Only the slider is reset here; guardSensor keeps its value.
        mSeekbar.setValue(0.0F);
        mSeekbar.setProgressDescription("0.00km");
    }

    @Override
    public void onSubmitSuccess() {
        ToastUtil toast=new ToastUtil();
        toast.show(this, "提交成功");
        // The screen closes after a successful submit, so the next visit reloads the config in
        // onResume.
        finish();
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }
}
