/*
 * Runs the login screen. On start it fills the mobile field from preferences and, when a password
 * is stored and the remember flag is set, the password field too. The login button passes both
 * fields to LoginPresenter, which answers through onLoginAck and then onLoginDone. Other handlers
 * open the forget-password, register and web agreement screens, or send a WeChat auth request.
 * Each click handler first asks ClickUtils.isFastClick with its own view id and returns early when
 * it reports a fast click.
 */
package com.zenvotec.elecvehicle.ui.login.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.Logger;
import app.util.ClickUtils;
import app.util.NetUtils;
import app.util.NumberUtils;
import app.util.PrefUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.ui.account.LoginPresenter;
import com.zenvotec.elecvehicle.ui.login.LoginView;
import com.zenvotec.elecvehicle.ui.mine.activity.WebUrlActivity;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.ConfirmDialog;
import com.yx.framework.views.ToastUtil;

public class LoginActivity extends BaseMVPActivity implements LoginView {
  @BindView(R.id.btn_join_back2)
  Button btn_back;

  @BindView(R.id.txt_regist)
  TextView mRegistTxt;

  @BindView(R.id.txt_forget_pwd)
  TextView mForgetTxt;

  @BindView(R.id.image_select)
  ImageView imageViewSelect;

  @BindView(R.id.edit_name)
  EditText mEditName;

  @BindView(R.id.edit_password)
  EditText mEditPassWord;

  @BindView(R.id.linearlayout_select)
  View mSelectLayout;

  @BindView(R.id.tv_service_agreement)
  TextView mTvServiceAgreement;

  @BindView(R.id.tv_privacy_policy)
  TextView tvPrivacyPolicy;
  /**
   * Created in onCreate and used both for login and for loading vehicles after a successful
   * acknowledgement.
   */
  private LoginPresenter presenter;
  private IWXAPI wxApi;
  /**
   * Tracks the remember-password checkbox; it only reaches preferences when a login succeeds.
   */
  private boolean rememberPassword;

  @Override
  protected BasePresenter bindPresenter() {
    return presenter;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.login_activity);
    // Assigned before super.onCreate so bindPresenter already returns this instance, not null, if
    // the base class asks for it there.
    presenter = new LoginPresenter(this);
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    initViews();

