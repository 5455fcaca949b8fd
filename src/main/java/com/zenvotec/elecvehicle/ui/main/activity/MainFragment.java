/*
 * Runs the home screen for the user's current vehicle. It draws lock, online, location, battery,
 * range, mileage and engine state from the shared vehicleCondition, and sends arm, disarm, power,
 * find and seat-unlock commands. Each command goes through sendBluetoothCommand when a Bluetooth
 * link is up, and otherwise through MainPresenter.submitData with the vehicle id stored in
 * PrefUtils. Control buttons first check login, a selected vehicle and a stored control password,
 * and may detour through ControllerVehPwdActivity, whose result comes back through
 * onActivityResult. A banner shows a live-weather item (type -100) kept at index 0, followed by
 * today's and unread messages with one per type. Two broadcast receivers registered in
 * onCreateView re-fetch the weather and the messages, and onDestroy unregisters them.
 */
package com.zenvotec.elecvehicle.ui.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.zenvotec.blebluetooth.api.OnYXBTConnectListener;
import com.zenvotec.blebluetooth.api.OnYXBTReceiverListener;
import com.zenvotec.blebluetooth.api.YXBTControlType;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.VehConditionService;
import com.zenvotec.elecvehicle.config.AppInfo;
import com.zenvotec.elecvehicle.litepal.FormMessage;
import com.zenvotec.elecvehicle.litepal.FormMessageDao;
import com.zenvotec.elecvehicle.litepal.FormVehUserInfo;
import com.zenvotec.elecvehicle.litepal.FormVehUserInfoDao;
import com.zenvotec.elecvehicle.litepal.FormVehicle;
import com.zenvotec.elecvehicle.litepal.FormVehicleDao;
import com.zenvotec.elecvehicle.model.GeoPoint;
import com.zenvotec.elecvehicle.model.VehicleBean;
import com.zenvotec.elecvehicle.model.VersionBean;
import com.zenvotec.elecvehicle.ui.MainTabFragementActivity;
import com.zenvotec.elecvehicle.ui.MainTabVirtualFragementActivity;
import com.zenvotec.elecvehicle.ui.battery.MessageHolder;
import com.zenvotec.elecvehicle.ui.battery.VehicleConditionView;
import com.zenvotec.elecvehicle.ui.location.activity.RideCountActivity;
import com.zenvotec.elecvehicle.ui.login.activity.LoginActivity;
import com.zenvotec.elecvehicle.ui.main.presenter.MainPresenter;
import com.zenvotec.elecvehicle.ui.mine.activity.BLEBluetoothListActivity;
import com.zenvotec.elecvehicle.ui.mine.activity.BLEDeviceConnectActivity;
import com.zenvotec.elecvehicle.ui.mine.activity.ControllerVehPwdActivity;
import com.zenvotec.elecvehicle.ui.mine.activity.InfoMessageDetailActivity;
import com.zenvotec.elecvehicle.ui.mine.activity.MessageDetailActivity;
import com.zenvotec.elecvehicle.ui.mine.activity.PageMessageActivity;
import com.zenvotec.elecvehicle.ui.mine.view.zbar.CaptureActivity;
import com.zenvotec.enterprisevehicle.responsebean.GetVehConditionAckBean;
import com.zenvotec.enterprisevehicle.responsebean.LastVehCon;
import com.zenvotec.framework.view.VehicleSelectDialog;
import com.yx.framework.common.BaseMVPFragment;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.ConfirmDialog;
import com.yx.framework.views.ToastUtil;

import app.util.CountdownTimer;
import app.util.ClickUtils;
import app.util.NumberUtils;
import app.util.PrefUtils;
import app.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's VehicleConditionView, the banner's click listener and the AMap weather
 * listener, so results from all three come back into this one object and change the same views and
 * fields.
 */
public class MainFragment extends BaseMVPFragment implements VehicleConditionView, OnItemClickListener, WeatherSearch.OnWeatherSearchListener {

    static final String TAG = "MainFragment";
    /**
     * Request code for the system enable-Bluetooth prompt. onActivityResult's case 1 reacts to it.
     * The other request codes in this class are literals: 0 for login and 101 to 105 for the
     * control-password screen.
     */
    private static final int REQUEST_BLUETOOTH_ENABLE = 1;

    /**
     * Icons come in pairs, a plain one and a "Copy" one (for example mIvSteal and imageStealCopy),
     * and refreshVehicleStatus always sets both to the same drawable. The mileage check decides
     * whether lineTop or lineTopCopy is visible.
     */
    @BindView(R.id.btn_power) Button btnPower;
    @BindView(R.id.btn_shining) Button btnShining;
    @BindView(R.id.image_bg) ImageView imageBg;
    @BindView(R.id.image_bluetooth_copy) ImageView imageBluetoothCopy;
    @BindView(R.id.image_car) ImageView imageCar;
    @BindView(R.id.image_cell) ImageView imageCell;
    @BindView(R.id.image_location_copy) ImageView imageLocationCopy;
    @BindView(R.id.image_online_copy) ImageView imageOnlineCopy;
    @BindView(R.id.image_steal_copy) ImageView imageStealCopy;
    @BindView(R.id.iv_message) ImageView ivMessage;
    @BindView(R.id.layout_batt) RelativeLayout layoutBatt;
    @BindView(R.id.layout_endrence) RelativeLayout layoutEndrence;
    @BindView(R.id.line_fortify) LinearLayout lineFortify;
    @BindView(R.id.rela_no_vehicle_info) RelativeLayout lineNoVehicleInfo;
    @BindView(R.id.line_solution_prevention) LinearLayout lineSolutionPrevention;
    @BindView(R.id.line_top) LinearLayout lineTop;
    @BindView(R.id.line_top_copy) LinearLayout lineTopCopy;
    @BindView(R.id.btn_lock) Button mBtnLock;
    @BindView(R.id.btn_seat_lock) Button mBtnSeatLock;
    @BindView(R.id.btn_unlock) Button mBtnUnlock;
    @BindView(R.id.main_fragment_convenient_banner) ConvenientBanner mConvenientBanner;
    @BindView(R.id.image_blue_tooth) ImageView mIvBluetooth;
    @BindView(R.id.image_location) ImageView mIvLocation;
    @BindView(R.id.image_online) ImageView mIvOnline;
    @BindView(R.id.image_speed) ImageView mIvSpeed;  //仪表盘
    @BindView(R.id.image_steal) ImageView mIvSteal;  //锁
    @BindView(R.id.layout_lpn) RelativeLayout mLayoutLpn;
    @BindView(R.id.rlyt_current_vehicle) RelativeLayout mRlytCurrentVehicle;
    @BindView(R.id.rlyt_virtual_tours) RelativeLayout mRlytVirtualTours;
    @BindView(R.id.tv_battery_left) TextView mTvBatteryLeft;
    @BindView(R.id.tv_current_car) TextView mTvCurrentCar;
    @BindView(R.id.tv_distance_left) TextView mTvDistanceLeft;
    @BindView(R.id.tv_mile) TextView mTvMile;
    @BindView(R.id.rela_banner) RelativeLayout relaBanner;
    @BindView(R.id.rela_bottom) RelativeLayout relaBottom;
    @BindView(R.id.rela_top) RelativeLayout relaTop;
    @BindView(R.id.rela_total) LinearLayout relaTotal;
    @BindView(R.id.tv_range) TextView tvRange;
    @BindView(R.id.tv_start) TextView tvStart;
    /**
     * Set from getActivity() on the first onCreateView and used after that as the context for
     * intents, toasts, receivers and weather searches. It is null before that call.
     */
    FragmentActivity activity;
    /**
     * Created once on the first onCreateView and returned by bindPresenter, so every submitData,
     * fetchVehCondition and loadMessages call needs onCreateView to have run first.
     */
    MainPresenter presenter;
    //锁状态
    int lockState = 0;
    // 点火状态
    int engineState = 0;
    //车辆状态LastVehCon
    LastVehCon vehicleCondition = new LastVehCon();
    /**
     * Registered in onCreateView with the ADDRESS_CHANGE_RECEIVER action and unregistered in
     * onDestroy. It triggers a new live-weather request.
     */
    private AddressChangeReceiver addressChangeReceiver;
    /**
     * Registered in onCreateView with the RECEIVE_ALARM_RECEIVER action and unregistered in
     * onDestroy. It reloads today's messages through the presenter.
     */
    private AlarmReceiver alarmReceiver;
    /**
     * The banner's data list, passed by reference in initBanner, so adding or removing items here
     * shows on screen after notifyDataSetChanged. When a weather item (type -100) exists it sits
     * at index 0.
     */
    private ArrayList<FormMessage> messages = new ArrayList<>();
    /**
     * Types already present in messages. showRefresh uses it to keep only the first message of
     * each type and clears it together with messages.
     */
    private ArrayList<Integer> messageTypes = new ArrayList<>();
    /**
     * The inflated layout, kept across onCreateView calls so the view tree and its state are built
     * only once.
     */
    private View rootView;
    /**
     * 蓝牙开启后延迟执行的timer
     */
    CountdownTimer retryTimer;

