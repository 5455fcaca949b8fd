/*
 * Looks up the picker activity's views by id, assigns them to its fields, and routes the confirm
 * label's click to a listener. unbind clears all of this again. The one-argument constructor uses
 * the window's decor view as the root for the lookups.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zenvotec.elecvehicle.R;

public class ChoosePointMapActivity_ViewBinding implements Unbinder {
  private ChoosePointMapActivity target;

  private View sureView;

  @UiThread
  public ChoosePointMapActivity_ViewBinding(ChoosePointMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePointMapActivity_ViewBinding(final ChoosePointMapActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or has the wrong type. The
    // quoted text names the field in the error message.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.mTextAddr = Utils.findRequiredViewAsType(source, R.id.text_addr, "field 'mTextAddr'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.text_sure, "field 'mTextSure' and method 'onSureTextClickListener'");
    target.mTextSure = Utils.castView(view, R.id.text_sure, "field 'mTextSure'", TextView.class);
    // The confirm view is kept so that unbind can detach its click listener.
    sureView = view;
    view.setOnClickListener(new ChoosePointSureClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePointMapActivity target = this.target;
    // Calling unbind a second time throws, because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.mButtonLeft = null;
    target.mTitle = null;
    target.mTextAddr = null;
    target.mTextSure = null;

      // Removing the listener stops the view from keeping the activity reachable through it.
      sureView.setOnClickListener(null);
      sureView = null;
  }
}
