/*
 * Wires BattDetailActivity's annotated fields to views found under a root view, attaches the score
 * layout's click handler, and undoes both in unbind. The constructor looks up each id and stores
 * the view in the activity's field. It keeps the activity and the score layout so that unbind can
 * clear the fields, detach the listener and drop its own references. Binding must happen before
 * any use of the fields, and unbind may run only once per binding.
 */
package com.zenvotec.elecvehicle.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.zenvotec.elecvehicle.R;

public class BattDetailActivity_ViewBinding implements Unbinder {
  private BattDetailActivity activity;
  private View layoutScoreView;

  @UiThread
  public BattDetailActivity_ViewBinding(final BattDetailActivity target) {
    // The one-argument form searches the whole window, using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    final BattDetailActivity activity = this.activity;
    if (activity == null) {
      // Clearing activity first makes a second unbind throw instead of repeating the work.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.mButtonLeft = null;
    activity.mTitle = null;
    activity.mTextBatt = null;
    activity.mTextEndurance = null;
    activity.mTextCurBatt = null;
    activity.mTextCircle = null;
    activity.mTextTemp = null;
    activity.mTextScore = null;
    activity.mTextTimeLength = null;
    activity.mLineChartBatt = null;
    layoutScoreView.setOnClickListener(null);
    layoutScoreView = null;
  }

  @UiThread
  public BattDetailActivity_ViewBinding(final BattDetailActivity target, final View source) {
    this.activity = target;
    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type, so a layout change surfaces here rather than as a later null.
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.mTextBatt = Utils.findRequiredViewAsType(source, R.id.text_batt, "field 'mTextBatt'", TextView.class);
    target.mTextEndurance = Utils.findRequiredViewAsType(source, R.id.text_endurance, "field 'mTextEndurance'", TextView.class);
    target.mTextCurBatt = Utils.findRequiredViewAsType(source, R.id.text_cur_batt, "field 'mTextCurBatt'", TextView.class);
    target.mTextCircle = Utils.findRequiredViewAsType(source, R.id.text_cur_circle, "field 'mTextCircle'", TextView.class);
    target.mTextTemp = Utils.findRequiredViewAsType(source, R.id.text_temp, "field 'mTextTemp'", TextView.class);
    target.mTextScore = Utils.findRequiredViewAsType(source, R.id.text_score, "field 'mTextScore'", TextView.class);
    target.mTextTimeLength = Utils.findRequiredViewAsType(source, R.id.text_timelength, "field 'mTextTimeLength'", TextView.class);
    target.mLineChartBatt = Utils.findRequiredViewAsType(source, R.id.lineChart_batt, "field 'mLineChartBatt'", LineChart.class);
    // The score layout is kept in a field only so that unbind can remove its listener.
    final View view = Utils.findRequiredView(source, R.id.layout_score, "method 'onViewClicked'");
    layoutScoreView = view;
    view.setOnClickListener(new BattDetailClickListener(this, target));
  }
}