    /**
     * Holds the latest ButterKnife binding. onDestroyView releases it, and onCreateView rebinds
     * the cached rootView.
     */
    private Unbinder unbinder;
    /**
     * Passed to VehConditionService in startVehicleConditionPolling and removed in onDestroy. It
     * is built with this fragment as its argument.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new LastVehConHandler(this);

    /**
     * Set on YXBluetoothManager just before each Bluetooth command in sendBluetoothCommand. The
     * connect listener is set in onResume only when a Bluetooth address is stored, and removed in
     * onDestroy.
     */
    OnYXBTReceiverListener bluetoothReceiveListener = new BluetoothReceiveListener(this);
    OnYXBTConnectListener bluetoothConnectListener = new BluetoothConnectListener(this);

    /**
     * Binds the banner directly to the messages list, with MessageHolder pages built by
     * BannerHolderCreator. The two drawables are the indicator states, and clicks go to
     * onItemClick.
     */
    private void initBanner() {
        mConvenientBanner.setPages(new BannerHolderCreator(), messages)

                .setPageIndicator(new int[]{R.drawable.indicator_gray, R.drawable.indicator_blue})
                //设置指示器的方向水平居中
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(this);


    }

    /**
     * 设置控件
     */
    @SuppressLint("SetTextI18n")
    final void refreshVehicleStatus() {
        // Draws nothing while the fragment is not attached. showCondition and onResume both call
        // this method, and the views may not be usable when the fragment is detached.
        if (!isAdded()) {
            return;
        }
        // 蓝牙连接状态
        if (YXBluetoothManager.getBluetoothConnectStatus()) {
            // The Bluetooth icons depend only on the live connection status, so they are drawn
            // before the null check below and update even when no condition is held.
            mIvBluetooth.setImageResource(R.drawable.icon_bluetooth);
            imageBluetoothCopy.setImageResource(R.drawable.icon_bluetooth);
        } else {
            mIvBluetooth.setImageResource(R.drawable.icon_bluetooth_disconnect);
            imageBluetoothCopy.setImageResource(R.drawable.icon_bluetooth_disconnect);
        }

        // showCondition and onResume both replace a null condition with a fresh LastVehCon, so
        // everything from here on works on a non-null object.
        if (vehicleCondition == null) {
            return;
        }

        // 在线状态
        if (PrefUtils.getBoolean("user_login") && PrefUtils.getLong("vid", 0L) != 0) {
            // The vehicle shows as online only when the user is logged in, a non-zero vid is
            // stored and getOnline() is exactly 1. Any other case shows the offline icons.
            if (vehicleCondition.getOnline() == 1) {
                mIvOnline.setImageResource(R.drawable.icon_vehicle_online);
                imageOnlineCopy.setImageResource(R.drawable.icon_vehicle_online);
            } else {
                mIvOnline.setImageResource(R.drawable.icon_vehicle_offline);
                imageOnlineCopy.setImageResource(R.drawable.icon_vehicle_offline);
            }
        } else {
            mIvOnline.setImageResource(R.drawable.icon_vehicle_offline);
            imageOnlineCopy.setImageResource(R.drawable.icon_vehicle_offline);
        }

        // 续航里程
        if (vehicleCondition.getDrivenRange() != -1) {
            // A range of -1 means no value and hides the endurance layout. Otherwise the value is
            // cut to an int, so 23.7 shows as "23".
            layoutEndrence.setVisibility(View.VISIBLE);
            mTvDistanceLeft.setText((int) vehicleCondition.getDrivenRange() + "");
        } else {
            layoutEndrence.setVisibility(View.GONE);
            mTvDistanceLeft.setText("0");
        }

        // 总里程
        float mileage = vehicleCondition.getMile();
        // NaN shows "0km" with lineTop visible, and -1 switches to lineTopCopy. Any other value
        // shows lineTop with whole kilometres: 1234.9 gives "1234km", while zero, negatives other
        // than -1, or a logged-out user give "0km".
        if (Float.isNaN(mileage)) {
            mTvMile.setText("0km");
            lineTopCopy.setVisibility(View.GONE);
            lineTop.setVisibility(View.VISIBLE);
        } else {
            if (mileage == -1) {
                lineTopCopy.setVisibility(View.VISIBLE);
                lineTop.setVisibility(View.GONE);
            } else {
                lineTopCopy.setVisibility(View.GONE);
                lineTop.setVisibility(View.VISIBLE);
                if (PrefUtils.getBoolean("user_login")) {
                    if (mileage > 0) {
                        mTvMile.setText((int) mileage + "km");
                    } else {
                        mTvMile.setText("0km");
                    }
                } else {
                    mTvMile.setText("0km");
                }
            }
        }

        // 锁状态
        lockState = vehicleCondition.getLockState();
        // Only 0 counts as disarmed, and any other value is drawn as armed with the lock button
        // lit. The lockState field set just above is what armVehicle, disarmVehicle and
        // igniteEngine check.
        if (lockState == 0) { // 0-解防；1-设防;
            mIvSteal.setImageResource(R.drawable.icon_top_unlock);
            imageStealCopy.setImageResource(R.drawable.icon_top_unlock);
            mBtnUnlock.setBackgroundResource(R.drawable.selector_light_unlock);
            mBtnLock.setBackgroundResource(R.drawable.selector_lock);
        } else {
            mIvSteal.setImageResource(R.drawable.icon_top_lock);
            imageStealCopy.setImageResource(R.drawable.icon_top_lock);
            mBtnUnlock.setBackgroundResource(R.drawable.selector_unlock);
            mBtnLock.setBackgroundResource(R.drawable.selector_lock_light);
        }

        // 定位状态
        int positionState = vehicleCondition.getPosState();
        // Position states other than 0 and 1 leave the location icons as they were last drawn.
        if (positionState == 0) { // 定位状态 0：未定位 1:已定位
            mIvLocation.setImageResource(R.drawable.icon_unlocate);
            imageLocationCopy.setImageResource(R.drawable.icon_unlocate);
        } else if (positionState == 1) {
            mIvLocation.setImageResource(R.drawable.icon_locate);
            imageLocationCopy.setImageResource(R.drawable.icon_locate);
        }

        // 电量显示
        updateBatteryView();

        // 车辆状态
        int vehState = vehicleCondition.getVehState();
        // igniteEngine reads engineState. A value of 1 means the engine is running, so the button
        // then offers 熄火 (switch off).
        engineState = vehState;
        if (vehState == 1) {
            tvStart.setText("熄火");
        } else {
            tvStart.setText("开启");
        }
    }

    /**
     * 选择车辆
     */
    private void showVehicleSelector() {
        // Lists every locally stored vehicle and passes their ids to the dialog in the order the
        // DAO returns them. The ids are set after show(), and the choice is handled by
        // VehicleSelectListener.
        ArrayList<FormVehicle> vehicles = FormVehicleDao.getInstance().findAll();
        ArrayList<Long> vids = new ArrayList<>();
        vids.clear();
        for (int i = 0; i < vehicles.size(); i++) {
            vids.add(vehicles.get(i).getVid());
        }
        VehicleSelectDialog dialog = new VehicleSelectDialog(activity, "请选择当前车辆", new VehicleSelectListener(this));
        dialog.show();
        dialog.setVehicleIds(vids);
    }

