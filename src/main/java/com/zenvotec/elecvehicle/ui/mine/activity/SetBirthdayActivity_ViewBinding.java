/*
 * Fills SetBirthdayActivity's view fields and click handlers from the layout, and clears them
 * again. The constructor looks up the back button, title, date label and the two clickable views
 * under source. It keeps the clickable views so that unbind can detach their listeners. unbind
 * nulls the activity's fields and its own, and refuses to run a second time.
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

public class SetBirthdayActivity_ViewBinding implements Unbinder {
  private SetBirthdayActivity target;

  private View llBirView;

  private View btnSubmitView;

  @UiThread
  public SetBirthdayActivity_ViewBinding(SetBirthdayActivity target) {
    // Searches under the window's decor view, so setContentView must already have run, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetBirthdayActivity_ViewBinding(final SetBirthdayActivity target, View source) {
    this.target = target;

    View view;
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.mTvBir = Utils.findRequiredViewAsType(source, R.id.tv_bir, "field 'mTvBir'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bir, "method 'onViewClicked'");
    // The row and the submit button are kept in fields only so that unbind can remove their
    // listeners later.
    llBirView = view;
    view.setOnClickListener(new SetBirthdayTapListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new SetBirthdayClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SetBirthdayActivity target = this.target;
    // A second unbind fails here with a clear message instead of calling setOnClickListener on
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call stops at the check above.
    this.target = null;

    target.mButtonLeft = null;
    target.mTitle = null;
    target.mTvBir = null;

    llBirView.setOnClickListener(null);
    llBirView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
