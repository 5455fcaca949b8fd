/*
 * Binding for the control password settings screen. The constructor fills the back button, title
 * and password switch fields. It then hangs an anonymous debounced listener on btn_change_pwd that
 * calls changePwd. unbind clears all of this, once.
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
import com.yx.framework.views.SwitchView;

/**
 * Binds the control password settings views and wires the change-password row to changePwd.
 */
public class ControllerVehPwdChangeActivity_ViewBinding implements Unbinder {
  private ControllerVehPwdChangeActivity target;

  private View viewChangePwd;

  @UiThread
  public ControllerVehPwdChangeActivity_ViewBinding(ControllerVehPwdChangeActivity target) {
    // The source defaults to the window's decor view, so every id in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ControllerVehPwdChangeActivity_ViewBinding(final ControllerVehPwdChangeActivity target, View source) {
    this.target = target;

    View view;
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.mStIsWitoutPwd = Utils.findRequiredViewAsType(source, R.id.st_controller_iswithou_pwd, "field 'mStIsWitoutPwd'", SwitchView.class);
    view = Utils.findRequiredView(source, R.id.btn_change_pwd, "method 'changePwd'");
    // The view is kept so that unbind can detach its listener.
    viewChangePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the captured final parameter, not the field. A click would still reach the
        // activity after unbind clears this.target, which is why unbind removes the listener.
        target.changePwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ControllerVehPwdChangeActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonLeft = null;
    target.mTitle = null;
    target.mStIsWitoutPwd = null;

    // The listener is removed before the reference is dropped.
    viewChangePwd.setOnClickListener(null);
    viewChangePwd = null;
  }
}
