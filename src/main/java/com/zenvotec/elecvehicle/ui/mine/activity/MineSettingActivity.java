/*
 * Settings screen that shows the saved home address and mobile number from PrefUtils and sends
 * each row tap to another activity. Most rows are guarded by ClickUtils.isFastClick. Vehicle
 * settings and password change send logged-out users to LoginActivity, and vehicle settings also
 * needs a non-zero vid. Logout goes through a ConfirmDialog whose confirm action calls
 * LogoutPresenter.logout, and finishWithResult is the view callback that closes the screen with
 * RESULT_OK. The user_login preference decides which views and row backgrounds are shown, both
 * when the screen is created and each time it resumes.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.ClickUtils;
import app.util.NumberUtils;
import app.util.PrefUtils;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.ui.location.activity.SettingHomeActivity;
import com.zenvotec.elecvehicle.ui.login.activity.LoginActivity;
import com.zenvotec.elecvehicle.ui.mine.presenter.LogoutPresenter;
import com.zenvotec.elecvehicle.ui.mine.view.MineSettingView;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.ConfirmDialog;

public class MineSettingActivity extends BaseMVPActivity implements MineSettingView {
    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.text_homeaddr)
    TextView mTvHomeaddr;
    @BindView(R.id.tv_botton_line)
    TextView tvBottonLine;
    @BindView(R.id.ll_help)
    LinearLayout llHelp;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.ll_sim)
    LinearLayout llSim;
    @BindView(R.id.tv_sim)
    TextView tvSim;
    @BindView(R.id.ll_change_password)
    LinearLayout llChangePassword;
    @BindView(R.id.tv_change_password)
    TextView tvChangePassword;
    @BindView(R.id.btn_exit)
    Button mBtnExit;
    @BindView(R.id.layout_item)
    View mLayoutItem;
    @BindView(R.id.rlyt_bottom)
    RelativeLayout mRlytBottom;

    /**
     * Created in onCreate after binding and returned by bindPresenter.
     */
    LogoutPresenter presenter;

    private void initView() {
        mTitle.setText("设置");
        mButtonLeft.setOnClickListener(v -> finish());
        mTvHomeaddr.setText(PrefUtils.getString("home_address"));
        if (NumberUtils.parseDoubleOr(PrefUtils.getString("home_lat"), 0.0) > 0.0) {
            double lon = NumberUtils.parseDoubleOr(PrefUtils.getString("home_lon"), 0.0);
        }

        // Logged-out users see neither the item block, the exit button nor the bottom area;
        // onResume does not change these three views again.
        if (!PrefUtils.getBoolean("user_login")) {
            mLayoutItem.setVisibility(View.GONE);
            mBtnExit.setVisibility(View.GONE);
            mRlytBottom.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.layout_homeset, R.id.btn_exit, R.id.llyt_vehicle_setting, R.id.ll_sim,
            R.id.ll_change_password, R.id.ll_help, R.id.ll_about_us, R.id.ll_notice, R.id.ll_controller_password})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.layout_homeset) {// 家地址设置
            // Returns early when isFastClick reports a repeated tap for this id; the other guarded
            // branches pass their own ids.
            if (ClickUtils.isFastClick(R.id.layout_homeset)) {
                return;
            }
            Intent intentSetting = new Intent(this, SettingHomeActivity.class);
            startActivity(intentSetting);

        } else if (view.getId() == R.id.btn_exit) {
            if (ClickUtils.isFastClick(R.id.btn_exit)) {
                return;
            }
            // This check still runs even though initView hides the exit button when the user is
            // logged out.
            if (!PrefUtils.getBoolean("user_login")) {
                //未登录 不做操作
                return;
            }
            showLogoutDialog();

        } else if (view.getId() == R.id.llyt_vehicle_setting) {
            if (ClickUtils.isFastClick(R.id.llyt_vehicle_setting)) {
                return;
            }
            if (!PrefUtils.getBoolean("user_login")) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                return;
            }
            // A vid of 0, which is also the default when none is saved, shows the
            // please_addvehicle toast instead of opening vehicle settings.
            if (PrefUtils.getLong("vid", 0L) == 0L) {
                toast(R.string.please_addvehicle);
                return;
            }
            Intent intent = new Intent(this, VehicleSettingActivity.class);
            startActivity(intent);

        } else if (view.getId() == R.id.ll_sim) {
            if (ClickUtils.isFastClick(R.id.ll_sim)) {
                return;
            }
            Intent intent = new Intent(this, BindPhoneActivity.class);
            startActivity(intent);

        } else if (view.getId() == R.id.ll_change_password) {
            if (ClickUtils.isFastClick(R.id.ll_change_password)) {
                return;
            }
            if (!PrefUtils.getBoolean("user_login")) {
                Intent intent1 = new Intent(this, LoginActivity.class);
                startActivity(intent1);
                return;
            }
            Intent intent = new Intent(this, ChangePasswordActivity.class);
            startActivity(intent);

        } else if (view.getId() == R.id.ll_controller_password) {
            // This row has no fast-click check. CONTROLLER_KEY is 1 when the stored
            // controller_veh_pwd is empty and 0 otherwise.
            Intent intent = new Intent(this, ControllerVehPwdActivity.class);
            if (PrefUtils.getString("controller_veh_pwd").isEmpty()) {
                intent.putExtra("CONTROLLER_KEY", 1);
            } else {
                intent.putExtra("CONTROLLER_KEY", 0);
            }
            startActivity(intent);

        } else if (view.getId() == R.id.ll_help) {
            if (ClickUtils.isFastClick(R.id.ll_help)) {
                return;
            }
            Intent intent = new Intent();
            intent.setClass(this, WebUrlActivity.class);
            // The base URL comes from the elecvehicle.server system property or its built-in
            // default, and article?id=help is appended directly, so the base must end with a
            // slash.
            intent.putExtra("url", System.getProperty("elecvehicle.server", "https://203.0.113.10:8083/app/") + "article?id=help");
            intent.putExtra("title", "使用帮助");
            startActivity(intent);

        } else if (view.getId() == R.id.ll_about_us) {
            if (ClickUtils.isFastClick(R.id.ll_about_us)) {
                return;
            }
            Intent intent = new Intent(this, AboutUsActivity.class);
            startActivity(intent);

        } else if (view.getId() == R.id.ll_notice) {
            if (ClickUtils.isFastClick(R.id.ll_notice)) {
                return;
            }
            Intent intent = new Intent(this, NoticeSettingActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected BasePresenter bindPresenter() {
        // Null until onCreate creates the LogoutPresenter.
        return presenter;
    }

    /**
     * 退出
     */
    private void showLogoutDialog() {
        String content = getResources().getString(R.string.mainactivity_query_quitlogin);
        // The lambda runs presenter.logout only when the dialog is confirmed.
        ConfirmDialog dialog = new ConfirmDialog(this, () -> presenter.logout(), content);
        dialog.show();
        dialog.setConfirmText(R.string.confirm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);//绑定ButterKnife
        // Created after binding and before initView, so the presenter exists before any click can
        // reach showLogoutDialog.
        presenter = new LogoutPresenter(this);
        initView();
    }

    @Override
    protected void onResume() {
        // Read on every resume, so a number saved while another screen was open appears on return.
        tvSim.setText(PrefUtils.getString("usermobile"));
        super.onResume();
        // Repeats initView's home-address read, so an address saved on another screen appears when
        // this one resumes.
        mTvHomeaddr.setText(PrefUtils.getString("home_address"));
        if (NumberUtils.parseDoubleOr(PrefUtils.getString("home_lat"), 0.0) > 0.0) {
            double lon = NumberUtils.parseDoubleOr(PrefUtils.getString("home_lon"), 0.0);
        }

        // When logged in, both rows use the plain list background and the divider shows. When
        // logged out, help and about-us use the top and bottom backgrounds and the divider is
        // hidden but keeps its space.
        if (PrefUtils.getBoolean("user_login")) {
            llAboutUs.setBackgroundResource(R.drawable.selector_list_item_bg);
            llHelp.setBackgroundResource(R.drawable.selector_list_item_bg);
            tvBottonLine.setVisibility(View.VISIBLE);
        } else {
            llAboutUs.setBackgroundResource(R.drawable.selector_list_item_bg_bottom);
            llHelp.setBackgroundResource(R.drawable.selector_list_item_bg_top);
            tvBottonLine.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void finishWithResult() {
        // Returns RESULT_OK with an empty intent to the activity that started this one for a
        // result.
        setResult(RESULT_OK, new Intent());
        finish();
    }

}
