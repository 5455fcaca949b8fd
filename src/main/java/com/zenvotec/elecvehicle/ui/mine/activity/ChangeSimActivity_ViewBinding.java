/*
 * Binds ChangeSimActivity's views and routes both the SMS and confirm buttons to one
 * onViewClicked(View) handler, which branches on the id of the clicked view. The constructor finds
 * each view under a root and assigns it to the activity's package-visible fields. unbind nulls
 * those fields and detaches the two click listeners, which it reaches through smsView and
 * confirmView.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotec.elecvehicle.R;

public class ChangeSimActivity_ViewBinding implements Unbinder {
    private ChangeSimActivity target;

    private View smsView;
    private View confirmView;

    @UiThread
    public ChangeSimActivity_ViewBinding(ChangeSimActivity target) {
        // Uses the activity window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeSimActivity_ViewBinding(final ChangeSimActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is absent or the view has the wrong type, naming the
        // field in the message, so a layout that loses one of these ids fails here at bind time.
        target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
        target.tvOldPhone = Utils.findRequiredViewAsType(source, R.id.tv_old_phone, "field 'tvOldPhone'", TextView.class);
        target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_sms, "field 'btnSms' and method 'onViewClicked'");
        target.btnSms = Utils.castView(view, R.id.btn_sms, "field 'btnSms'", Button.class);
        smsView = view;
        // Passes the clicked view on so onViewClicked can tell btn_sms from btn_confirm by id; the
        // debouncing base class also ignores a second click until the first has been handled on
        // the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeSimActivity target = this.target;
        // A second unbind throws here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mButtonLeft = null;
        target.mTitle = null;
        target.tvOldPhone = null;
        target.etNewPhone = null;
        target.etCode = null;
        target.btnSms = null;
        target.btnConfirm = null;

        // The listeners are detached through the saved views, because the activity's button fields
        // have just been set to null.
        smsView.setOnClickListener(null);
        smsView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
