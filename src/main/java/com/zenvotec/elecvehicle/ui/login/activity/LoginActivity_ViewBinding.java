/*
 * Binds LoginActivity's view fields and wires its eight click targets. The constructor finds each
 * required id in the source view, casts it where the field has a concrete type, and keeps every
 * clicked view in its own field so that unbind can detach the listeners later. The login button
 * and the WeChat icon get listeners but no activity field. unbind clears the activity's fields,
 * then the listeners, and may run only once.
 */
package com.zenvotec.elecvehicle.ui.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotec.elecvehicle.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings are already released.
   */
  private LoginActivity target;

  /**
   * One field per clickable view; each is used only by unbind to detach its listener.
   */
  private View backView;
  private View registerView;
  private View forgetPwdView;
  private View selectLayoutView;
  private View serviceAgreementView;
  private View privacyPolicyView;
  private View loginButtonView;
  private View weChatView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the activity's decor view as the lookup root, so the content view must be set first, as
    // LoginActivity does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    View view;
    // When an id is absent, the required-view lookups fail with a message naming the field or
    // method, and castView fails when the view has another type.
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    target.mEditPassWord = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mEditPassWord'", EditText.class);
    // The view variable is reused for each clickable view. The view is found, assigned to the
    // activity field, saved for unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.btn_join_back2, "field 'btn_back' and method 'onViewClicked'");
    target.btn_back = Utils.castView(view, R.id.btn_join_back2, "field 'btn_back'", Button.class);
    backView = view;
    view.setOnClickListener(new LoginViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.txt_regist, "field 'mRegistTxt' and method 'registerClicked'");
    target.mRegistTxt = Utils.castView(view, R.id.txt_regist, "field 'mRegistTxt'", TextView.class);
    registerView = view;
    view.setOnClickListener(new LoginRegisterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.txt_forget_pwd, "field 'mForgetTxt' and method 'fogetpwdClicked'");
    target.mForgetTxt = Utils.castView(view, R.id.txt_forget_pwd, "field 'mForgetTxt'", TextView.class);
    forgetPwdView = view;
    view.setOnClickListener(new LoginForgetPwdClickListener(this, target));
    target.imageViewSelect = Utils.findRequiredViewAsType(source, R.id.image_select, "field 'imageViewSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linearlayout_select, "field 'mSelectLayout' and method 'onSelectLayoutClicked'");
    // mSelectLayout is declared as a plain View, so no cast is needed.
    target.mSelectLayout = view;
    selectLayoutView = view;
    view.setOnClickListener(new LoginSelectLayoutClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_service_agreement, "field 'mTvServiceAgreement' and method 'serviceAgreementClicked'");
    target.mTvServiceAgreement = Utils.castView(view, R.id.tv_service_agreement, "field 'mTvServiceAgreement'", TextView.class);
    serviceAgreementView = view;
    view.setOnClickListener(new LoginServiceAgreementClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'privacyPolicyClicked'");
    target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    privacyPolicyView = view;
    view.setOnClickListener(new LoginPrivacyPolicyClickListener(this, target));
    // No activity field exists for this button; only the listener is installed, and the saved
    // reference lets unbind remove it.
    view = Utils.findRequiredView(source, R.id.button_inside_2, "method 'loginClicked'");
    loginButtonView = view;
    view.setOnClickListener(new LoginButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'weChat'");
    weChatView = view;
    view.setOnClickListener(new LoginWeChatClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws, so the binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditName = null;
    target.mEditPassWord = null;
    target.btn_back = null;
    target.mRegistTxt = null;
    target.mForgetTxt = null;
    target.imageViewSelect = null;
    target.mSelectLayout = null;
    target.mTvServiceAgreement = null;
    target.tvPrivacyPolicy = null;

    // Setting each listener to null lets the views drop the listener objects, which were built
    // with the activity. Each saved view reference is cleared as well.
    backView.setOnClickListener(null);
    backView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    selectLayoutView.setOnClickListener(null);
    selectLayoutView = null;
    serviceAgreementView.setOnClickListener(null);
    serviceAgreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    weChatView.setOnClickListener(null);
    weChatView = null;
  }
}