    /**
     * Hides the banner when messages is empty. showRefresh and hideLoading call it after the list
     * may have changed.
     */
    private void updateBannerVisibility() {
        if (messages.size() == 0) {
            mConvenientBanner.setVisibility(View.GONE);
        } else {
            mConvenientBanner.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 注册车辆状态 Handler
     */
    private void startVehicleConditionPolling() {
        // The handler stays registered until onDestroy removes it. This runs only on the first
        // onCreateView, while rootView is still null.
        VehConditionService.addHandler(handler);
    }

    /**
     * 设防
     */
    private void armVehicle() {
        // Arming only goes ahead from the disarmed state (lockState 0), and otherwise only shows a
        // toast. Over the network it is command 1 with value 0, the same pair that setStatus
        // reports back as a successful arm.
        if (lockState == 0) {
            if (sendBluetoothCommand(YXBTControlType.VEH_LOCK, 0, "正在进行设防...")) {
                Log.e(TAG, "已连接蓝牙");
            } else {
                presenter.submitData(PrefUtils.getLong("vid", 0L), 1, 0);
            }
        } else {
            toast("车辆已设防");
        }
    }

    /**
     * 启动
     */
    private void igniteEngine() {

        // 点火状态为1时熄火，否则启动
        int param;
        String progress;
        // A running engine (engineState 1) is switched off with param 0. Otherwise a start with
        // param 1 is refused while the vehicle is armed. For example, engineState 0 and lockState
        // 1 only show please_unlockcar and send nothing.
        if (engineState == 1) {
            param = 0;
            progress = "正在进行车辆熄火...";
        } else {
            if (lockState == 1) {
                new ToastUtil().show(activity, R.string.please_unlockcar);
                return;
            }
            param = 1;
            progress = "正在进行车辆启动...";
        }
        // The same param goes to both channels: VEH_POWER over Bluetooth, or command 2 through the
        // presenter, which setStatus reports as id 2.
        if (sendBluetoothCommand(YXBTControlType.VEH_POWER, param, progress)) {
            Log.e(TAG, "已连接蓝牙");
        } else {
            presenter.submitData(PrefUtils.getLong("vid", 0L), 2, param);
        }
    }

    /**
     * 解座锁
     */
    private void unlockSeatLock() {
        // The seat unlock always sends value 1, as VEH_SEAT over Bluetooth or as network command
        // 7, the id setStatus answers with 座锁解锁成功.
        if (sendBluetoothCommand(YXBTControlType.VEH_SEAT, 1, "正在解锁座锁...")) {
            Log.e(TAG, "已连接蓝牙");
        } else {
            presenter.submitData(PrefUtils.getLong("vid", 0L), 7, 1);
        }
    }

    /**
     * 车辆寻找
     */
    private void findVehicle() {
        // Find-vehicle always sends value 1, as VEH_SHINING over Bluetooth or as network command
        // 3, which setStatus acknowledges with a toast.
        if (sendBluetoothCommand(YXBTControlType.VEH_SHINING, 1, "正在进行远程寻车(闪灯鸣笛)...")) {
            Log.e(TAG, "已连接蓝牙");
        } else {
            presenter.submitData(PrefUtils.getLong("vid", 0L), 3, 1);
        }
    }

    /**
     * 解防
     */
    private void disarmVehicle() {
        // 锁状态 0-解防;    1-设防;
        if (lockState == 0) {
            toast("车辆已解防");
        } else {
            // Reached only when lockState is non-zero (armed). Disarming uses value 1 on both
            // channels: VEH_LOCK over Bluetooth or network command 1.
            if (sendBluetoothCommand(YXBTControlType.VEH_LOCK, 1, "正在进行解防...")) {
                Log.e(TAG, "已连接蓝牙");
            } else {
                presenter.submitData(PrefUtils.getLong("vid", 0L), 1, 1);
            }
        }
    }

    /**
     * 电量视图刷新
     */
    public void updateBatteryView() {
        // 电量刷新
        int batSoc = vehicleCondition.getBattSoc();
        // A battSoc of -1 means no reading. Any other value shows the battery layout with the
        // percentage, and the cell icon is picked by the charging state and the bands below.
        if (batSoc != -1) {
            imageBg.setImageResource(R.drawable.background_mycar);
            layoutBatt.setVisibility(View.VISIBLE);
            mTvBatteryLeft.setText(String.valueOf(batSoc));

            // 充电状态 1:充电
            if (vehicleCondition.getChargeState() == 1) {
                // 充电时 imageCar
                imageCar.setImageResource(R.drawable.elec_vehicle_charge);
                // The bands run from the top, first match wins. While charging, 85 gives
                // icon_charge80, 65 gives icon_charge60, and 19 falls through to the plain
                // icon_charge.
                if (batSoc >= 80) {
                    imageCell.setImageResource(R.drawable.icon_charge80);
                } else if (batSoc >= 60) {
                    imageCell.setImageResource(R.drawable.icon_charge60);
                } else if (batSoc >= 40) {
                    imageCell.setImageResource(R.drawable.icon_charge40);
                } else if (batSoc >= 20) {
                    imageCell.setImageResource(R.drawable.icon_charge20);
                } else {
                    imageCell.setImageResource(R.drawable.icon_charge);
                }
            } else {
                // 未充电时
                imageCar.setImageResource(R.drawable.elec_vehicle);
                // Not charging uses the same thresholds with battery icons. For example, 45 gives
                // icon_battery40, and anything under 20 gives icon_battery_empty.
                if (batSoc >= 80) {
                    imageCell.setImageResource(R.drawable.icon_battery80);
                } else if (batSoc >= 60) {
                    imageCell.setImageResource(R.drawable.icon_battery60);
                } else if (batSoc >= 40) {
                    imageCell.setImageResource(R.drawable.icon_battery40);
                } else if (batSoc >= 20) {
                    imageCell.setImageResource(R.drawable.icon_battery20);
                } else {
                    imageCell.setImageResource(R.drawable.icon_battery_empty);
                }
            }
        } else {
            // 电量百分比无值时
            if (vehicleCondition.getDrivenRange() == -1) {
                // When both the battery percentage and the range are missing, the no-charge
                // background is shown. With a range but no percentage, the normal background
                // stays.
                imageBg.setImageResource(R.drawable.bg_mycar_no_charge);
            } else {
                imageBg.setImageResource(R.drawable.background_mycar);
            }
            layoutBatt.setVisibility(View.GONE);
            mTvBatteryLeft.setText("0");

            // 充电状态 1:充电
            if (vehicleCondition.getChargeState() == 1) { // 充电
                imageCell.setImageResource(R.drawable.icon_charge);
            } else {
                imageCell.setImageResource(R.drawable.icon_battery_empty);
            }
        }
    }

    /**
     * Each control button runs the same gates in order: logged in, non-zero vid, a non-empty
     * stored controller password. If there is no password, the setup screen opens with
     * CONTROLLER_KEY 1 without waiting for a result, and nothing is sent. If
     * controller_veh_pwd_with is set, the action runs at once. Otherwise the password screen opens
     * with CONTROLLER_KEY 2 and request 101, and onActivityResult runs disarmVehicle when it
     * returns 100. Unlike the seat, power and find buttons, this handler has no fast-click filter.
     */
    @OnClick(R.id.btn_unlock)
    void Unlock() {
        if (!PrefUtils.getBoolean("user_login")) {
            new ToastUtil().show(activity, R.string.please_login);
            return;
        }
        if (PrefUtils.getLong("vid", 0L) == 0) {
            new ToastUtil().show(activity, R.string.please_addvehicle);
            return;
        }

        if (PrefUtils.getString("controller_veh_pwd").isEmpty()) {
            Intent intent = new Intent(activity, ControllerVehPwdActivity.class);
            intent.putExtra("CONTROLLER_KEY", 1);
            startActivity(intent);
            return;
        }

        if (PrefUtils.getBoolean("controller_veh_pwd_with")) {
            disarmVehicle();
        } else {
            Intent intent = new Intent(activity, ControllerVehPwdActivity.class);
            intent.putExtra("CONTROLLER_KEY", 2);
            startActivityForResult(intent, 101);
        }

    }

    /**
     * Returns the presenter created in onCreateView, so the base class gets null if it asks before
     * then.
     */
    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    /**
     * Asks for confirmation before leaving virtual tours. LogoutConfirmListener and
     * CancelDialogListener each hold this fragment and handle the two buttons.
     */
    @OnClick(2131165765)
    void closeVirtualTours() {
        new ConfirmDialog(activity,
            new LogoutConfirmListener(this), /*确定*/
            new CancelDialogListener(this),             /*取消*/
            "是否退出虚拟体验").show();
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
    }

    /**
     * Routes each result by request code. Case 0 is the login screen opened by toAddVehicle, case
     * 1 is the Bluetooth prompt, and 101 to 105 are the control-password screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0: {
                // After a successful login, the virtual_tours flag decides between opening the
                // virtual-tour activity and refreshing the normal layout in showTab.
                if (resultCode == Activity.RESULT_OK) {
                    if (PrefUtils.getBoolean("virtual_tours")) {
                        showVirtualTours();
                    } else {
                        showTab();
                    }
                }
            }
            break;

            case REQUEST_BLUETOOTH_ENABLE: {
                if (resultCode == Activity.RESULT_OK) {
                    // After the user turns Bluetooth on, BluetoothListCallback runs through a
                    // CountdownTimer started with 1000, rather than straight away.
                    retryTimer = new CountdownTimer(new BluetoothListCallback(this));
                    retryTimer.start(1000);
                }
            }
            break;
            case 102: {
                // The password screen returns 100 on success, and any other code returns here
                // without acting. Codes map as 101 disarm, 102 arm, 103 power, 104 find and 105
                // seat unlock, each re-running the action that opened the screen.
                if (resultCode != 100) {
                    return;
                }
                armVehicle();
            }
            break;
            case 101: {
                if (resultCode != 100) {
                    return;
                }
                disarmVehicle();
            }
            break;
            case 103: {
                if (resultCode != 100) {
                    return;
                }
                igniteEngine();
            }
            break;
            case 104: {
                if (resultCode != 100) {
                    return;
                }
                findVehicle();
            }
            break;
            case 105: {
                if (resultCode != 100) {
                    return;
                }
                unlockSeatLock();
            }
            break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Seat-unlock button: it filters fast repeat clicks, then applies the same login, vehicle and
     * password gates as Unlock. The password screen result comes back as request 105.
     */
    @OnClick(R.id.btn_seat_lock)
    void onBtnLockClicked() {
        if (ClickUtils.isFastClick(R.id.btn_seat_lock)) {
            return;
        }

        if (!PrefUtils.getBoolean("user_login")) {
            new ToastUtil().show(activity, R.string.please_login);
            return;
        }
        if (PrefUtils.getLong("vid", 0L) == 0) {
            new ToastUtil().show(activity, R.string.please_addvehicle);
            return;
        }
        if (PrefUtils.getString("controller_veh_pwd").isEmpty()) {
            Intent intent = new Intent(activity, ControllerVehPwdActivity.class);
            intent.putExtra("CONTROLLER_KEY", 1);
            startActivity(intent);
            return;
        }

        if (PrefUtils.getBoolean("controller_veh_pwd_with")) {
            unlockSeatLock();
        } else {
            Intent intent = new Intent(activity, ControllerVehPwdActivity.class);
            intent.putExtra("CONTROLLER_KEY", 2);
            startActivityForResult(intent, 105);
        }
    }

    /**
     * Power button: it filters fast repeat clicks, then applies the same gates. It ends in
     * igniteEngine directly, or through request 103 after the password screen.
     */
    @OnClick(R.id.btn_power)
    void onBtnPowerClicked() {
        if (ClickUtils.isFastClick(R.id.btn_power)) {
            return;
        }

        if (!PrefUtils.getBoolean("user_login")) {
            new ToastUtil().show(activity, R.string.please_login);
            return;
        }
        if (PrefUtils.getLong("vid", 0L) == 0) {
            new ToastUtil().show(activity, R.string.please_addvehicle);
            return;
        }
        if (PrefUtils.getString("controller_veh_pwd").isEmpty()) {
            Intent intent = new Intent(activity, ControllerVehPwdActivity.class);
            intent.putExtra("CONTROLLER_KEY", 1);
            startActivity(intent);
            return;
        }

        if (PrefUtils.getBoolean("controller_veh_pwd_with")) {
            igniteEngine();
        } else {
            Intent intent = new Intent(activity, ControllerVehPwdActivity.class);
            intent.putExtra("CONTROLLER_KEY", 2);
            startActivityForResult(intent, 103);
        }

    }

    /**
     * Find-vehicle button: it filters fast repeat clicks, then applies the same gates. It ends in
     * findVehicle directly, or through request 104 after the password screen.
     */
    @OnClick(R.id.btn_shining)
    void onBtnShiningClicked() {
        if (ClickUtils.isFastClick(R.id.btn_shining)) {
            return;
        }

        if (!PrefUtils.getBoolean("user_login")) {
            new ToastUtil().show(activity, R.string.please_login);
            return;
        }
        if (PrefUtils.getLong("vid", 0L) == 0) {
            new ToastUtil().show(activity, R.string.please_addvehicle);
            return;
        }
        if (PrefUtils.getString("controller_veh_pwd").isEmpty()) {
            Intent intent = new Intent(activity, ControllerVehPwdActivity.class);
            intent.putExtra("CONTROLLER_KEY", 1);
            startActivity(intent);
            return;
        }

        if (PrefUtils.getBoolean("controller_veh_pwd_with")) {
            findVehicle();
        } else {
            Intent intent = new Intent(activity, ControllerVehPwdActivity.class);
            intent.putExtra("CONTROLLER_KEY", 2);
            startActivityForResult(intent, 104);
        }
    }


    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    // 防止页面多次onCreateView
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates the layout, sets up the presenter, the handler
        // registration, the initial vehicle load (logged in with a positive vid) and the banner.
        // Later calls only rebind the cached view, because onDestroyView unbinds it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.main_mycar_activity, container, false);
            activity = getActivity();
            unbinder = ButterKnife.bind(this, rootView);
            presenter = new MainPresenter(this);

            //注册车辆状态 Handler
            startVehicleConditionPolling();
            if (PrefUtils.getBoolean("user_login") && (PrefUtils.getLong("vid", 0L) > 0)) {
                presenter.loadUserVehicle(PrefUtils.getLong("vid", 0L));
            }

            initBanner();
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }

        // A View can have only one parent, so the cached rootView is detached from its old
        // container before it is returned. Otherwise adding it again would throw.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }


        // In virtual-tour mode the current-vehicle header is made INVISIBLE, not GONE, so it keeps
        // its space while the virtual-tour bar shows.
        if (!PrefUtils.getBoolean("virtual_tours")) {
            mRlytCurrentVehicle.setVisibility(View.VISIBLE);
            mRlytVirtualTours.setVisibility(View.GONE);
        } else {
            mRlytCurrentVehicle.setVisibility(View.INVISIBLE);
            mRlytVirtualTours.setVisibility(View.VISIBLE);
        }

        // Both receivers are created and registered on the activity each time this runs. The
        // fields keep the latest instances, and those are what onDestroy unregisters.
        IntentFilter filter = new IntentFilter();
        filter.addAction("ADDRESS_CHANGE_RECEIVER");
        addressChangeReceiver = new AddressChangeReceiver();
        activity.registerReceiver(addressChangeReceiver, filter);

        IntentFilter alarmFilter = new IntentFilter();
        alarmFilter.addAction("RECEIVE_ALARM_RECEIVER");
        alarmReceiver = new AlarmReceiver();
        activity.registerReceiver(alarmReceiver, alarmFilter);

        return rootView;
    }

