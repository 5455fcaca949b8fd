/*
 * Connects FaultDetailActivity's fields to views in its layout and routes clicks on the location
 * button to its onViewClicked. The constructors look up each required view and store it in the
 * target, by default searching the window's decor view. unbind later reverses every assignment.
 * The instance holds the target only between construction and unbind, so each binding can be
 * undone exactly once.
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

public class FaultDetailActivity_ViewBinding implements Unbinder {
  private FaultDetailActivity target;

  private View viewButtonLocation;

  @UiThread
  public FaultDetailActivity_ViewBinding(FaultDetailActivity target) {
    // Searching the decor view means setContentView must already have run, or the required lookups
    // throw instead of returning null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaultDetailActivity_ViewBinding(final FaultDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.aMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'aMapView'", MapView.class);
    // The location button is fetched once as a plain View, so the same reference fills
    // buttonLocation and is kept in viewButtonLocation for detaching its listener later.
    view = Utils.findRequiredView(source, R.id.button_location, "field 'buttonLocation' and method 'onViewClicked'");
    target.buttonLocation = Utils.castView(view, R.id.button_location, "field 'buttonLocation'", Button.class);
    viewButtonLocation = view;
    // Clicks pass through ButterKnife's debouncing listener, which filters rapid repeats before
    // target.onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.faultType = Utils.findRequiredViewAsType(source, R.id.fault_type, "field 'faultType'", TextView.class);
    target.faultDesc = Utils.findRequiredViewAsType(source, R.id.fault_desc, "field 'faultDesc'", TextView.class);
    target.faultSolution = Utils.findRequiredViewAsType(source, R.id.fault_solution, "field 'faultSolution'", TextView.class);
    target.faultAddr = Utils.findRequiredViewAsType(source, R.id.fault_addr, "field 'faultAddr'", TextView.class);
    target.faultTime = Utils.findRequiredViewAsType(source, R.id.fault_time, "field 'faultTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaultDetailActivity target = this.target;
    // A second unbind throws rather than repeating silently, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonLeft = null;
    target.mTitle = null;
    target.aMapView = null;
    target.buttonLocation = null;
    target.faultType = null;
    target.faultDesc = null;
    target.faultSolution = null;
    target.faultAddr = null;
    target.faultTime = null;

    // Removing the listener releases the anonymous listener, which holds a reference to the
    // activity.
    viewButtonLocation.setOnClickListener(null);
    viewButtonLocation = null;
  }
}
