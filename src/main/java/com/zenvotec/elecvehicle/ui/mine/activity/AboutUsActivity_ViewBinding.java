/*
 * Binding for the about screen. The constructor looks up each required view in the source, assigns
 * the activity's fields and attaches the row listeners. unbind reverses this once.
 * findRequiredView fails if an id is missing from the layout, and its message names the field or
 * method.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotec.elecvehicle.R;

/**
 * Binds the about-us views and wires the hotline to onTelClicked and the agreement to
 * onViewClicked.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  private View viewTel;
  private View viewAgreement;

  @UiThread
  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // The source defaults to the window's decor view, so every id in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
    this.target = target;

    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    viewTel = Utils.findRequiredView(source, R.id.tv_tel, "method 'onTelClicked'");
    // The listener gets both this binding and the activity. onTelClicked still does its own
    // fast-click check.
    viewTel.setOnClickListener(new AboutUsTelListener(this, target));
    viewAgreement = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    viewAgreement.setOnClickListener(new AboutUsViewClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonLeft = null;
    target.mTitle = null;
    target.mIvLogo = null;
    target.mTvVersion = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the activity.
    viewTel.setOnClickListener(null);
    viewTel = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
  }
}
