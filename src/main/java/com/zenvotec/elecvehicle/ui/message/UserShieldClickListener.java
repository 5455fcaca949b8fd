/*
 * Click handler for a user row's shield area that closes the swipe item and then branches on the
 * user's state. State 0 sends status-change action 1 at once. State 1 opens a ShieldDialog whose
 * ShieldChoiceListener sends action 4 once a choice is made.
 */
package com.zenvotec.elecvehicle.ui.message;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.zenvotec.elecvehicle.litepal.FormVehUserInfo;
import com.zenvotec.elecvehicle.ui.mine.view.ShieldDialog;
import com.yx.framework.views.zlistview.ZSwipeItem;

class UserShieldClickListener implements View.OnClickListener {
    final UserListAdapter adapter;
    final ZSwipeItem swipeItem;
    final FormVehUserInfo info;

    UserShieldClickListener(UserListAdapter adapter, ZSwipeItem swipeItem, FormVehUserInfo info) {
        this.adapter = adapter;
        this.swipeItem = swipeItem;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        swipeItem.close();
        // For states other than 0 and 1, the click only closes the item.
        if (info.getState() == 0) {
            adapter.presenter.changeVehicleStatus(1, info.getVid(), info.getMobile(), "");
        } else if (info.getState() == 1) {
            FragmentManager fm = adapter.activity.getSupportFragmentManager();
            ShieldDialog dialog = new ShieldDialog(adapter.activity, new ShieldChoiceListener(this));
            dialog.show(fm, "MyDialog");
        }
    }
}
