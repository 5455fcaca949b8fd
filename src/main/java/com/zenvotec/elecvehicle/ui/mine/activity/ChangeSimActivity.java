/*
 * Lets the user move the account to a new phone number in two steps. The SMS button checks the new
 * number and asks ChangeSimPresenter to send a code, then the confirm button passes the new
 * number, the stored old number and the code to changePhone. The presenter calls back
 * startCountdown to lock the SMS button and run a CountdownTimer, and onChangeSimResult to report
 * the outcome. The "usermobile" preference is shared state: initView displays it, the confirm step
 * sends it as the old number, and a successful change overwrites it.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.CountdownTimer;
import app.util.ClickUtils;
import app.util.PhoneUtils;
import app.util.PrefUtils;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.ui.module.presenter.ChangeSimPresenter;
import com.zenvotec.elecvehicle.ui.mine.view.ChangeSimView;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

public class ChangeSimActivity extends BaseMVPActivity implements ChangeSimView {
    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.tv_old_phone)
    TextView tvOldPhone;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_sms)
    Button btnSms;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Tick interval handed to the timer every time it starts: one second.
     */
    private static final int TICK_PERIOD_MS = 1000;
    CountdownTimer countDownTimer;
    int countdown = 60;
    private ChangeSimPresenter presenter;


    private void initView() {
        mTitle.setText("更换手机号");
        mButtonLeft.setOnClickListener(new ChangeSimBackListener(this));

        tvOldPhone.setText( "当前手机号：" + PrefUtils.getString("usermobile"));
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    public void startCountdown() {
        // Stops the SMS button from taking taps before the timer starts.
        btnSms.setClickable(false);
        btnSms.setPressed(false);
        // The timer is built once, with a callback holding this activity, and the same instance is
        // started again on later sends.
        if(countDownTimer == null) {
            countDownTimer = new CountdownTimer(new ChangeSimCountdownCallback(this));
            countDownTimer.start(TICK_PERIOD_MS);
        } else {
            countDownTimer.start(TICK_PERIOD_MS);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);
        initView();
        presenter = new ChangeSimPresenter(this);
    }


    @OnClick({R.id.btn_confirm, R.id.btn_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sms:
                if (ClickUtils.isFastClick(R.id.btn_sms)) {
                    return;
                }
                // The new number is trimmed before it is checked; PhoneUtils.isValidPhone decides
                // the format, and only a number that passes reaches sendCode.
                String newPhone = etNewPhone.getText().toString().trim();

                if (null == newPhone) {
                    toast(getResources().getString(R.string.forgetpwdactivity_phone_null));
                } else if (!PhoneUtils.isValidPhone(newPhone)) {
                    toast(getResources().getString(R.string.forgetpwdactivity_phone_error));
                } else {
                    presenter.sendCode(newPhone, (byte) 2);
                }

                break;
            case R.id.btn_confirm:
                if (ClickUtils.isFastClick(R.id.btn_confirm)) {
                    return;
                }
                newPhone = etNewPhone.getText().toString().trim();
                String oldPhone = PrefUtils.getString("usermobile");
                String code = etCode.getText().toString().trim();
                // The new number, the stored old number and the code must all be non-empty;
                // otherwise the generic missing-input string is shown. e.g. an empty code with
                // both numbers set takes the outer else branch.
                if (!TextUtils.isEmpty(newPhone) &&
                        !TextUtils.isEmpty(oldPhone) &&
                        !TextUtils.isEmpty(code)) {
                    if (TextUtils.isEmpty(oldPhone)) {
                        toast("原密码不能为空！");
                    } else if (TextUtils.isEmpty(newPhone)) {
                        toast("新密码不能为空！");
                    } else if (TextUtils.isEmpty(code)) {
                        toast("验证码不能为空");
                    } else {
                        presenter.changePhone(newPhone, oldPhone, code);
                    }
                } else {
                    toast(getResources().getString(R.string.forgetpwdactivity_msg_null));
                }
                break;
        }
    }

    @Override
    public void onChangeSimResult(BaseAckBean baseAckBean, String newPhone) {
        // On a zero result code the new number replaces "usermobile" before the screen finishes,
        // so later reads of that preference see it; any other code only toasts the server message.
        if (baseAckBean.getRc() == 0) {
            toast("更换手机号成功，请使用新手机号登录！");
            PrefUtils.putString("usermobile", newPhone);
            finish();
        } else {
            toast(baseAckBean.getErrMsg());
        }
    }
}