    // The network check runs after the views are bound, and the dialog appears only when no
    // network is available.
    if (!NetUtils.isNetworkAvailable(this)) {
      showNetworkDialog();
    }
  }

  /** 初始化数据 */
  private void initViews() {
    // 下划线
    mRegistTxt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    mForgetTxt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    mTvServiceAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    tvPrivacyPolicy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

    // 用户名
    String mobile = PrefUtils.getString("usermobile");
    mEditName.setText(mobile);

    // 密码和记住选项
    String password = PrefUtils.getString("password");
    // The remember flag is honoured only when a password is stored; for example, a stored password
    // with is_remember false leaves the field empty and the icon unselected.
    if (password.length() > 0) {
      rememberPassword = PrefUtils.getBoolean("is_remember");
      if (PrefUtils.getBoolean("is_remember")) {
        imageViewSelect.setImageResource(R.drawable.login_selected);
        mEditPassWord.setText(PrefUtils.getString("password"));
      } else {
        imageViewSelect.setImageResource(R.drawable.login_unselected);
        mEditPassWord.setText("");
      }
    } else {
      // With no stored password, rememberPassword keeps its default false, matching the unselected
      // icon.
      imageViewSelect.setImageResource(R.drawable.login_unselected);
    }
  }

  /** 设置网络 */
  private void showNetworkDialog() {
    String msg =
        this.getResources().getString(R.string.login_loginactivity_query_opennet);
    ConfirmDialog dlg =
        new ConfirmDialog(
            this,
            new LoginNetworkSettingsCallback(this),
            new LoginEmptyCallback(this),
            msg);
    dlg.show();
    dlg.setMessage(R.string.login_loginactivity_setnet);
  }

  @OnClick(R.id.txt_forget_pwd)
  public void fogetpwdClicked() { // 忘记密码
    if (ClickUtils.isFastClick(R.id.txt_forget_pwd)) {
      return;
    }
    startActivity(new Intent(LoginActivity.this, ForgetPwdActivity.class));
  }

  @OnClick(R.id.button_inside_2)
  public void loginClicked() {
    Logger.error("OneClickUtil", "loginClicked");
    if (ClickUtils.isFastClick(R.id.button_inside_2)) {
      return;
    }
    // The raw field texts are sent as typed; the outcome comes back asynchronously through
    // onLoginAck.
    presenter.submitLogin(mEditName.getText().toString(), mEditPassWord.getText().toString());
  }

  @OnClick(R.id.txt_regist)
  public void registerClicked() {// 注册
    if (ClickUtils.isFastClick(R.id.txt_regist)) {
      return;
    }
    startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
  }

  @OnClick(R.id.linearlayout_select)
  public void onSelectLayoutClicked() { // 记住密码
    if (ClickUtils.isFastClick(R.id.linearlayout_select)) {
      return;
    }
    // Toggling changes only the field and the icon; preferences are written in onLoginAck on
    // success.
    rememberPassword = !rememberPassword;
    if (rememberPassword) {
      imageViewSelect.setImageResource(R.drawable.login_selected);
    } else {
      imageViewSelect.setImageResource(R.drawable.login_unselected);
    }
  }

  @OnClick(R.id.btn_join_back2)
  public void onViewClicked() { // 返回
    if (ClickUtils.isFastClick(R.id.btn_join_back2)) {
      return;
    }
    finish();
  }

  @OnClick(R.id.iv_wechat)
  public void weChat() { // 微信登录
    if (!NumberUtils.isWeChatInstalled(this)) {
      new ToastUtil().show(LoginActivity.this, "请先安装微信");
      return;
    }
    final String APP_ID = "wx88888888"; // 填应用AppId

    // A new API object is created and registered on every tap, just before the request is sent.
    wxApi = WXAPIFactory.createWXAPI(this, APP_ID, true);
    wxApi.registerApp(APP_ID);

    /** 登录的意图 */
    SendAuth.Req req = new SendAuth.Req();
    // The scope asks for user info, and the state string is sent with the request so it can be
    // matched in the response.
    req.scope = "snsapi_userinfo";
    req.state = "wechat_sdk_demo";
    wxApi.sendReq(req);
  }

  @Override
  public void onLoginAck(LoginAckBean bean) {
    // An rc of 0 means success; any other code is handled as a failure with the bean's error
    // message.
    if (bean.getRc() == 0) {
      PrefUtils.putBoolean("is_remember", rememberPassword);
      // The user id comes from preferences, defaulting to 0 when none is stored.
      presenter.loadVehicles(PrefUtils.getLong("userid", 0L));
    } else {
      // On failure the stored password and user id are cleared, so the next launch will not
      // prefill the password.
      PrefUtils.putString("password", "");
      PrefUtils.putLong("userid", 0L);
      new ToastUtil().show(this, bean.getErrMsg());
    }
  }

  @Override
  public void onLoginDone() {
    // Reports RESULT_OK with an empty intent to whichever screen started this one for a result.
    setResult(RESULT_OK, new Intent());
    finish();
  }

  @OnClick(R.id.tv_privacy_policy)
  public void privacyPolicyClicked() { // 隐私政策
    if (ClickUtils.isFastClick(R.id.tv_privacy_policy)) {
      return;
    }
    Intent intent = new Intent(LoginActivity.this, WebUrlActivity.class);
    intent.putExtra("title", "隐私政策");
    // The base address comes from the elecvehicle.server system property when set, otherwise from
    // the built-in default, with the article path appended.
    intent.putExtra("url", System.getProperty("elecvehicle.server", "https://203.0.113.10:8083/app/") + "article?id=agreementTailing");
    startActivity(intent);
  }

  @OnClick(R.id.tv_service_agreement)
  public void serviceAgreementClicked(View view) { // 服务协议
    // Only the service agreement id is bound to this handler, so the default branch does nothing.
    switch (view.getId()) {
      case R.id.tv_service_agreement:
        if (ClickUtils.isFastClick(R.id.tv_service_agreement)) {
          return;
        }
        Intent intent = new Intent(LoginActivity.this, WebUrlActivity.class);
        intent.putExtra("title", "服务协议");
        intent.putExtra("url", System.getProperty("elecvehicle.server", "https://203.0.113.10:8083/app/") + "article?id=serviceAgreement");
        startActivity(intent);
        break;
      default:
        break;
    }
  }
}
