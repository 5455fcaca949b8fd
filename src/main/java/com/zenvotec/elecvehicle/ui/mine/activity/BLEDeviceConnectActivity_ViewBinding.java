/*
 * Wires the connect activity's ten view fields from a root view and gives the send button a click
 * listener that calls the activity's send. unbind, allowed once, nulls those fields and removes
 * the send listener.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotec.elecvehicle.R;

public class BLEDeviceConnectActivity_ViewBinding implements Unbinder {
  private BLEDeviceConnectActivity target;

  private View sendView;

  @UiThread
  public BLEDeviceConnectActivity_ViewBinding(BLEDeviceConnectActivity target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BLEDeviceConnectActivity_ViewBinding(final BLEDeviceConnectActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name if the id is absent or the view is not
    // of the given type.
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mButtonRight = Utils.findRequiredViewAsType(source, R.id.button_right, "field 'mButtonRight'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.mEtMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mEtMessage'", EditText.class);
    target.mListviewMessage = Utils.findRequiredViewAsType(source, R.id.listviewMessage, "field 'mListviewMessage'", ListView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'mTvName'", TextView.class);
    target.mTvRssi = Utils.findRequiredViewAsType(source, R.id.tv_rssi, "field 'mTvRssi'", TextView.class);
    target.mTvConnectState = Utils.findRequiredViewAsType(source, R.id.connection_state, "field 'mTvConnectState'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvDeviceAddress = Utils.findRequiredViewAsType(source, R.id.device_address, "field 'mTvDeviceAddress'", TextView.class);
    // The send button has no field on the activity and only its method is bound, so the view is
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.button_send, "method 'send'");
    sendView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks, and send applies its own
    // ClickUtils check on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.send();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BLEDeviceConnectActivity target = this.target;
    // Calling unbind twice throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonLeft = null;
    target.mButtonRight = null;
    target.mTitle = null;
    target.mEtMessage = null;
    target.mListviewMessage = null;
    target.mTvName = null;
    target.mTvRssi = null;
    target.mTvConnectState = null;
    target.mTvDistance = null;
    target.mTvDeviceAddress = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}
