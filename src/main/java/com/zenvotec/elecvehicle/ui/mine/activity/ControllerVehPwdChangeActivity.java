/*
 * Lets the user toggle the boolean preference controller_veh_pwd_with and start a password change.
 * The switch starts from that preference. onSwitchToggled flips the cached withoutPwd, shows it
 * and writes it back, while refreshSwitch only re-applies the cached value. changePwd opens the
 * first entry screen with CONTROLLER_KEY set to 1.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.ui.mine.presenter.PwdChangePresenter;
import com.zenvotec.elecvehicle.ui.mine.view.PwdSwitchView;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.SwitchView;
import app.util.PrefUtils;

public class ControllerVehPwdChangeActivity extends BaseMVPActivity implements PwdSwitchView {
    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.st_controller_iswithou_pwd)
    SwitchView mStIsWitoutPwd;
    /**
     * Local copy of the preference; onSwitchToggled and refreshSwitch read it rather than the
     * stored value.
     */
    private boolean withoutPwd;
    PwdChangePresenter presenter;

    private void initViews() {
        mTitle.setText("控车密码修改");
        mButtonLeft.setOnClickListener(new BackClickListener4(this));
    }

    private void initSwitch() {
        withoutPwd = PrefUtils.getBoolean("controller_veh_pwd_with");
        mStIsWitoutPwd.setOpened(withoutPwd);
        mStIsWitoutPwd.setOnStateChangedListener(new SwitchStateListener(this));
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @OnClick(R.id.btn_change_pwd)
    void changePwd() {
        Intent i = new Intent(this, ControllerVehPwdActivity.class);
        i.putExtra("CONTROLLER_KEY", 1);
        startActivity(i);
    }

    @Override
    public void onSwitchToggled() {
        // Toggles from the cached value, so one call from false stores true and the next stores
        // false again.
        withoutPwd=!withoutPwd;
        mStIsWitoutPwd.setOpened(withoutPwd);
        PrefUtils.putBoolean("controller_veh_pwd_with" ,withoutPwd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_controller_pwd_change);
        ButterKnife.bind(this);
        presenter = new PwdChangePresenter(this);

        initViews();
        initSwitch();
    }

    @Override
    public void refreshSwitch() {
        // Restores the switch to the cached state without touching the preference.
        mStIsWitoutPwd.setOpened(withoutPwd);
    }
}