    /**
     * Removes the handler from VehConditionService, the Bluetooth connect listener and both
     * receivers. This uses the activity field, which is set on the first onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        VehConditionService.removeHandler(handler);

        YXBluetoothManager.removeConnectListener(bluetoothConnectListener);

        activity.unregisterReceiver(addressChangeReceiver);

        activity.unregisterReceiver(alarmReceiver);

    }

    @Override
    public void onDestroyView() {
        // Releases the view bindings while rootView itself is kept. The next onCreateView binds
        // the same view tree again.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Same flow as toBluetooth: nothing happens for a logged-out user, and a device without
     * Bluetooth gets a toast. If Bluetooth is off, the system enable prompt opens with request 1.
     * When connected, the device screen opens with the stored bt_name and bt_addr; otherwise the
     * device list opens.
     */
    @OnClick(R.id.image_bluetooth_copy)
    public void onImageBluetoothCopyClicked() {
        if (ClickUtils.isFastClick(R.id.image_bluetooth_copy)) {
            return;
        } else if (!PrefUtils.getBoolean("user_login")) {
            return;
        }

        // 判断手机是否不支持蓝牙,是否打开蓝牙
        if (!YXBluetoothManager.isSupportBTFeature()) {
            new ToastUtil().show(activity, "此设备不支持蓝牙功能");
            return;
        } else if (!YXBluetoothManager.isEnableBluetooth()) {
            Intent mIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(mIntent, REQUEST_BLUETOOTH_ENABLE);
        } else {
            if (YXBluetoothManager.getBluetoothConnectStatus()) {
                Intent i = new Intent(activity, BLEDeviceConnectActivity.class);
                i.putExtra("DEVICE_NAME", PrefUtils.getString("bt_name"));
                i.putExtra("DEVICE_ADDRESS", PrefUtils.getString("bt_addr"));
                startActivity(i);
            } else {
                startActivity(new Intent(activity, BLEBluetoothListActivity.class));
            }
        }
    }

