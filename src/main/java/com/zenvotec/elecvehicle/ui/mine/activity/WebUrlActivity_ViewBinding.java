/*
 * Assigns WebUrlActivity's four view fields from a root view, by default the window's decor view,
 * and clears them in unbind(). No listeners are attached here; the back button's listener is set
 * by the activity itself.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotec.elecvehicle.R;

public class WebUrlActivity_ViewBinding implements Unbinder {
  private WebUrlActivity target;

  @UiThread
  public WebUrlActivity_ViewBinding(WebUrlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebUrlActivity_ViewBinding(WebUrlActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webshow, "field 'mWebView'", WebView.class);
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    // TitleView is found as a plain View because the activity only changes its visibility.
    target.TitleView = Utils.findRequiredView(source, R.id.view_commontitle, "field 'TitleView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WebUrlActivity target = this.target;
    // target doubles as the bound flag, so a second unbind() finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mButtonLeft = null;
    target.mTitle = null;
    target.TitleView = null;
  }
}
