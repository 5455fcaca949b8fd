/*
 * ButterKnife binding for RideCountActivity. The constructor finds every view the activity
 * declares, writes each one into the matching activity field, and attaches click listeners to the
 * day, week and month tabs. unbind reverses all of this. The binding keeps the target and the
 * three tab views because unbind needs them to clear the fields and detach the listeners. The
 * one-argument constructor searches the window's decor view, so it must run after the content view
 * is set, and unbind may be called only once.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.zenvotec.elecvehicle.R;

public class RideCountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null first in unbind, which is how a second unbind is detected.
   */
  private RideCountActivity target;

  /**
   * The tab views are kept only so unbind can remove their click listeners.
   */
  private View viewDay;
  private View viewWeek;
  private View viewMonth;

  /**
   * Uses the decor view as the search root, so views anywhere in the window are found.
   */
  @UiThread
  public RideCountActivity_ViewBinding(RideCountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type. The quoted
   * text names the field or method in that error.
   */
  @UiThread
  public RideCountActivity_ViewBinding(final RideCountActivity target, View source) {
    this.target = target;

    View view;
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mBarchartDay = Utils.findRequiredViewAsType(source, R.id.barchart_day, "field 'mBarchartDay'", BarChart.class);
    target.mBarchartWeek = Utils.findRequiredViewAsType(source, R.id.barchart_week, "field 'mBarchartWeek'", BarChart.class);
    target.mBarchartMonth = Utils.findRequiredViewAsType(source, R.id.barchart_month, "field 'mBarchartMonth'", BarChart.class);
    // Each tab view is found once and then cast, because the same view is both a field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'mTvDay' and method 'onViewClicked'");
    target.mTvDay = Utils.castView(view, R.id.tv_day, "field 'mTvDay'", TextView.class);
    viewDay = view;
    // Each tab gets its own listener class, built with this binding and the target.
    view.setOnClickListener(new RideCountViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'mTvWeek' and method 'onViewClicked'");
    target.mTvWeek = Utils.castView(view, R.id.tv_week, "field 'mTvWeek'", TextView.class);
    viewWeek = view;
    view.setOnClickListener(new RideCountViewClickListenerAlt(this, target));
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'mTvMonth' and method 'onViewClicked'");
    target.mTvMonth = Utils.castView(view, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    viewMonth = view;
    view.setOnClickListener(new RideCountViewClickListenerExtra(this, target));
    target.mTvDayLine = Utils.findRequiredViewAsType(source, R.id.tv_day_line, "field 'mTvDayLine'", TextView.class);
    target.mTvWeekLine = Utils.findRequiredViewAsType(source, R.id.tv_week_line, "field 'mTvWeekLine'", TextView.class);
    target.mTvMonthLine = Utils.findRequiredViewAsType(source, R.id.tv_month_line, "field 'mTvMonthLine'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvRideTimeHour = Utils.findRequiredViewAsType(source, R.id.tv_ride_time_hour, "field 'mTvRideTimeHour'", TextView.class);
    target.mTvRideTimeMinu = Utils.findRequiredViewAsType(source, R.id.tv_ride_time_minu, "field 'mTvRideTimeMinu'", TextView.class);
    target.mTvRideTimeSec = Utils.findRequiredViewAsType(source, R.id.tv_ride_time_sec, "field 'mTvRideTimeSec'", TextView.class);
    target.mTvHighestSpeed = Utils.findRequiredViewAsType(source, R.id.tv_highest_speed, "field 'mTvHighestSpeed'", TextView.class);
    target.mTvRideDistance = Utils.findRequiredViewAsType(source, R.id.tv_ride_distance, "field 'mTvRideDistance'", TextView.class);
    target.mTvAverSpeed = Utils.findRequiredViewAsType(source, R.id.tv_ride_average_speed, "field 'mTvAverSpeed'", TextView.class);
    target.mTvAccountDistance = Utils.findRequiredViewAsType(source, R.id.tv_account_distance, "field 'mTvAccountDistance'", TextView.class);
    target.mTvDayNum = Utils.findRequiredViewAsType(source, R.id.tv_day_num, "field 'mTvDayNum'", TextView.class);
    // These two stay plain View, so no type check is made.
    target.mLayoutMile = Utils.findRequiredView(source, R.id.layout_mile, "field 'mLayoutMile'");
    target.mViewLine = Utils.findRequiredView(source, R.id.line, "field 'mViewLine'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RideCountActivity target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity drops its references to the views.
    target.mButtonLeft = null;
    target.mBarchartDay = null;
    target.mBarchartWeek = null;
    target.mBarchartMonth = null;
    target.mTvDay = null;
    target.mTvWeek = null;
    target.mTvMonth = null;
    target.mTvDayLine = null;
    target.mTvWeekLine = null;
    target.mTvMonthLine = null;
    target.mTvDate = null;
    target.mTvRideTimeHour = null;
    target.mTvRideTimeMinu = null;
    target.mTvRideTimeSec = null;
    target.mTvHighestSpeed = null;
    target.mTvRideDistance = null;
    target.mTvAverSpeed = null;
    target.mTvAccountDistance = null;
    target.mTvDayNum = null;
    target.mLayoutMile = null;
    target.mViewLine = null;
    target.mTitle = null;

    // Removing the listeners means the views no longer reference the listener objects, which hold
    // this binding and the target.
    viewDay.setOnClickListener(null);
    viewDay = null;
    viewWeek.setOnClickListener(null);
    viewWeek = null;
    viewMonth.setOnClickListener(null);
    viewMonth = null;
  }
}
