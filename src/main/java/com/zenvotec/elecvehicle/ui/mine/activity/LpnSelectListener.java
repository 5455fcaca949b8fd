/*
 * Handles a vehicle chosen in the picker on the fault inquiry screen. A new plate switches the
 * activity to that vehicle, looks up its VIN, and reloads faults from the first page up to now.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import com.zenvotec.elecvehicle.litepal.FormVehicleDao;
import com.zenvotec.framework.view.VehiclePickerDialog;
import app.util.TimeUtils;

/**
 * Description: 车辆车牌选择事件监听器
 */

class LpnSelectListener implements VehiclePickerDialog.OnVehicleSelectedListener {
    final FaultInquiryActivity activity;
    
    LpnSelectListener(FaultInquiryActivity activity) {
        this.activity  = activity;
    }

    @Override
    public void onVehicleSelected(long vehicleId, String lpn) {
        // 如果新选择的车辆车牌跟当前车牌一样，不进行任何操作
        if(!activity.tvLpn.getText().toString().equals(lpn)) {
            activity.tvLpn.setText(lpn);
            activity.vehicleId = vehicleId;
            activity.vin = FormVehicleDao.getInstance().getVin(vehicleId);
            activity.pageIndex = 0;
            activity.startTime = "";
            activity.endTime = TimeUtils.getCurrentTime();
            activity.mListView.setSelection(0);
            activity.requestFaultList(activity.startTime,activity.endTime);
        }
    }
}
