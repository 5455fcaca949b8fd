/*
 * Handles a vehicle pick for violation lookup. If the chosen plate differs from the one shown, it
 * switches the activity to that vehicle and restarts the query from page 0 with the current date.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import com.zenvotec.elecvehicle.litepal.FormVehicleDao;
import com.zenvotec.framework.view.VehiclePickerDialog;

import app.util.TimeUtils;

class BreakRulesPlateSelectListener implements VehiclePickerDialog.OnVehicleSelectedListener {
    
    final BreakRulesInquiryActivity activity;
    
    BreakRulesPlateSelectListener(BreakRulesInquiryActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public void onVehicleSelected(long vid, String pcv) {
        
        // Picking the plate that is already shown returns at once, so the same vehicle is not
        // queried again.
        if (activity.tvLpn.getText().toString().equals(pcv)) {
            
            return;
        } else {
            activity.mRefreshLayout.s(true);
            activity.tvLpn.setText(pcv);
            activity.vehicleId = vid;
            // The VIN is read from the local vehicle store by id, and every field is set before
            // queryBreakRules is called.
            activity.selectedVin = FormVehicleDao.getInstance().getVin(vid);
            activity.pageIndex = 0;
            activity.currentDate = TimeUtils.getCurrentDate();
            activity.mListView.setSelection(0);
            activity.queryBreakRules(activity.startTime, activity.currentDate);
            
        }
        
    }
}
