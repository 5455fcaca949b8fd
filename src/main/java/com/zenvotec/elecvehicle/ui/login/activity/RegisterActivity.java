/*
 * Runs the sign-up screen. The send-code button checks the phone number and asks RegisterPresenter
 * for an SMS code, and the submit button checks the form before asking the presenter to register.
 * Results come back through ResponseView: onAckResult starts the countdown on the send button when
 * rc is 0, and onRegisterAck closes the screen on success. A failure in either callback shows the
 * server's error message.
 */
package com.zenvotec.elecvehicle.ui.login.activity;

import android.annotation.SuppressLint;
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
import com.zenvotec.elecvehicle.ui.account.RegisterPresenter;
import com.zenvotec.elecvehicle.ui.login.ResponseView;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

@SuppressLint("NewApi")
public class RegisterActivity extends BaseMVPActivity implements ResponseView {
  @BindView(R.id.title_content_text)
  TextView mTitle; // 标题

  @BindView(R.id.edit_regist_phone)
  EditText mEtPhone; // 注册手机号码

  @BindView(R.id.edit_regist_pwd)
  EditText mEtPassword; // 密码

  @BindView(R.id.edit_regist_code)
  EditText mEtCode; // 短信验证码

  @BindView(R.id.edit_regist_ensure_pwd)
  EditText mEtConfirm; // 确认密码

  @BindView(R.id.button_left)
  Button mButtonLeft;

  @BindView(R.id.button_regist_send_sms)
  Button mBtnSmscode; // 发送短信验证码

  @BindView(R.id.button_regist_submit)
  Button mBtnSubmit; // 提交

  CountdownTimer countdownTimer;
  int countdownSeconds = 60;

  private static final int tickIntervalMs = 1000;
  private RegisterPresenter presenter;

  @Override
  protected BasePresenter bindPresenter() {
    // Null until onCreate has assigned the presenter, which happens after the views are bound and
    // initialized.
    return presenter;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.regist_activity);
    ButterKnife.bind(this);
    initViews();
    presenter = new RegisterPresenter(this);
  }

  private void initViews() {
    mTitle.setText(getResources().getString(R.string.registactivity_regist)); // 注册
    mButtonLeft.setOnClickListener(new RegisterBackClickListener(this));
  }

  @OnClick({R.id.button_regist_send_sms, R.id.button_regist_submit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.button_regist_send_sms: // 发送短信验证码
        String mobile = mEtPhone.getText().toString().trim();
        // Validation runs before the fast-click check, so an invalid number shows its toast on
        // every tap without calling isFastClick.
        if (!PhoneUtils.isValidPhone(mobile)) {
          toast(R.string.registactivity_error_sim_msg);
          return;
        }
        if (ClickUtils.isFastClick(R.id.button_regist_send_sms)) {
          return;
        }
        // The byte argument is 1 here, where ForgetPwdActivity passes 0.
        presenter.sendSms(mobile, (byte) 1);
        break;
      case R.id.button_regist_submit: // 提交
        if (ClickUtils.isFastClick(R.id.button_regist_submit)) {
          return;
        }
        String password = mEtPassword.getText().toString().trim();
        String phones = mEtPhone.getText().toString().trim();
        String Code = mEtCode.getText().toString().trim();
        String confirm = mEtConfirm.getText().toString().trim();

        // Only the first failing rule is reported: empty fields, then phone format, then matching
        // passwords, then minimum length. Example: "abc12" in both password fields passes the
        // equality check and then fails the length check because 5 < 6.
        if (TextUtils.isEmpty(phones)
            || TextUtils.isEmpty(password)
            || TextUtils.isEmpty(confirm)
            || TextUtils.isEmpty(Code)) {
          toast(R.string.registactivity_regist_null_msg);
        } else if (!PhoneUtils.isValidPhone(phones)) {
          toast(R.string.registactivity_error_sim_msg);
        } else if (!TextUtils.equals(password, confirm)) {
          toast(R.string.registactivity_diff_pwd_msg);
        } else if (password.length() < 6) {
          toast(R.string.registactivity_registing_psw_length);
        } else {
          presenter.register(phones, password, Code);
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onAckResult(BaseAckBean bean) {
    if (bean.getRc() == 0) {
      // The send button stays unclickable while the countdown runs, and the pressed state from the
      // tap is cleared.
      mBtnSmscode.setClickable(false);
      mBtnSmscode.setPressed(false);
      // The timer is created on the first successful send and reused afterwards with the same
      // callback.
      if (countdownTimer == null) {
        countdownTimer = new CountdownTimer(new RegisterCountdownCallback(this));
        countdownTimer.start(tickIntervalMs);
      } else {
        countdownTimer.start(tickIntervalMs);
      }
    } else {
      // On failure the send button was never disabled, so it stays available for another try.
      toast(bean.getErrMsg());
    }
  }

  @Override
  public void onRegisterAck(BaseAckBean bean) {
    // Only rc 0 closes the screen; any other result leaves the form filled in for correction.
    if (bean.getRc() == 0) {
      toast("注册成功！");
      finish();
    } else {
      toast(bean.getErrMsg());
    }
  }
}
