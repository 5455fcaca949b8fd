/*
 * Connects VehicleInfoActivity's view fields and click methods to views found under a root view,
 * by default the window's decor view. The constructor looks up each required view by id and
 * assigns it into the activity, then attaches debouncing click listeners for the rename button and
 * both share buttons. It keeps those three views so unbind can detach their listeners. unbind
 * clears every field and listener and works once; a second call throws IllegalStateException.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.framework.view.CornerListView;

public class VehicleInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private VehicleInfoActivity target;
  private View setNameView;
  private View shareView;
  private View noReasonShareView;

  /**
   * Looks views up from the decor view, so it only finds them after the activity has called
   * setContentView.
   */
  @UiThread
  public VehicleInfoActivity_ViewBinding(VehicleInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleInfoActivity_ViewBinding(VehicleInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is missing from the layout or
    // the view has a different type.
    target.tvLpn = Utils.findRequiredViewAsType(source, R.id.tv_lpn, "field 'tvLpn'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.tvSim = Utils.findRequiredViewAsType(source, R.id.tv_sim, "field 'tvSim'", TextView.class);
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.tvVehType = Utils.findRequiredViewAsType(source, R.id.tv_vehType, "field 'tvVehType'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", CornerListView.class);
    target.mShareLayout = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'mShareLayout'", RelativeLayout.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_nodata_share, "field 'mNoDataLayout'", RelativeLayout.class);
    target.mTvVehName = Utils.findRequiredViewAsType(source, R.id.tv_vehName, "field 'mTvVehName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_set_veh_name, "method 'setVehName'");
    setNameView = view;
    // The debouncing listener drops clicks that arrive in quick succession before passing one to
    // the activity method.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setVehName();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'vehicleShare'");
    shareView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vehicleShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nopeason_share, "method 'vehicleNodataShare'");
    noReasonShareView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vehicleNodataShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleInfoActivity target = this.target;
    // Clearing target before anything else makes any later unbind fail at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLpn = null;
    target.tvVin = null;
    target.tvSim = null;
    target.mButtonLeft = null;
    target.mTitle = null;
    target.tvVehType = null;
    target.mListView = null;
    target.mShareLayout = null;
    target.mNoDataLayout = null;
    target.mTvVehName = null;

    // Removing the listeners stops the buttons from keeping a reference to the activity through
    // the anonymous classes.
    setNameView.setOnClickListener(null);
    setNameView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    noReasonShareView.setOnClickListener(null);
    noReasonShareView = null;
  }
}
