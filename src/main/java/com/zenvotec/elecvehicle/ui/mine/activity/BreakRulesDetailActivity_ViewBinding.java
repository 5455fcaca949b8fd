/*
 * Binds BreakRulesDetailActivity's views by layout id and wires the location button to
 * onViewClicked through a debouncing click listener; unbind undoes all of it. The single-argument
 * constructor searches the activity window's decor view, so it has to run after setContentView.
 * The left button is only looked up here, because the activity sets its own listener in
 * setupTitleBar.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zenvotec.elecvehicle.R;

public class BreakRulesDetailActivity_ViewBinding implements Unbinder {
  private BreakRulesDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener this binding installed.
   */
  private View buttonLocationView;

  @UiThread
  public BreakRulesDetailActivity_ViewBinding(BreakRulesDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BreakRulesDetailActivity_ViewBinding(final BreakRulesDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has the wrong type, and the
    // description string names the field in the error.
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.aMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'aMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.button_location, "field 'buttonLocation' and method 'onViewClicked'");
    target.buttonLocation = Utils.castView(view, R.id.button_location, "field 'buttonLocation'", Button.class);
    buttonLocationView = view;
    // The debouncing listener filters out rapid repeat clicks before onViewClicked runs its own
    // ClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.breakRulesType = Utils.findRequiredViewAsType(source, R.id.break_rules_type, "field 'breakRulesType'", TextView.class);
    target.breakRulesTime = Utils.findRequiredViewAsType(source, R.id.break_rules_time, "field 'breakRulesTime'", TextView.class);
    target.breakRulesAddr = Utils.findRequiredViewAsType(source, R.id.break_rules_addr, "field 'breakRulesAddr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BreakRulesDetailActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonLeft = null;
    target.mTitle = null;
    target.aMapView = null;
    target.buttonLocation = null;
    target.breakRulesType = null;
    target.breakRulesTime = null;
    target.breakRulesAddr = null;

    // The anonymous listener captured target, so it is detached to stop the button from holding
    // the activity.
    buttonLocationView.setOnClickListener(null);
    buttonLocationView = null;
  }
}