    /**
     * Switches the host activity to tab 1. The virtual_tours flag picks which host class to cast
     * to, so the host must match the flag.
     */
    @OnClick(R.id.image_location_copy)
    public void onImageLocationCopyClicked() {
        if (ClickUtils.isFastClick(R.id.image_location_copy)) {
            return;
        }

        if (PrefUtils.getBoolean("virtual_tours")) {
            MainTabVirtualFragementActivity fragementActivity = (MainTabVirtualFragementActivity) getActivity();
            if (fragementActivity != null) {
                fragementActivity.selectTab(1);
            }

        } else {
            MainTabFragementActivity fragementActivity = (MainTabFragementActivity) getActivity();
            if (fragementActivity != null) {
                fragementActivity.selectTab(1);
            }
        }
    }

    /**
     * Only a logged-in user with a non-zero vid gets a toast. It reports offline for getOnline()
     * == 0 and online for any other value.
     */
    @OnClick(R.id.image_online)
    void onImageOnlineClicked() {
        if (ClickUtils.isFastClick(R.id.image_online)) {
            return;
        }

        // 是否登陆
        if (!PrefUtils.getBoolean("user_login")) {
            return;
        }

        // 是否添加车辆
        if (PrefUtils.getLong("vid", 0L) == 0) {
            return;
        }

        // Toast 提示
        if (vehicleCondition.getOnline() == 0) {
            new ToastUtil().show(getActivity(), "当前车辆离线");
        } else {
            new ToastUtil().show(getActivity(), "当前车辆在线");
        }
    }

    /**
     * Same checks and toast as onImageOnlineClicked, for the second copy of the online icon.
     */
    @OnClick(R.id.image_online_copy)
    public void onImageOnlineCopyClicked() {
        if (ClickUtils.isFastClick(R.id.image_online_copy)) {
            return;
        }

        // 是否登陆
        if (!PrefUtils.getBoolean("user_login")) {
            return;
        }

        // 是否添加车辆
        if (PrefUtils.getLong("vid", 0L) == 0) {
            return;
        }

        if (vehicleCondition.getOnline() == 0) {
            new ToastUtil().show(getActivity(), "当前车辆离线");
        } else {
            new ToastUtil().show(getActivity(), "当前车辆在线");
        }
    }

    /**
     * Reports the lock state from vehicleCondition for a logged-in user with a vehicle: 0 gives
     * "disarmed", and any other value gives "armed".
     */
    @OnClick(R.id.image_steal)
    void onImageStealClicked() {
        if (ClickUtils.isFastClick(R.id.image_steal)) {
            return;
        }

        // 是否登陆
        if (!PrefUtils.getBoolean("user_login")) {
            return;
        }

        // 是否添加车辆
        if (PrefUtils.getLong("vid", 0L) == 0) {
            return;
        }

        // Toast 提示
        if (vehicleCondition.getLockState() == 0) {
            new ToastUtil().show(getActivity(), "车辆已解防");
        } else {
            new ToastUtil().show(getActivity(), "车辆已设防");
        }
    }

    /**
     * Same checks and toast as onImageStealClicked, for the second copy of the lock icon.
     */
    @OnClick(R.id.image_steal_copy)
    public void onImageStealCopyClicked() {
        if (ClickUtils.isFastClick(R.id.image_steal_copy)) {
            return;
        }

        // 是否登陆
        if (!PrefUtils.getBoolean("user_login")) {
            return;
        }

        // 是否添加车辆
        if (PrefUtils.getLong("vid", 0L) == 0) {
            return;
        }

        // Toast 提示
        if (vehicleCondition.getLockState() == 0) {
            new ToastUtil().show(getActivity(), "车辆已解防");
        } else {
            new ToastUtil().show(getActivity(), "车辆已设防");
        }
    }


    @Override
    public void onItemClick(int position) {

        FormMessage curMessage = messages.get(position);
        // The weather item (type -100) has no detail screen, so tapping it does nothing.
        if (curMessage.getType() == -100) {
            return;
        }

        // Type 601 messages open InfoMessageDetailActivity with their timestamp, title and text.
        // Every other type is packed into a VehicleBean for MessageDetailActivity.
        if (curMessage.getType() == 601) {
            Intent intent = new Intent(activity, InfoMessageDetailActivity.class);
            intent.putExtra("KEY_MESSAGE_TIMESTAMP", curMessage.getTimestamp());
            intent.putExtra("KEY_MESSAGE_TYPE", curMessage.getTitle());
            intent.putExtra("KEY_MESSAGE_DETAIL", curMessage.getMsg());
            startActivity(intent);
        } else {
            // 消息详情
            VehicleBean vehicleBean = new VehicleBean();
            // Message fields are carried in VehicleBean setters of unrelated names (code holds the
            // alert, brand the text, phone the timestamp, status the type, updateTime the vid,
            // vehicleId the uid). MessageDetailActivity must read them back with the same mapping.
            vehicleBean.setCode(curMessage.getAlert());
            vehicleBean.setModel(curMessage.getExtra());
            vehicleBean.setLatitude(curMessage.getLat());
            vehicleBean.setLongitude(curMessage.getLon());
            vehicleBean.setOwner(curMessage.getLpn());
            vehicleBean.setBrand(curMessage.getMsg());
            vehicleBean.setPhone(curMessage.getTimestamp());
            vehicleBean.setAuthLevel(1);
            vehicleBean.setStatus(curMessage.getType());
            vehicleBean.setUpdateTime(curMessage.getVid());
            vehicleBean.setVehicleId(curMessage.getUid());
            vehicleBean.setName(curMessage.getTitle());

            // The track has a single point built from the message's own coordinates and timestamp.
            // GeoPoint takes the longitude first.
            ArrayList<GeoPoint> track = new ArrayList<>();
            track.add(new GeoPoint(curMessage.getLon(), curMessage.getLat(), curMessage.getTimestamp()));
            vehicleBean.setTrackPoints(track);

            Intent intent = new Intent();
            intent.setClass(activity, MessageDetailActivity.class);
            intent.putExtra("PAGE_MESSAGE", vehicleBean);
            activity.startActivity(intent);
        }
    }

