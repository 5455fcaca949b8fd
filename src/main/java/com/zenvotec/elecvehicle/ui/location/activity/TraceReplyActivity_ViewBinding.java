/*
 * Connects TraceReplyActivity's view fields to views found under a root view, and sends clicks on
 * the replay button to a TraceReplyClickListener. unbind clears the fields and detaches that
 * listener, and can run only once.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zenvotec.elecvehicle.R;

public class TraceReplyActivity_ViewBinding implements Unbinder {
  private TraceReplyActivity target;

  private View viewReplay;

  @UiThread
  public TraceReplyActivity_ViewBinding(TraceReplyActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TraceReplyActivity_ViewBinding(final TraceReplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when a view is missing or of the wrong type; the description
    // string names the field in that error.
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    // The replay button is looked up once and kept both as replayButton and as viewReplay, so
    // unbind can still detach its listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.btn_replay, "field 'replayButton' and method 'btn_replay_click'");
    target.replayButton = Utils.castView(view, R.id.btn_replay, "field 'replayButton'", Button.class);
    viewReplay = view;
    view.setOnClickListener(new TraceReplyClickListener(this, target));
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.process_bar, "field 'mSeekBar'", SeekBar.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTimeTextView'", TextView.class);
    target.mStartTextView = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mStartTextView'", TextView.class);
    target.mEndTextView = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mEndTextView'", TextView.class);
    target.mMileTextView = Utils.findRequiredViewAsType(source, R.id.tv_mile, "field 'mMileTextView'", TextView.class);
    target.mSpeedTextView = Utils.findRequiredViewAsType(source, R.id.text_speed, "field 'mSpeedTextView'", TextView.class);
    target.mDriveTextView = Utils.findRequiredViewAsType(source, R.id.text_drivetime, "field 'mDriveTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraceReplyActivity target = this.target;
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonLeft = null;
    target.mTitle = null;
    target.mapView = null;
    target.replayButton = null;
    target.mSeekBar = null;
    target.mTimeTextView = null;
    target.mStartTextView = null;
    target.mEndTextView = null;
    target.mMileTextView = null;
    target.mSpeedTextView = null;
    target.mDriveTextView = null;

    viewReplay.setOnClickListener(null);
    viewReplay = null;
  }
}
