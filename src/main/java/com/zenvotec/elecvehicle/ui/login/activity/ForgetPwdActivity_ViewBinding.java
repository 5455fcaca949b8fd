/*
 * Connects ForgetPwdActivity's annotated fields to views in its layout and installs click
 * listeners on the send-code and submit buttons. The constructor looks up each required id in the
 * source view and casts it to the field's type. It keeps the two clickable views so that unbind
 * can later detach their listeners and null every field. unbind may run only once per binding.
 */
package com.zenvotec.elecvehicle.ui.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotec.elecvehicle.R;

/** 忘记密码 */
public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks the binding as already released.
   */
  private ForgetPwdActivity target;

  private View sendSmsView;
  private View submitView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // With only the activity given, lookups start from its window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field when the id is missing from the
    // layout or the view has another type.
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEtPhone'", EditText.class);
    target.mEtSms = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEtSms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_regist_send_sms, "field 'mBtnSendSms' and method 'onViewClicked'");
    target.mBtnSendSms = Utils.castView(view, R.id.button_regist_send_sms, "field 'mBtnSendSms'", Button.class);
    // Kept only so that unbind can remove the listener installed on the next line.
    sendSmsView = view;
    view.setOnClickListener(new ForgetPwdSmsClickListener(this, target));
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_forget_pwd, "field 'mEtNewPassword'", EditText.class);
    target.mEtConfirm = Utils.findRequiredViewAsType(source, R.id.edit_forget_ensure_pwd, "field 'mEtConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_forgetpwdactivity_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.button_forgetpwdactivity_submit, "field 'mBtnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new ForgetPwdSubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonLeft = null;
    target.mTitle = null;
    target.mEtPhone = null;
    target.mEtSms = null;
    target.mBtnSendSms = null;
    target.mEtNewPassword = null;
    target.mEtConfirm = null;
    target.mBtnSubmit = null;

    // Setting the listener to null lets the view drop the listener object, which was built with
    // the activity. The saved reference is then cleared too.
    sendSmsView.setOnClickListener(null);
    sendSmsView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
