/*
 * Binds ControllerVehPwdAgainActivity's title bar, notice text, four indicator images and ten
 * keypad layouts, then attaches listeners to the retry and delete buttons. The ids match those of
 * the first entry screen's binding because both activities inflate the same layout. Lookups are
 * required, so any missing id or mismatched view type fails during construction. unbind reverses
 * every assignment and both listeners, and throws if called again.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotec.elecvehicle.R;

public class ControllerVehPwdAgainActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind tests it to reject a second call.
   */
  private ControllerVehPwdAgainActivity target;

  /**
   * Kept only for unbind, because the retry and delete views are not stored as activity fields.
   */
  private View viewTvRetry;

  private View viewTvDelete;

  @UiThread
  public ControllerVehPwdAgainActivity_ViewBinding(ControllerVehPwdAgainActivity target) {
    // Searches from the decor view, which holds the inflated content only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ControllerVehPwdAgainActivity_ViewBinding(final ControllerVehPwdAgainActivity target,
      View source) {
    this.target = target;

    View view;
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mIvInputOne = Utils.findRequiredViewAsType(source, R.id.iv_input_one, "field 'mIvInputOne'", ImageView.class);
    target.mIvInputTwo = Utils.findRequiredViewAsType(source, R.id.iv_input_two, "field 'mIvInputTwo'", ImageView.class);
    target.mIvInputThree = Utils.findRequiredViewAsType(source, R.id.iv_input_three, "field 'mIvInputThree'", ImageView.class);
    target.mIvInputFour = Utils.findRequiredViewAsType(source, R.id.iv_input_four, "field 'mIvInputFour'", ImageView.class);
    // Keypad layouts are bound here as fields only; their digit listeners are attached later by
    // the activity's initKeypad.
    target.mRlytOne = Utils.findRequiredViewAsType(source, R.id.rlyt_one, "field 'mRlytOne'", RelativeLayout.class);
    target.mRlytTwo = Utils.findRequiredViewAsType(source, R.id.rlyt_two, "field 'mRlytTwo'", RelativeLayout.class);
    target.mRlytThree = Utils.findRequiredViewAsType(source, R.id.rlyt_three, "field 'mRlytThree'", RelativeLayout.class);
    target.mRlytFour = Utils.findRequiredViewAsType(source, R.id.rlyt_four, "field 'mRlytFour'", RelativeLayout.class);
    target.mRlytFive = Utils.findRequiredViewAsType(source, R.id.rlyt_five, "field 'mRlytFive'", RelativeLayout.class);
    target.mRlytSix = Utils.findRequiredViewAsType(source, R.id.rlyt_six, "field 'mRlytSix'", RelativeLayout.class);
    target.mRlytSeven = Utils.findRequiredViewAsType(source, R.id.rlyt_seven, "field 'mRlytSeven'", RelativeLayout.class);
    target.mRlytEight = Utils.findRequiredViewAsType(source, R.id.rlyt_eight, "field 'mRlytEight'", RelativeLayout.class);
    target.mRlytNine = Utils.findRequiredViewAsType(source, R.id.rlyt_nine, "field 'mRlytNine'", RelativeLayout.class);
    target.mRlytZero = Utils.findRequiredViewAsType(source, R.id.rlyt_zero, "field 'mRlytZero'", RelativeLayout.class);
    // Fetched without a type, since only the click target is needed, not a typed field.
    view = Utils.findRequiredView(source, R.id.tv_retry, "method 'reTry'");
    viewTvRetry = view;
    view.setOnClickListener(new ControllerVehPwdAgainRetryListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'delete'");
    viewTvDelete = view;
    view.setOnClickListener(new ControllerVehPwdAgainDeleteListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ControllerVehPwdAgainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The instance field is nulled before the activity's fields are cleared, so an exception
    // partway through still leaves the binding marked as spent.
    this.target = null;

    target.mButtonLeft = null;
    target.mTitle = null;
    target.mTvNotice = null;
    target.mIvInputOne = null;
    target.mIvInputTwo = null;
    target.mIvInputThree = null;
    target.mIvInputFour = null;
    target.mRlytOne = null;
    target.mRlytTwo = null;
    target.mRlytThree = null;
    target.mRlytFour = null;
    target.mRlytFive = null;
    target.mRlytSix = null;
    target.mRlytSeven = null;
    target.mRlytEight = null;
    target.mRlytNine = null;
    target.mRlytZero = null;

    // The listeners were built with this binding and the activity as arguments; removing them here
    // stops further clicks reaching the activity.
    viewTvRetry.setOnClickListener(null);
    viewTvRetry = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
  }
}
