/*
 * For a tapped row of VehicleInfoActivity.userList, starts VehicleShareActivity with TYPE 1, the
 * whole entry and its vid, and waits for a result under REQUEST_EDIT_SHARE.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped shared user for editing (TYPE 1). The result comes back under a code other than
 * 500, so onActivityResult replaces that user in the list.
 */
class ShareUserItemClickListener implements AdapterView.OnItemClickListener {
    static final int REQUEST_EDIT_SHARE = 501;
    final VehicleInfoActivity activity;

    ShareUserItemClickListener(VehicleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(activity, VehicleShareActivity.class);
        intent.putExtra("TYPE", 1);
        // position indexes userList directly, so the adapter's rows must be in the same order as
        // that list.
        intent.putExtra("USERINFO", activity.userList.get(position));
        intent.putExtra("VID", activity.userList.get(position).getVid());
        activity.startActivityForResult(intent, REQUEST_EDIT_SHARE);
    }
}
