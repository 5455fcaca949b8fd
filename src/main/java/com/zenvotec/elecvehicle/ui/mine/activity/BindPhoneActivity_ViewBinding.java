/*
 * Binding for the bind-phone screen. The constructor fills the three view fields from the source
 * and puts a BindPhoneClickListener on the change button. unbind undoes both, once.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotec.elecvehicle.R;

/**
 * Binds the bind-phone views and wires the change button to onViewClicked.
 */
public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View viewChangePhone;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // The source defaults to the window's decor view, so every id in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    viewChangePhone = Utils.findRequiredView(source, R.id.btn_change_phone, "method 'onViewClicked'");
    viewChangePhone.setOnClickListener(new BindPhoneClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonLeft = null;
    target.mTitle = null;
    target.mTvPhone = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the activity.
    viewChangePhone.setOnClickListener(null);
    viewChangePhone = null;
  }
}
