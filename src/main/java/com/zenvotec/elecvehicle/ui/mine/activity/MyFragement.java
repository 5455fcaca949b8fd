/*
 * Drives the profile tab. It shows login state, nickname, a masked phone number, drive score and
 * level images read from PrefUtils preferences, and routes taps to other screens, sending
 * logged-out users to LoginActivity for most entries. onCreateView inflates and binds the layout
 * once, creates the VehiclePresenter and fills in the login info. onResume then switches between
 * the logged-in and logged-out layouts and asks the presenter for person info. The PersonInfoView
 * callbacks refresh the header, handle a forced logout and reload vehicles, and onActivityResult
 * handles the Bluetooth-enable and settings results.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.litepal.FormVehicle;
import com.zenvotec.elecvehicle.litepal.FormVehicleDao;
import com.zenvotec.elecvehicle.ui.login.activity.LoginActivity;
import com.zenvotec.elecvehicle.ui.mine.view.PersonInfoView;
import com.zenvotec.elecvehicle.ui.mine.view.zbar.CaptureActivity;
import com.zenvotec.elecvehicle.ui.mine.presenter.VehiclePresenter;
import com.zenvotec.enterprisevehicle.responsebean.GetPersonInfoAckBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;
import com.yx.framework.common.BaseMVPFragment;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.ConfirmDialog;
import com.yx.framework.views.ToastUtil;

import app.util.CountdownTimer;
import app.util.ClickUtils;
import app.util.PrefUtils;

import java.util.ArrayList;

public class MyFragement extends BaseMVPFragment implements PersonInfoView {

    @BindView(R.id.text_login)
    TextView mTextLogin;  // 昵称
    @BindView(R.id.tv_score)
    TextView mTvScore; // 分数
    @BindView(R.id.tv_levelName)
    TextView mTvLevelName; //称号
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_sim)
    TextView mTextSim; // 手机号
    @BindView(R.id.iv_head)
    ImageView mIvHead; //头像
    @BindView(R.id.layout_login_no)
    View mLayoutLoginNo;  // 未登录状态下的登录view
    @BindView(R.id.layout_login)
    View mLayoutLogin;  // 已登录状态下的登录view
    @BindView(R.id.scollView)
    ScrollView scollView;

    /**
     * These request codes let onActivityResult tell the Bluetooth-enable result from the settings
     * result; any other code is only passed on to super.
     */
    private static final int REQUEST_BLUETOOTH_ENABLE = 0x001;  // 请求打开蓝牙标识
    private static final int REQUEST_LOGIN = 0x002;  // 设置界面请求标识，返回确定时退出登录
    /**
     * Host activity, captured on the first onCreateView and used as the context for intents,
     * toasts and dialogs.
     */
    Activity activity;
    private View rootView;
    private Unbinder unbinder;
    /**
     * Created only after the user agrees to enable Bluetooth; onDestroy cancels it if it is still
     * running.
     */
    CountdownTimer timer;

    private VehiclePresenter presenter;

    /**
     * Local snapshot of the saved vehicles from FormVehicleDao. It starts empty, so until it is
     * loaded, toMyVehicle treats the user as having no vehicle.
     */
    private ArrayList<FormVehicle> vehicleList = new ArrayList<>();

    @Override
    public void onPersonInfoLoaded(GetPersonInfoAckBean bean) {
        // Rebuilds the header from preferences; the bean itself is not read.
        refreshUserInfo();
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @SuppressLint("SetTextI18n")
    private void updateLoginInfo() {
        if (PrefUtils.getBoolean("user_login")) { // 如果已经登录了
            // An empty nickname shows a placeholder instead of blank text.
            if (PrefUtils.getString("nickname").length() > 0) { // 如果已经有昵称了
                mTextLogin.setText(PrefUtils.getString("nickname")); // 显示昵称
            } else {
                mTextLogin.setText("未设置昵称");
            }
            // Masks only when the number is longer than 7, hiding characters 4 to 7: "12345678901"
            // becomes "123" + "****" + "8901". A 7-character number is shown whole here, while
            // refreshUserInfo masks it.
            if (PrefUtils.getString("usermobile").length() > 7) { // 如果sim卡号长度大于7
                mTextSim.setText(PrefUtils.getString("usermobile").substring(0, 3) + "****" + PrefUtils.getString("usermobile").substring(7));   // 只显示前3位和第8位之后的卡号，其余都用*替代
            } else { // 如果sim卡号不超过7位
                mTextSim.setText(PrefUtils.getString("usermobile")); // 全部显示
            }
        } else { // 如果没有登录
            // When logged out, only the number is hidden; the nickname text is left as it was.
            mTextSim.setVisibility(View.GONE);
        }
        // Runs on both branches, so the vehicle snapshot is filled even when logged out.
        loadVehicleList(); // 加载车辆列表
    }

    private void loadVehicleList() {
        // Replaces the list object rather than updating it in place.
        vehicleList = FormVehicleDao.getInstance().findAll();
    }

    private void updateLevelInfo() {
        mTvScore.setText(String.valueOf(PrefUtils.getInt("driveScore", 0)));
        // Levels 1 to 5 each pick a matching head and badge image. Any other stored value,
        // including the default 0 when none is saved, falls to the last branch.
        if (PrefUtils.getInt("level", 0) == 1) {
            mIvHead.setImageResource(R.drawable.icon_head_level1);
            ivLogo.setImageResource(R.drawable.icon_badge_level1);
        } else if (PrefUtils.getInt("level", 0) == 2) {
            mIvHead.setImageResource(R.drawable.icon_head_level2);
            ivLogo.setImageResource(R.drawable.icon_badge_level2);
        } else if (PrefUtils.getInt("level", 0) == 3) {
            mIvHead.setImageResource(R.drawable.icon_head_level3);
            ivLogo.setImageResource(R.drawable.icon_badge_level3);
        } else if (PrefUtils.getInt("level", 0) == 4) {
            mIvHead.setImageResource(R.drawable.icon_head_level4);
            ivLogo.setImageResource(R.drawable.icon_badge_level4);
        } else if (PrefUtils.getInt("level", 0) == 5) {
            mIvHead.setImageResource(R.drawable.icon_head_level5);
            ivLogo.setImageResource(R.drawable.icon_badge_level5);
        } else { // 无称号
            // Overwrites the score set above, so no score is shown without a level.
            mTvScore.setText("-");
            mIvHead.setImageResource(R.drawable.icon_head_level0);
            ivLogo.setImageResource(R.drawable.icon_badge_level0);
        }
    }

    private void refreshUserInfo() {
        if (PrefUtils.getString("nickname").length() > 0) { // 如果已经有昵称
            mTextLogin.setText(PrefUtils.getString("nickname")); // 显示昵称
        } else {
            mTextLogin.setText("未设置昵称");
        }

        // Made visible here because updateLoginInfo hides it when logged out.
        mTextSim.setVisibility(View.VISIBLE);
        // Uses >= 7, so "1234567" becomes "123****", since substring(7) of a 7-character string is
        // empty.
        if (PrefUtils.getString("usermobile").length() >= 7) { // 如果登录号码不小于7位
            mTextSim.setText(PrefUtils.getString("usermobile").substring(0, 3) + "****" + PrefUtils.getString("usermobile").substring(7));   // 只显示前3位和第8位之后的号码，其余都用*替代
        } else { // 登录号码小于7
            mTextSim.setText(PrefUtils.getString("usermobile")); // 全部显示
        }
        mTvLevelName.setText(PrefUtils.getString("levelName")); // 称号
        // Falls back to user id 0 when none is saved.
        presenter.loadVehicles(PrefUtils.getLong("userid", 0L)); // 车辆列表
        updateLevelInfo();
    }

    // 设置
    @OnClick(R.id.rlyt_setting)
    void setting() { // 设置按钮
        if (ClickUtils.isFastClick(R.id.rlyt_setting)) return; // 防多点
        // Started for a result so that a RESULT_OK under REQUEST_LOGIN in onActivityResult can
        // switch this screen to the logged-out state.
        startActivityForResult(new Intent(activity, MineSettingActivity.class), REQUEST_LOGIN);
    }

    //登录注册
    @OnClick({R.id.rela_login, R.id.iv_head, R.id.layout_login_no})
    void LoginAndRegist() {
        // Three bound views share this handler, and every tap runs the checks for all three ids in
        // sequence, whichever view was tapped.
        if (ClickUtils.isFastClick(R.id.rela_login)) return; // 防多点
        if (ClickUtils.isFastClick(R.id.iv_head)) return;
        if (ClickUtils.isFastClick(R.id.layout_login_no)) return;
        if (PrefUtils.getBoolean("user_login")) { // 如果已登录
            startActivity(new Intent(activity, PersonalInfoActivity.class)); // 个人信息界面
        } else {
            startActivity(new Intent(activity, LoginActivity.class));   // 登录界面
        }
    }

    //我的车
    @OnClick(R.id.rlyt_my_vehicle)
    void toMyVehicle() {
        if (ClickUtils.isFastClick(R.id.rlyt_my_vehicle)) return; // 防多点
        if (PrefUtils.getBoolean("user_login")) { // 如果已经登录了
            // Decides from the snapshot taken by the last loadVehicleList call; an empty list
            // opens the bind-vehicle screen.
            if (vehicleList.size() == 0) { // 如果列表里没车
                startActivity(new Intent(activity, CaptureActivity.class)); // 绑定车辆界面
            } else { // 有车
                startActivity(new Intent(activity, VehicleChooseListActivity.class)); // 车辆选择界面
            }
        } else {
            startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    // 消息
    @OnClick(R.id.iv_message)
    void toMessageList() {
        if (ClickUtils.isFastClick(R.id.iv_message)) return; // 防多点
        if (PrefUtils.getBoolean("user_login")) { // 如果已登录
            startActivity(new Intent(activity, InfoMessageActivity.class)); // 消息界面
        } else {
            startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    // 驾驶评分
    @OnClick(R.id.layout_drivescore)
    void toDriveScoreReport() {
        if (ClickUtils.isFastClick(R.id.layout_drivescore)) return; // 防多点
        if (PrefUtils.getBoolean("user_login")) { // 如果已登录
            startActivity(new Intent(activity, DriveScoreReportActivity.class)); // 驾驶评分界面
        } else {
            startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    // 违章查询
    @OnClick(R.id.rlyt_break_rule_query)
    void breakRuleQuery() {
        if (ClickUtils.isFastClick(R.id.rlyt_break_rule_query)) return; // 防多点
        if (PrefUtils.getBoolean("user_login")) { // 如果已登录
            startActivity(new Intent(activity, BreakRulesInquiryActivity.class)); // 违章查询界面
        } else {
            startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    // 故障查询
    @OnClick(R.id.rlyt_broken_query)
    void brokenQuery() {
        if (ClickUtils.isFastClick(R.id.rlyt_broken_query)) return; // 防多点
        if (PrefUtils.getBoolean("user_login")) { // 如果已登录
            startActivity(new Intent(activity, FaultInquiryActivity.class)); // 故障查询界面
        } else {
            startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    // 添加车辆
    @OnClick(R.id.iv_add_vehicle)
    void addVehicle() {
        if (ClickUtils.isFastClick(R.id.iv_add_vehicle)) return; // 防多点
        // Unlike most entries, adding a vehicle is not gated on login.
        startActivity(new Intent(activity, CaptureActivity.class)); // 绑定车辆界面
    }

    // 蓝牙连接
    @OnClick(R.id.rlyt_bluetooth)
    void bluetoothConnect() {
        if (ClickUtils.isFastClick(R.id.rlyt_bluetooth)) return; // 防多点
        // Three outcomes: no Bluetooth support shows a toast; Bluetooth off asks the system to
        // enable it, with the answer returning under REQUEST_BLUETOOTH_ENABLE; Bluetooth on opens
        // either the connected-device screen or the device list.
        if (!YXBluetoothManager.isSupportBTFeature()) { // 判断手机是否支持蓝牙功能
            ToastUtil toastUtil = new ToastUtil();
            toastUtil.show(activity, "此设备不支持蓝牙功能");
        } else { // 可以使用蓝牙
            if (!YXBluetoothManager.isEnableBluetooth()) { // 是否打开蓝牙
                // 否
                Intent enableBluetoothIntent = new Intent(
                        BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBluetoothIntent, REQUEST_BLUETOOTH_ENABLE);
            } else {
                // 是
                // 蓝牙连接状态
                if (YXBluetoothManager.getBluetoothConnectStatus()) { // 蓝牙是否已连接
                    // 是
                    Intent intent = new Intent(activity, BLEDeviceConnectActivity.class);
                    // The saved device name and address are passed as extras to the
                    // connected-device screen.
                    intent.putExtra("DEVICE_NAME", PrefUtils.getString("bt_name"));
                    intent.putExtra("DEVICE_ADDRESS", PrefUtils.getString("bt_addr"));
                    startActivity(intent);
                } else {
                    // 否
                    startActivity(new Intent(activity, BLEBluetoothListActivity.class));
                }
            }
        }
    }

    // 在线反馈
    @OnClick(R.id.rlyt_online_feedback)
    public void toOnlineFeedbackClicked() {
        if (ClickUtils.isFastClick(R.id.rlyt_online_feedback)) return; // 防多点
        // Online feedback and the service network screen open without a login check.
        startActivity(new Intent(activity, ContactServiceActivity.class));
    }

    // 徽章等级
    @OnClick(R.id.line_level)
    public void onViewClicked() {
        if (ClickUtils.isFastClick(R.id.line_level)) return; // 防多点
        if (PrefUtils.getBoolean("user_login")) {
            startActivity(new Intent(activity, BadgeLevelActivity.class));
        } else {
            startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    // 服务网络
    @OnClick(R.id.rlyt_service_network)
    public void toServiceNetworkClicked() {
        if (ClickUtils.isFastClick(R.id.rlyt_service_network)) return; // 防多点
        startActivity(new Intent(activity, ServiceNetworkActivity.class)); // 服务网点界面
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_BLUETOOTH_ENABLE: // 蓝牙请求开启标识返回
                if (resultCode == Activity.RESULT_OK) { // 如果返回的是确定启用蓝牙
                    // The countdown's callback holds this fragment. It is created only when the
                    // user agreed to enable Bluetooth.
                    timer = new CountdownTimer(new MyFragementBluetoothCallback(this));
                    timer.start(1000);
                }
                break;
            case REQUEST_LOGIN:
                // RESULT_OK from the settings screen logs out locally: it resets the header text,
                // hides the number and clears the login flag. onResume reads that flag to choose
                // between the logged-in and logged-out layouts.
                if (resultCode == Activity.RESULT_OK) {
                    mTextLogin.setText("登录/注册");
                    mTextSim.setVisibility(View.GONE);
                    PrefUtils.putBoolean("user_login", false);
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view and presenter are created only once per fragment instance. Later calls reuse
        // rootView and bind it again, so state set here survives view recreation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.main_mine_activity_new, container, false);
            activity = getActivity();
            unbinder = ButterKnife.bind(this, rootView);
            // Created before any presenter call; onResume and refreshUserInfo both call into it.
            presenter = new VehiclePresenter(this);
            updateLoginInfo();
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }
        // A view can have only one parent, so the cached root is detached from its previous
        // container before it is returned for reuse.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) parent.removeView(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled here so the timer's callback, which holds this fragment, does not run after
        // the fragment is destroyed.
        if (timer != null && timer.isRunning()) timer.cancel();
    }

    @Override
    public void onDestroyView() {
        // unbind throws on a second call. It relies on the bind made in each onCreateView.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mTvScore is null before the first bind and after onDestroyView unbinds, so the method
        // stops whenever no views are bound.
        if (mTvScore == null) { // 防空null
            return;
        }
        //检测登录
        if (PrefUtils.getBoolean("user_login")) {
            // Only logged-in users trigger a person-info request; the header is rebuilt when
            // onPersonInfoLoaded is called.
            presenter.loadPersonInfo(); // 加载个人信息
            mLayoutLogin.setVisibility(View.VISIBLE);
            mLayoutLoginNo.setVisibility(View.GONE);
        } else {
            mLayoutLoginNo.setVisibility(View.VISIBLE);
            mLayoutLogin.setVisibility(View.GONE);
        }
    }

    // 他处登录
    @Override
    public void onAccountKicked(GetPersonInfoAckBean bean) {
        // -1表示帐号已在其它地方登录，被强制退出
        if (bean.getRc() == -1) {
            // Clearing the preference flag makes this fragment's login checks send the user to
            // LoginActivity from now on.
            PrefUtils.putBoolean("user_login", false); // 标记为未登录
            AuthSession.setLoggedIn(false); // 清除登录状态
            ConfirmDialog dialog = new ConfirmDialog(activity, new MyFragementRefreshCallback(this),  "您的帐号已在其它地方登录，您被强制退出");
            dialog.show();
            dialog.setConfirmText(activity.getResources().getString(R.string.confirm));
        }
    }

    @Override
    public void reloadVehicles() {
        loadVehicleList(); // 加载车辆列表
        // observeAutoUnlock is requested only when a positive vid is saved; the default of 0, used
        // when none is saved, skips it.
        if (PrefUtils.getLong("vid", 0L) > 0L) {
            presenter.observeAutoUnlock(PrefUtils.getLong("vid", 0L));
        }
    }
}
