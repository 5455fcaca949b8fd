/*
 * Wires ChangePasswordActivity's annotated fields and its submit click. The constructor looks up
 * each view by id under a root view and stores it in the activity, and unbind undoes that. The
 * submit button is also kept in submitView so unbind can detach its listener after the activity's
 * fields are cleared.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotec.elecvehicle.R;
import com.yx.framework.views.LimitEditText;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    private ChangePasswordActivity target;

    private View submitView;

    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        // Uses the window's decor view as the lookup root, so every id must be present in the
        // layout the activity has already set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type, and
        // names the quoted field in the message, so a layout change that drops an id fails at bind
        // time.
        target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.edt_original_password, "field 'mPassword'", LimitEditText.class);
        target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_chang_password, "field 'mNewPassword'", LimitEditText.class);
        target.mConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edt_chang_password1, "field 'mConfirmPassword'", LimitEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_changepassword, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_changepassword, "field 'mBtnSubmit'", Button.class);
        submitView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first one; onViewClicked then applies its own fast-click check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mButtonLeft = null;
        target.mTitle = null;
        target.mPassword = null;
        target.mNewPassword = null;
        target.mConfirmPassword = null;
        target.mBtnSubmit = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
