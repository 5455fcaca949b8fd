/*
 * Handles a tap on a service network row's call button. It reads the phone number of the row at
 * the stored position from the owning adapter's list when the tap happens, then opens the dialer
 * with that number, or shows a toast when the number is null or empty.
 */
package com.zenvotec.elecvehicle.ui.message;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DialClickListener implements View.OnClickListener {
    final ServiceNetworkAdapter owner;
    final int position;

    DialClickListener(ServiceNetworkAdapter owner, int position) {
        this.owner=owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.networks.get(position).getTel()!=null&&!owner.networks.get(position).getTel().equals(""))  {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + owner.networks.get(position).getTel()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            owner.activity.startActivity(intent);
        } else {
            owner.activity.toast("该网点暂无电话号码信息");
        }
    }
}
