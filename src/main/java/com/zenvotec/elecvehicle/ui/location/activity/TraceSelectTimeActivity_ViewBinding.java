/*
 * Binds TraceSelectTimeActivity's three text fields and attaches click listeners to four views:
 * start time, end time, the query button and the back button. Each clickable view is also kept in
 * its own field, so unbind can remove its listener after the activity's fields are cleared.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotec.elecvehicle.R;

public class TraceSelectTimeActivity_ViewBinding implements Unbinder {
  private TraceSelectTimeActivity target;

  private View viewStartTime;

  private View viewEndTime;

  private View viewQuery;

  private View viewLeft;

  @UiThread
  public TraceSelectTimeActivity_ViewBinding(TraceSelectTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TraceSelectTimeActivity_ViewBinding(final TraceSelectTimeActivity target, View source) {
    this.target = target;

    View view;
    // The two time views are both fields and click targets, so a single lookup feeds both roles.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onStartTimeClickListener'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    viewStartTime = view;
    view.setOnClickListener(new TraceSelectStartTimeListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onEndTimeClickListener'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new TraceSelectEndTimeListener(this, target));
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitleText'", TextView.class);
    // The query and back buttons have no field in the activity; they are looked up only to attach
    // listeners.
    view = Utils.findRequiredView(source, R.id.button_query, "method 'onQueryClickListener'");
    viewQuery = view;
    view.setOnClickListener(new TraceSelectQueryListener(this, target));
    view = Utils.findRequiredView(source, R.id.button_left, "method 'onLeftClickListener'");
    viewLeft = view;
    view.setOnClickListener(new TraceSelectTimeLeftClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TraceSelectTimeActivity target = this.target;
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTitleText = null;

    // Listeners are removed through the stored views, since the activity's fields are already null
    // at this point.
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewQuery.setOnClickListener(null);
    viewQuery = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
