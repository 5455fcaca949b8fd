/*
 * Binds NetWorksDetailActivity's views. The constructor looks up mTitle and aMapView under a
 * source view and attaches a BackClickListener to the left button. unbind clears those fields and
 * the listener, and can run only once.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zenvotec.elecvehicle.R;

/**
 * Description    :网点详情
 *
 */
public class NetWorksDetailActivity_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private NetWorksDetailActivity target;

  private View backView;

  @UiThread
  public NetWorksDetailActivity_ViewBinding(NetWorksDetailActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetWorksDetailActivity_ViewBinding(final NetWorksDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the quoted binding if the id is absent or has
    // another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.aMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'aMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.button_left, "method 'back'");
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    NetWorksDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.aMapView = null;

    // Drops the click listener so the button no longer refers to this binding.
    backView.setOnClickListener(null);
    backView = null;
  }
}
