/*
 * Drives the password-reset screen: the send-code button checks the phone number and asks
 * ResetPasswordPresenter for an SMS code, and the submit button checks all four fields before
 * asking it to reset the password. The presenter answers through the AckView callbacks. onDone
 * disables the send button and starts the shared countdownTimer, and onAck shows the result and
 * closes the screen on success. The timer is created on the first onDone, reused afterwards and
 * cancelled in onDestroy.
 */
package com.zenvotec.elecvehicle.ui.login.activity;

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

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.ui.account.ResetPasswordPresenter;
import com.zenvotec.elecvehicle.ui.login.AckView;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

/** 忘记密码 */
public class ForgetPwdActivity extends BaseMVPActivity implements AckView {
  @BindView(R.id.button_left)
  Button mButtonLeft;

  @BindView(R.id.title_content_text)
  TextView mTitle; // 标题

  @BindView(R.id.edit_phone)
  EditText mEtPhone; // 注册手机号码

  @BindView(R.id.edit_code)
  EditText mEtSms; // 短信验证码

  @BindView(R.id.button_regist_send_sms)
  Button mBtnSendSms; // 发送短信验证码

  @BindView(R.id.edit_forget_pwd)
  EditText mEtNewPassword; // 新密码

  @BindView(R.id.edit_forget_ensure_pwd)
  EditText mEtConfirm; // 确认新密码

  @BindView(R.id.button_forgetpwdactivity_submit)
  Button mBtnSubmit; // 提交

  CountdownTimer countdownTimer;

  /**
   * Interval handed to countdownTimer.start on every send, 1000 ms.
   */
  private static final int tickIntervalMs = 1000;
  int countdownSeconds = 60; // 60秒

  private ResetPasswordPresenter presenter;

  @Override
  protected BasePresenter bindPresenter() {
    // Null until onCreate has assigned the presenter.
    return presenter;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.forget_pwd_activity);
    presenter = new ResetPasswordPresenter(this);
    // Binding has to follow setContentView, because the views are looked up in the inflated
    // layout. It also has to come before initViews, which dereferences mTitle and mButtonLeft.
    ButterKnife.bind(this);
    initViews();
  }

  private void initViews() {

    mTitle.setText(getResources().getString(R.string.login_loginactivity_forget_password));
    mButtonLeft.setOnClickListener(new ForgetPwdBackClickListener(this));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The timer exists only after a code has been sent, so it can still be null here.
    if (countdownTimer != null) {
      countdownTimer.cancel();
    }
  }

  @Override
  public void onDone() {
    // Blocks further taps on the send button while the countdown runs, and clears the pressed
    // state left over from the tap.
    mBtnSendSms.setClickable(false);
    mBtnSendSms.setPressed(false);
    // A later send reuses the same timer and callback instead of creating another pair.
    if (countdownTimer == null) {
      countdownTimer = new CountdownTimer(new ForgetPwdCountdownCallback(this));
      countdownTimer.start(tickIntervalMs);
    } else {
      countdownTimer.start(tickIntervalMs);
    }
  }

  @OnClick({
    R.id.button_regist_send_sms, R.id.button_forgetpwdactivity_submit,
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.button_regist_send_sms:
        // Debounced per button id: a tap that ClickUtils judges too fast is dropped before any
        // validation or toast.
        if (ClickUtils.isFastClick(R.id.button_regist_send_sms)) {
          return;
        }
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
          toast(getResources().getString(R.string.forgetpwdactivity_phone_null));
        } else if (!PhoneUtils.isValidPhone(phone)) {
          toast(getResources().getString(R.string.forgetpwdactivity_phone_error));
        } else {
          // The byte argument is 0 here, while RegisterActivity passes 1 for its own code request.
          presenter.sendSms(phone, (byte) 0);
        }
        break;
      case R.id.button_forgetpwdactivity_submit:
        if (ClickUtils.isFastClick(R.id.button_forgetpwdactivity_submit)) {
          return;
        }
        String etPhone = mEtPhone.getText().toString().trim();
        String etPassword = mEtNewPassword.getText().toString().trim();
        String edCode = mEtSms.getText().toString().trim();
        String etConfirmPassword = mEtConfirm.getText().toString().trim();
        // The checks run in order and only the first failure is reported: empty fields, then phone
        // format, then matching passwords, then length. Example: with a valid phone, a code
        // entered and "abc12" in both password fields, the form reaches the length check and is
        // rejected because 5 < 6.
        if (TextUtils.isEmpty(etPhone)
            || TextUtils.isEmpty(etPassword)
            || TextUtils.isEmpty(edCode)
            || TextUtils.isEmpty(etConfirmPassword)) {
          toast(getResources().getString(R.string.forgetpwdactivity_msg_null));
        } else if (!PhoneUtils.isValidPhone(etPhone)) {
          toast(getResources().getString(R.string.forgetpwdactivity_phone_error));
        } else if (!TextUtils.equals(etPassword, etConfirmPassword)) {
          toast(getResources().getString(R.string.registactivity_diff_pwd_msg));
        } else if (mEtNewPassword.getText().toString().length() < 6) {
          toast(R.string.registactivity_registing_psw_length);
        } else {
          presenter.resetPassword(etPhone, etPassword, edCode);
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onAck(BaseAckBean baseAckBean) {
    // Any non-zero rc keeps the screen open and shows the server's error text instead.
    if (baseAckBean.getRc() == 0) { // getRc  为 0 表示成功
      toast("重置密码成功，请使用新密码登录！");
      finish();
    } else {
      toast(baseAckBean.getErrMsg()); // getErrMsg 为错误信息
    }
  }
}