    /**
     * A logged-out user goes to the login screen, and a logged-in one to the message list.
     */
    @OnClick(R.id.iv_message)
    void onIvMessageClicked() {
        if (ClickUtils.isFastClick(R.id.iv_message)) {
            return;
        }

        if (!PrefUtils.getBoolean("user_login")) {
            Intent i = new Intent(activity, LoginActivity.class);
            startActivity(i);
        } else {
            Intent intent = new Intent(activity, PageMessageActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Same behaviour as onIvMessageClicked, for a second message icon in the layout.
     */
    @OnClick(R.id.iv_message2)
    void onIvMessageClicked2() {
        if (ClickUtils.isFastClick(R.id.iv_message2)) {
            return;
        }

        if (!PrefUtils.getBoolean("user_login")) {
            Intent i = new Intent(activity, LoginActivity.class);
            startActivity(i);
        } else {
            Intent intent = new Intent(activity, PageMessageActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Opens BattDetailActivity with the raw battSoc and drivenRange values, so the -1 markers for
     * a missing value are passed on unchanged.
     */
    @OnClick(R.id.layout_batt)
    void onLayoutBattClicked() {
        if (ClickUtils.isFastClick(R.id.layout_batt)) {
            return;
        }

        if (!PrefUtils.getBoolean("user_login")) {
            new ToastUtil().show(activity, R.string.please_login);
            return;
        }
        if (PrefUtils.getLong("vid", 0L) == 0) {
            new ToastUtil().show(activity, R.string.please_addvehicle);
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("batSoc", vehicleCondition.getBattSoc());
        intent.putExtra("driveRange", vehicleCondition.getDrivenRange());
        intent.setClass(activity, BattDetailActivity.class);
        startActivity(intent);
    }

    /**
     * Same checks and extras as onLayoutBattClicked. Both the battery and endurance layouts lead
     * to BattDetailActivity.
     */
    @OnClick(R.id.layout_endrence)
    void onLayoutEndrenceClicked() {
        if (ClickUtils.isFastClick(R.id.layout_endrence)) {
            return;
        }

        if (!PrefUtils.getBoolean("user_login")) {
            new ToastUtil().show(activity, R.string.please_login);
            return;
        }
        if (PrefUtils.getLong("vid", 0L) == 0) {
            new ToastUtil().show(activity, R.string.please_addvehicle);
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("batSoc", vehicleCondition.getBattSoc());
        intent.putExtra("driveRange", vehicleCondition.getDrivenRange());
        intent.setClass(activity, BattDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // 布局
        if (messages.size() == 0) {
            mConvenientBanner.setVisibility(View.GONE);
        } else {
            mConvenientBanner.setVisibility(View.VISIBLE);
            if (messages.size() == 1) {
                // 只有一条时停止翻页
                mConvenientBanner.setEnabled(false);
                mConvenientBanner.stopTurning();
            } else {
                // 可翻页开始翻页，否则没有翻页的用户体验
                if (!mConvenientBanner.isTurning()) {
                    mConvenientBanner.setEnabled(true);
                    mConvenientBanner.startTurning();
                }
            }
        }

        // The full layout shows only when at least one vehicle is stored and the user is logged
        // in. Otherwise the no-vehicle panel takes its place.
        if (FormVehicleDao.getInstance().findAll().size() > 0 && PrefUtils.getBoolean("user_login")) {
            relaTotal.setVisibility(View.VISIBLE);
            lineNoVehicleInfo.setVisibility(View.GONE);
            mLayoutLpn.setVisibility(View.VISIBLE);
            ivMessage.setVisibility(View.VISIBLE);

            FormVehUserInfo currentUser = FormVehUserInfoDao.getInstance().findByMobile(PrefUtils.getLong("vid", 0L), PrefUtils.getString("usermobile"));
            if (currentUser != null) {
                // A user who is neither owner nor holder of control rights gets an INVISIBLE
                // control bar. When the user has no record for this vid and mobile, the bar stays
                // visible.
                if (currentUser.getIsOwner() == 0 && currentUser.getControlRight() == 0) {
                    relaBottom.setVisibility(View.INVISIBLE);
                } else {
                    relaBottom.setVisibility(View.VISIBLE);
                }
            } else {
                relaBottom.setVisibility(View.VISIBLE);
            }
        } else {
            ivMessage.setVisibility(View.INVISIBLE);
            mLayoutLpn.setVisibility(View.INVISIBLE);
            lineNoVehicleInfo.setVisibility(View.VISIBLE);
            relaTotal.setVisibility(View.GONE);
        }
        // Live weather is requested on every resume. Its success callback then chains the forecast
        // request.
        requestWeather(WeatherSearchQuery.WEATHER_TYPE_LIVE);

        if (PrefUtils.getBoolean("user_login") && (PrefUtils.getLong("vid", 0L) > 0)) {
            // The header shows the vehicle name, or the plate number when the name is empty.
            // Condition and messages are then fetched for the window from TimeUtils.getStartTime()
            // to now.
            long lastVid = PrefUtils.getLong("vid", 0L);
            String vehName = FormVehicleDao.getInstance().getVehName(lastVid);
            String vehLpn = FormVehicleDao.getInstance().getLpn(lastVid);
            String displayText = vehName.isEmpty() ? vehLpn : vehName;
            mTvCurrentCar.setText(PrefUtils.getBoolean("user_login") ? displayText : "");
            presenter.fetchVehCondition();
            presenter.loadMessages(PrefUtils.getLong("vid", 0L), TimeUtils.getStartTime(), TimeUtils.getCurrentTime());
        } else {
            // With no logged-in vehicle, the condition is reset to a fresh LastVehCon, so the
            // refresh below draws its defaults instead of a previous vehicle's data.
            vehicleCondition = new LastVehCon();
        }
        refreshVehicleStatus();

        // The connect listener is set only when a Bluetooth address has been stored, meaning a
        // device was paired before.
        if (PrefUtils.getString("bt_addr").length() > 0) {
            YXBluetoothManager.setConnectListener(bluetoothConnectListener);
        }
    }

    @OnClick(R.id.tv_current_car)
    void onTvCurrentCarClicked() {
        if (ClickUtils.isFastClick(R.id.tv_current_car)) {
            return;
        }

        showVehicleSelector();
    }

    /**
     * Opens the ride statistics screen for a logged-in user with a vehicle. It is refused only
     * when a user record exists that is neither owner nor holder of trace rights; with no record,
     * access is allowed.
     */
    @OnClick(R.id.layout_top)
    void onViewClicked() {
        if (ClickUtils.isFastClick(R.id.layout_top)) {
            return;
        }
        if (!PrefUtils.getBoolean("user_login")) {
            return;
        }
        // 是否添加车辆
        if (PrefUtils.getLong("vid", 0L) == 0) {
            return;
        }

        FormVehUserInfo currentUser = FormVehUserInfoDao.getInstance().findByMobile(PrefUtils.getLong("vid", 0L), PrefUtils.getString("usermobile"));
        if (currentUser != null) {
            if (currentUser.getIsOwner() == 0 && currentUser.getTraceRight() == 0) {
                toast("此车辆没有查看行程轨迹的权限");
                return;
            }
        }

        startActivity(new Intent(getActivity(), RideCountActivity.class));
    }

    @OnClick(2131165316)
    void onVirtualTours() {
        // Logs in through the presenter with the fixed account used for virtual tours.
        presenter.switchAccountLogin("13800000000", "<VIRTUAL_ACCOUNT_PASSWORD>");
    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int rCode) {
        // Fills in the forecast only when the banner's first item is the weather item, using the
        // first forecast day as "night~day". For example, night 12 and day 20 give "12℃~20℃".
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {//搜索成功
            if (messages.size() > 0) {
                FormMessage message = messages.get(0);
                List<LocalDayWeatherForecast> weatherForecast =
                    localWeatherForecastResult.getForecastResult().getWeatherForecast();
                if (weatherForecast != null && weatherForecast.size() != 0) {// 返回结果成功
                    LocalDayWeatherForecast localDayWeatherForecast = weatherForecast.get(0);
                    if (message.getType() == -100) {
                        messages.get(0).setMsg(localDayWeatherForecast.getNightTemp() + "℃" + "~" + localDayWeatherForecast.getDayTemp() + "℃");
                        mConvenientBanner.notifyDataSetChanged();
                    }
                }
            }

        }
    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult ret, int rCode) {
        // Builds a new weather item from the live result: the day of month and weekday, the
        // condition as title and the temperature as extra, plus an advice line in the alert field.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {//搜索成功
            FormMessage message = new FormMessage();
            LocalWeatherLive liveResult = ret.getLiveResult();
            message.setTimestamp(TimeUtils.getDayOfMonth() + "日" + TimeUtils.getWeekDay(TimeUtils.getToday()));
            message.setTitle(liveResult.getWeather());
            message.setExtra(liveResult.getTemperature() + "℃");
            String weather = liveResult.getWeather();
            // Advice is chosen by the first match in this order: snow, rain, typhoon, hail, haze.
            // Only when none match do wind and temperature decide.
            if (weather.contains("雪")) {
                message.setAlert("下雪请注意防滑");
            } else if (weather.contains("雨")) {
                message.setAlert("外出记得带雨衣哦");
            } else if (weather.contains("台风")) {
                message.setAlert("台风天气，请避免不必要的外出");
            } else if (weather.contains("冰雹")) {
                message.setAlert("今日有冰雹，出行请注意安全");
            } else if (weather.contains("雾霾")) {
                message.setAlert("雾霾天气，请做好防护措施");
            } else {
                // Removes ≤ and ≥ so wind values such as "≥8" parse as 8. A wind above 7 wins;
                // otherwise a temperature above 33 gives the heat advice. For example, wind "≤3"
                // with temperature "35" gives the heat advice.
                String wind = liveResult.getWindPower().replace("≤", "").replace("≥", "");
                String temperature = liveResult.getTemperature();
                if (NumberUtils.parseLongSafe(wind) > 7) {
                    message.setAlert("大风");
                } else {
                    if (NumberUtils.parseLongSafe(temperature.replace("℃", "").trim()) > 33) {
                        message.setAlert("高温请注意防晒");
                    } else {
                        message.setAlert("天气不错，适合出行");
                    }
                }
            }

            // Type -100 marks the weather item. An existing one at index 0 is replaced, so the
            // list holds at most one weather item and always at the front.
            message.setType(-100);
            if (messages.size() > 0) {
                if (messages.get(0).getType() == -100) {
                    messages.remove(0);
                }
            }
            messages.add(0, message);

            mConvenientBanner.setVisibility(View.VISIBLE);
            mConvenientBanner.notifyDataSetChanged();
            // The same paging rule as onResume, applied again because the weather item may have
            // brought the list from one item to two or more.
            if (messages.size() == 1) {
                // 只有一条时停止翻页
                mConvenientBanner.setEnabled(false);
                mConvenientBanner.stopTurning();
            } else {
                // 可翻页开始翻页，否则没有翻页的用户体验
                if (!mConvenientBanner.isTurning()) {
                    mConvenientBanner.setEnabled(true);
                    mConvenientBanner.startTurning();
                }
            }

            // The forecast is requested only after a successful live search, so it always finds
            // the weather item at index 0 to fill in.
            requestWeather(WeatherSearchQuery.WEATHER_TYPE_FORECAST);
        }
    }

    @Override
    public void showError() {
        // Resets only the two number labels. Icons, visibility and vehicleCondition keep their
        // last values.
        mTvBatteryLeft.setText("0");
        mTvDistanceLeft.setText("0");
    }

    /**
     * Arm button: it applies the login, vehicle and password gates, with no fast-click filter. It
     * ends in armVehicle directly, or through request 102 after the password screen.
     */
    @OnClick(R.id.btn_lock)
    void setLock() {
        if (!PrefUtils.getBoolean("user_login")) {
            new ToastUtil().show(activity, R.string.please_login);
            return;
        }
        if (PrefUtils.getLong("vid", 0L) == 0) {
            new ToastUtil().show(activity, R.string.please_addvehicle);
            return;
        }

        if (PrefUtils.getString("controller_veh_pwd").isEmpty()) {
            Intent intent = new Intent(activity, ControllerVehPwdActivity.class);
            intent.putExtra("CONTROLLER_KEY", 1);
            startActivity(intent);
            return;
        }


        if (PrefUtils.getBoolean("controller_veh_pwd_with")) {
            armVehicle();
        } else {
            Intent intent = new Intent(activity, ControllerVehPwdActivity.class);
            intent.putExtra("CONTROLLER_KEY", 2);
            startActivityForResult(intent, 102);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stops banner paging when the page is hidden. The null check covers calls made before
        // views are bound. Paging restarts in onResume, showRefresh or the weather callback.
        if (!isVisibleToUser) {
            if (mConvenientBanner != null) {
                mConvenientBanner.stopTurning();
            }
        }
    }

    @OnClick(2131165293)
    void toAddVehicle() {
        // A logged-out user goes to login with request 0, which onActivityResult handles. A
        // logged-in user without a vehicle gets the scanner. A user with a vehicle gets nothing.
        if (!PrefUtils.getBoolean("user_login")) {
            startActivityForResult(new Intent(activity, LoginActivity.class), 0);
        } else if (PrefUtils.getLong("vid", 0L) == 0) {
            startActivity(new Intent(activity, CaptureActivity.class));
        }
    }

    /**
     * Opens the Bluetooth screens for a logged-in user. Unsupported hardware gets a toast, and
     * disabled Bluetooth gets the system prompt with request 1. When connected, the device screen
     * opens with the stored name and address; otherwise the device list opens.
     */
    @OnClick(R.id.image_blue_tooth)
    void toBluetooth() {
        if (ClickUtils.isFastClick(R.id.image_blue_tooth)) {
            return;
        } else if (!PrefUtils.getBoolean("user_login")) {
            return;
        }

        // 判断手机是否不支持蓝牙,是否打开蓝牙
        if (!YXBluetoothManager.isSupportBTFeature()) {
            new ToastUtil().show(activity, "此设备不支持蓝牙功能");
            return;
        } else if (!YXBluetoothManager.isEnableBluetooth()) {
            Intent mIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(mIntent, REQUEST_BLUETOOTH_ENABLE);
        } else {
            if (YXBluetoothManager.getBluetoothConnectStatus()) {
                Intent i = new Intent(activity, BLEDeviceConnectActivity.class);
                i.putExtra("DEVICE_NAME", PrefUtils.getString("bt_name"));
                i.putExtra("DEVICE_ADDRESS", PrefUtils.getString("bt_addr"));
                startActivity(i);
            } else {
                startActivity(new Intent(activity, BLEBluetoothListActivity.class));
            }
        }
    }

    /**
     * Same as onImageLocationCopyClicked: switches the matching host activity to tab 1.
     */
    @OnClick(R.id.image_location)
    void toLocate() {
        if (ClickUtils.isFastClick(R.id.image_location)) {
            return;
        }

        if (PrefUtils.getBoolean("virtual_tours")) {
            MainTabVirtualFragementActivity fragementActivity = (MainTabVirtualFragementActivity) getActivity();
            if (fragementActivity != null) {
                fragementActivity.selectTab(1);
            }

        } else {
            MainTabFragementActivity fragementActivity = (MainTabFragementActivity) getActivity();
            if (fragementActivity != null) {
                fragementActivity.selectTab(1);
            }
        }
    }

    @Override
    public void showRefresh() {
        // The weather item is saved before the list is cleared, because it comes from the weather
        // search and not from the message DAO.
        FormMessage weatherMessage = null;
        boolean hasWeather = false;
        for (FormMessage message : messages) {
            if (message.getType() == -100) {
                hasWeather = true;
                weatherMessage = message;
                break;
            }
        }
        messages.clear();
        messageTypes.clear();
        // Both queries use the stored userid and today's date. For example, today types [5, 5,
        // 601] and unread types [601, 7] keep one each of 5, 601 and 7, in that order.
        ArrayList<FormMessage> todayMessages = FormMessageDao.getInstance().findMessages(TimeUtils.getToday(), PrefUtils.getLong("userid", 0L));
        ArrayList<FormMessage> formMessages = FormMessageDao.getInstance().findUnreadInfoMessages(TimeUtils.getToday(), PrefUtils.getLong("userid", 0L));
        // Today's messages come before the unread info ones. Because only the first message of each
        // type is kept, a message from today wins over an older one of the same type.
        todayMessages.addAll(formMessages);
        for (FormMessage message : todayMessages) {
            if (!messageTypes.contains(message.getType())) {
                messages.add(message);
                messageTypes.add(message.getType());
            }
        }
        // The saved weather item goes back to index 0, where the forecast callback and
        // onItemClick's -100 check expect it.
        if (hasWeather) {
            messages.add(0, weatherMessage);
        }

        updateBannerVisibility();

        mConvenientBanner.notifyDataSetChanged();
        // The paging rule is applied again, since the rebuilt list may now have a different size.
        if (messages.size() == 1) {
            // 只有一条时停止翻页
            mConvenientBanner.setEnabled(false);
            mConvenientBanner.stopTurning();
        } else {
            // 可翻页开始翻页，否则没有翻页的用户体验
            if (!mConvenientBanner.isTurning()) {
                mConvenientBanner.setEnabled(true);
                mConvenientBanner.startTurning();
            }
        }
    }

    @Override
    public void hideLoading() {
        // Only updates the banner visibility for the current message count.
        updateBannerVisibility();
    }

    @Override
    public void showVirtualTours() {
        // Opens the virtual-tour host activity and shows a toast.
        startActivity(new Intent(activity, MainTabVirtualFragementActivity.class));
        new ToastUtil().show(activity, "您已进入虚拟体验");
    }

    @Override
    public void showTab() {
        // Applies the same layout switch as onResume and also sets the header to the vehicle name
        // or plate. In the no-vehicle branch, relaBottom keeps its previous visibility.
        if (FormVehicleDao.getInstance().findAll().size() > 0 && PrefUtils.getBoolean("user_login")) {
            long lastVid = PrefUtils.getLong("vid", 0L);
            String vehName = FormVehicleDao.getInstance().getVehName(lastVid);
            String vehLpn = FormVehicleDao.getInstance().getLpn(lastVid);

            String displayText = vehName.isEmpty() ? vehLpn : vehName;
            mTvCurrentCar.setText(PrefUtils.getBoolean("user_login") ? displayText : "");

            relaTotal.setVisibility(View.VISIBLE);
            lineNoVehicleInfo.setVisibility(View.GONE);
            mLayoutLpn.setVisibility(View.VISIBLE);
            ivMessage.setVisibility(View.VISIBLE);

            FormVehUserInfo currentUser = FormVehUserInfoDao.getInstance().findByMobile(PrefUtils.getLong("vid", 0L), PrefUtils.getString("usermobile"));
            if (currentUser != null) {
                if (currentUser.getIsOwner() == 0 && currentUser.getControlRight() == 0) {
                    relaBottom.setVisibility(View.INVISIBLE);
                } else {
                    relaBottom.setVisibility(View.VISIBLE);
                }
            } else {
                relaBottom.setVisibility(View.VISIBLE);
            }

        } else {
            mLayoutLpn.setVisibility(View.INVISIBLE);
            ivMessage.setVisibility(View.INVISIBLE);
            lineNoVehicleInfo.setVisibility(View.VISIBLE);
            relaTotal.setVisibility(View.GONE);
        }
    }

    private void requestWeather(int type) {
        // Uses the district stored in PrefUtils. A new WeatherSearch is made for each call. The
        // result arrives asynchronously in onWeatherLiveSearched or onWeatherForecastSearched,
        // depending on the type.
        WeatherSearchQuery query = new WeatherSearchQuery(PrefUtils.getString("district"), type);
        WeatherSearch weatherSearch = new WeatherSearch(activity);
        weatherSearch.setOnWeatherSearchListener(this);
        weatherSearch.setQuery(query);
        weatherSearch.searchWeatherAsyn(); //异步搜索
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void showVersionUpdate(final VersionBean versionBean) {
        String localVer = AppInfo.getVersionName(activity);
        String remoteVer = versionBean.getVersion().trim();
        // Compares the local version name with the trimmed remote one using string equality. Any
        // difference opens UpdateVersionActivity with the bean.
        if (localVer.compareTo(remoteVer) != 0) {  // 需要显示升级提示界面
            Intent intent = new Intent(activity, UpdateVersionActivity.class);
            intent.putExtra("update_version_key", versionBean);
            startActivity(intent);
        }
    }

    @Override
    public void showCondition(GetVehConditionAckBean bean) {
        // A reply without a last condition resets vehicleCondition to a fresh object, so the
        // refresh below shows its default values.
        vehicleCondition = bean.getLastVehCon();
        if (vehicleCondition == null) {
            vehicleCondition = new LastVehCon();
        }
        refreshVehicleStatus();
    }

    /**
     * 一级功能发送成功后回调方法
     *
     * @param commandId    功能指令id
     * @param commandValue 功能指令值
     */
    @Override
    public void setStatus(byte commandId, byte commandValue) {
        // Command ids match the network codes used with submitData: 1 lock (0 armed, 1 disarmed),
        // 2 power (0 off, 1 on), 3 find, 7 seat. Other ids are ignored. Only icons and text change
        // here; lockState and engineState are updated by the next refreshVehicleStatus.
        if (commandId == 1) {   //设防/解防
            if (commandValue == 0) {
                new ToastUtil().show(activity, "车辆设防成功");
                mIvSteal.setImageResource(R.drawable.icon_top_lock);
                imageStealCopy.setImageResource(R.drawable.icon_top_lock);
                mBtnUnlock.setBackgroundResource(R.drawable.selector_unlock);
                mBtnLock.setBackgroundResource(R.drawable.selector_lock_light);
            } else {
                mIvSteal.setImageResource(R.drawable.icon_top_unlock);
                imageStealCopy.setImageResource(R.drawable.icon_top_unlock);
                mBtnUnlock.setBackgroundResource(R.drawable.selector_light_unlock);
                mBtnLock.setBackgroundResource(R.drawable.selector_lock);
                new ToastUtil().show(activity, "车辆解防成功");
            }
        } else if (commandId == 2) {

            // The start button label is switched to offer the opposite action of the one that just
            // succeeded.
            if (commandValue == 0) {
                new ToastUtil().show(activity, "车辆熄火成功");
                tvStart.setText("开启");
            } else {
                new ToastUtil().show(activity, "车辆启动成功");
                tvStart.setText("熄火");
            }
        } else if (commandId == 3) {
            // Find and seat unlock change no views, so the toast is the only feedback.
            ToastUtil toastUtil = new ToastUtil();
            toastUtil.show(activity, "远程寻车下发成功，正在闪灯鸣笛");
        }else if(commandId == 7){
            ToastUtil toastUtil = new ToastUtil();
            toastUtil.show(activity, "座锁解锁成功");
        }
    }

    private class AddressChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs a new live search for the district now stored in PrefUtils, which also chains a
            // new forecast.
            requestWeather(WeatherSearchQuery.WEATHER_TYPE_LIVE);
        }
    }

    private class AlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads messages for the stored vid, from TimeUtils.getStartTime() to the current
            // time. The presenter's results come back through showRefresh.
            presenter.loadMessages(PrefUtils.getLong("vid", 0L), TimeUtils.getStartTime(), TimeUtils.getCurrentTime());
        }
    }

    /**
     * Gives each banner page a MessageHolder inflated from main_convenientbanner_layout.
     */
    class BannerHolderCreator implements CBViewHolderCreator {
        @Override
        public Holder createHolder(View itemView) {
            return new MessageHolder(itemView);
        }

        @Override
        public int getLayoutId() {
            return R.layout.main_convenientbanner_layout;
        }
    }


    /**
     * 对应功能指令发送
     * @param command 功能指令
     * @param param   功能指令值
     * @param waiting 等待显示信息
     * @return        是否进行了蓝牙控制
     */
    private boolean sendBluetoothCommand(int command, int param, String waiting){
        // Returns false without doing anything when no Bluetooth link is up, so the caller falls
        // back to the presenter. When connected, the receive listener is set before the request so
        // the reply reaches it. The request is stamped with TimeUtils.getCurrentTime(), and a
        // loading dialog shows the waiting text.
        if (YXBluetoothManager.getBluetoothConnectStatus()) {
            YXBluetoothManager.setReceiveListener(bluetoothReceiveListener);
            YXBluetoothManager.requestControlTypeProtocol(TimeUtils.getCurrentTime(), command, param);
            showLoadingDialog(waiting);
            Log.v(TAG, waiting);
            return true;
        } else {
            return false;
        }
    }

}
