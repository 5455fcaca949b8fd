/*
 * Handles a vehicle picked in the picker dialog. If its label differs from the one shown, the
 * page-message list is reset and loaded again for the new vehicle id.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import com.zenvotec.framework.view.VehiclePickerDialog;
import app.util.TimeUtils;

class PageMessageVehicleChangeListener implements VehiclePickerDialog.OnVehicleSelectListener {
    final PageMessageActivity activity;

    PageMessageVehicleChangeListener(PageMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVehicleSelected(long vid, String label) {
        // Labels are compared rather than ids, so picking the vehicle that is already shown
        // changes nothing.
        if (!activity.mTvCurVehicle.getText().toString().equals(label)) {
            activity.mRefreshLayout.s(true);//如果变更车辆就需要重新刷新数据
            activity.mTvCurVehicle.setText(label);
            activity.vehicleId = vid;
            //刷新列表
            activity.pageNo = 0;
            activity.loadingMore = false;
            activity.lastTime = TimeUtils.getNow();
            activity.notices.clear();
            activity.loadNotices(false);
        }
    }
}
