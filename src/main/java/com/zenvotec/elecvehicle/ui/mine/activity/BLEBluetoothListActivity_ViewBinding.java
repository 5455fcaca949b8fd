/*
 * Wires the list activity's views from a root view and forwards each list item click, with its
 * position, to the activity's onItemClick. unbind clears the fields and the click listener and may
 * run only once.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.framework.view.CornerListView;

public class BLEBluetoothListActivity_ViewBinding implements Unbinder {
  private BLEBluetoothListActivity target;

  private View listViewItem;

  @UiThread
  public BLEBluetoothListActivity_ViewBinding(BLEBluetoothListActivity target) {
    // The one-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BLEBluetoothListActivity_ViewBinding(final BLEBluetoothListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field or method name if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.listview, "field 'mListview' and method 'onItemClick'");
    target.mListview = Utils.castView(view, R.id.listview, "field 'mListview'", CornerListView.class);
    // The list view is kept here so unbind can still remove its item click listener after the
    // target's field is cleared.
    listViewItem = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(position);
      }
    });
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mButtonRight = Utils.findRequiredViewAsType(source, R.id.button_right, "field 'mButtonRight'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BLEBluetoothListActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;
    target.mButtonLeft = null;
    target.mButtonRight = null;
    target.mTitle = null;

    ((AdapterView<?>) listViewItem).setOnItemClickListener(null);
    listViewItem = null;
  }
}
