/*
 * Binds MessageDetailActivity's view fields to views found by id in a source view. It also sends
 * clicks on the locate button to onViewClicked through a DebouncingOnClickListener. The
 * constructor fills every field at once, and the Utils.findRequired calls throw when an id is
 * missing or has the wrong type. unbind reverses this by clearing the fields, the click listener
 * and the target, and it throws if called a second time.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zenvotec.elecvehicle.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  private View buttonLocationView;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.aMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'aMapView'", MapView.class);
    // Looked up as a plain View first because it is both a field and a click target; castView then
    // checks its type.
    view = Utils.findRequiredView(source, R.id.button_location, "field 'buttonLocation' and method 'onViewClicked'");
    target.buttonLocation = Utils.castView(view, R.id.button_location, "field 'buttonLocation'", Button.class);
    // Kept so that unbind can detach the click listener after the target's fields are cleared.
    buttonLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mAlarmType = Utils.findRequiredViewAsType(source, R.id.alarm_type, "field 'mAlarmType'", TextView.class);
    target.mAlarmTime = Utils.findRequiredViewAsType(source, R.id.alarm_time, "field 'mAlarmTime'", TextView.class);
    target.mAlarmAddr = Utils.findRequiredViewAsType(source, R.id.alarm_addr, "field 'mAlarmAddr'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call fails the check above.
    this.target = null;

    target.mButtonLeft = null;
    target.mTitle = null;
    target.aMapView = null;
    target.buttonLocation = null;
    target.mAlarmType = null;
    target.mAlarmTime = null;
    target.mAlarmAddr = null;
    target.llInfo = null;

    buttonLocationView.setOnClickListener(null);
    buttonLocationView = null;
  }
}
