/*
 * Binds VehicleChooseListActivity's list, title buttons, title text, placeholder and count text by
 * id. List item clicks are forwarded to its onItemClick(int) with only the position. unbind clears
 * the bound fields, removes the item click listener and may run only once.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotec.elecvehicle.R;

public class VehicleChooseListActivity_ViewBinding implements Unbinder {
  private VehicleChooseListActivity target;

  /**
   * Kept so unbind can detach the item click listener.
   */
  private View listViewBinding;

  @UiThread
  public VehicleChooseListActivity_ViewBinding(VehicleChooseListActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleChooseListActivity_ViewBinding(final VehicleChooseListActivity target, View source) {
    this.target = target;

    View view;
    // The list is required: a layout without this id makes binding throw, with a message naming
    // the field and the click method.
    view = Utils.findRequiredView(source, R.id.listview, "field 'mListView' and method 'onItemClick'");
    target.mListView = Utils.castView(view, R.id.listview, "field 'mListView'", ListView.class);
    listViewBinding = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the row position is passed on; the clicked view and row id are dropped.
        target.onItemClick(p2);
      }
    });
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mButtonRight = Utils.findRequiredViewAsType(source, R.id.button_right, "field 'mButtonRight'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.mRlNocar = Utils.findRequiredViewAsType(source, R.id.rlyt_no_car, "field 'mRlNocar'", RelativeLayout.class);
    target.mTvVehicleNum = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_num, "field 'mTvVehicleNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleChooseListActivity target = this.target;
    // target becomes null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mButtonLeft = null;
    target.mButtonRight = null;
    target.mTitle = null;
    target.mRlNocar = null;
    target.mTvVehicleNum = null;

    ((AdapterView<?>) listViewBinding).setOnItemClickListener(null);
    // The view reference is dropped after its listener is cleared, so the binding holds no views
    // once unbound.
    listViewBinding = null;
  }
}
