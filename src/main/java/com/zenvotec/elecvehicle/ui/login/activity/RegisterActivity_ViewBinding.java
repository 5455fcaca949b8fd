/*
 * ButterKnife-style view binding for RegisterActivity. The constructor finds each required view in
 * the source view, casts it and stores it in the activity's fields. It also connects the send-SMS
 * and submit buttons to debounced listeners that both call RegisterActivity.onViewClicked(View).
 * Those two views are kept here so unbind can detach their listeners. unbind may run once: it
 * drops the target, nulls every bound field and removes both listeners, and a second call throws
 * IllegalStateException.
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

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    private View sendSmsView;

    private View submitView;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Binding against the window's decor view searches the whole activity layout, so the
        // content view must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.edit_regist_phone, "field 'mEtPhone'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.edit_regist_code, "field 'mEtCode'", EditText.class);
        // A missing id makes findRequiredView throw. The description string is what appears in
        // that error message.
        view = Utils.findRequiredView(source, R.id.button_regist_send_sms, "field 'mBtnSmscode' and method 'onViewClicked'");
        target.mBtnSmscode = Utils.castView(view, R.id.button_regist_send_sms, "field 'mBtnSmscode'", Button.class);
        // Kept so unbind can remove the click listener, which holds references to both this
        // binding and the activity.
        sendSmsView = view;
        view.setOnClickListener(new RegisterSendSmsClickListener(this, target));
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.edit_regist_pwd, "field 'mEtPassword'", EditText.class);
        target.mEtConfirm = Utils.findRequiredViewAsType(source, R.id.edit_regist_ensure_pwd, "field 'mEtConfirm'", EditText.class);
        view = Utils.findRequiredView(source, R.id.button_regist_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.button_regist_submit, "field 'mBtnSubmit'", Button.class);
        submitView = view;
        view.setOnClickListener(new RegisterSubmitClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mButtonLeft = null;
        target.mTitle = null;
        target.mEtPhone = null;
        target.mEtCode = null;
        target.mBtnSmscode = null;
        target.mEtPassword = null;
        target.mEtConfirm = null;
        target.mBtnSubmit = null;

        sendSmsView.setOnClickListener(null);
        sendSmsView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
