/*
 * Receives the choice made in a ShieldDialog and sends status-change action 4 for the user row
 * held by the UserShieldClickListener.
 */
package com.zenvotec.elecvehicle.ui.message;

import com.zenvotec.elecvehicle.ui.mine.view.ShieldDialog;

class ShieldChoiceListener implements ShieldDialog.OnChoiceListener {
    final UserShieldClickListener holder;

    ShieldChoiceListener(UserShieldClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onChoice(int index, String expireDate) {
        String reason;
        // Choice index 0 sends an empty reason, and any other index passes the dialog's expireDate
        // string.
        if (index == 0) {
            reason = "";
        } else {
            reason = expireDate;
        }
        holder.adapter.presenter.changeVehicleStatus(4, holder.info.getVid(), holder.info.getMobile(), reason);
    }
}
