/*
 * Fills SetNickNameActivity's title bar, nickname field and submit handler from the layout, and
 * later releases them. The constructor assigns the activity's three fields from source. It
 * attaches the submit listener and keeps that view so unbind can detach it. unbind clears the
 * fields and the listener and throws if it has already run.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotec.elecvehicle.R;

public class SetNickNameActivity_ViewBinding implements Unbinder {
  private SetNickNameActivity target;

  private View btnSubmitView;

  @UiThread
  public SetNickNameActivity_ViewBinding(SetNickNameActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNickNameActivity_ViewBinding(final SetNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.mEtNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'mEtNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new SetNickNameViewClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind stops at the check
    // above.
    this.target = null;

    target.mButtonLeft = null;
    target.mTitle = null;
    target.mEtNickName = null;

    btnSubmitView.setOnClickListener(null);
    // Dropping the view reference as well means this object no longer holds the layout after
    // unbinding.
    btnSubmitView = null;
  }
}
