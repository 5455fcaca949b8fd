/*
 * Click handler for a user row's delete area that closes the swipe item and then sends
 * status-change action 2 with the row's vid, mobile and an empty reason.
 */
package com.zenvotec.elecvehicle.ui.message;

import android.view.View;

import com.zenvotec.elecvehicle.litepal.FormVehUserInfo;
import com.yx.framework.views.zlistview.ZSwipeItem;

class UserDeleteClickListener implements View.OnClickListener {
    final UserListAdapter adapter;
    final ZSwipeItem swipeItem;
    final FormVehUserInfo info;

    UserDeleteClickListener(UserListAdapter adapter, ZSwipeItem swipeItem, FormVehUserInfo info) {
        this.adapter = adapter;
        this.swipeItem = swipeItem;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // Closing first returns the swiped row to its resting position before the request is made.
        swipeItem.close();
        adapter.presenter.changeVehicleStatus(2, info.getVid(), info.getMobile(), "");
    }
}
