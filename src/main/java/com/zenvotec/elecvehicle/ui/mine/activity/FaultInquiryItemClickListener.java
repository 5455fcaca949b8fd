/*
 * Opens the fault detail screen for the tapped row and passes that row's fault id as
 * FAULT_INQUIRY_ID.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.util.ClickUtils;

import com.zenvotec.elecvehicle.R;

class FaultInquiryItemClickListener implements AdapterView.OnItemClickListener {
  final FaultInquiryActivity activity;

  FaultInquiryItemClickListener(FaultInquiryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The fast-click key is the row layout id, which all rows share, so a tap on any row soon
    // after another is ignored.
    if(!ClickUtils.isFastClick(Integer.valueOf(R.id.rl_item))) {
      Intent intent = new Intent();
      // position indexes faultList directly. This works because the adapter is built on that same
      // list.
      intent.putExtra("FAULT_INQUIRY_ID", this.activity.faultList.get(position).getFaultId());
      intent.setClass(this.activity, FaultDetailActivity.class);
      this.activity.startActivity(intent);
    }

  }
}
