/*
 * Applies a choice from the map-scale picker to SettingHomeActivity by writing straight into that
 * activity's fields. It maps the option index to a distance in metres, re-centres the map on the
 * activity's stored coordinates, and shows the chosen label.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import com.amap.api.maps.model.LatLng;
import com.yx.framework.views.OnItemSelectListener;

class ScaleOptionListener implements OnItemSelectListener {

    final SettingHomeActivity settingActivity;

    ScaleOptionListener(SettingHomeActivity activity) {
        settingActivity = activity;
    }

    @Override
    public void onItemSelected(int index, String content) {
        // Indexes 0 to 8 give 400 + 200 × index metres, so 3 gives 1000. Any other index leaves
        // scaleMeters unchanged but still re-centres and relabels.
        switch (index){
            case 0:
                settingActivity.scaleMeters = 400;
                break;
            case 1:
                settingActivity.scaleMeters = 600;
                break;
            case 2:
                settingActivity.scaleMeters = 800;
                break;
            case 3:
                settingActivity.scaleMeters = 1000;
                break;
            case 4:
                settingActivity.scaleMeters = 1200;
                break;
            case 5:
                settingActivity.scaleMeters = 1400;
                break;
            case 6:
                settingActivity.scaleMeters = 1600;
                break;
            case 7:
                settingActivity.scaleMeters = 1800;
                break;
            case 8:
                settingActivity.scaleMeters = 2000;
                break;
        }
        // Runs after scaleMeters is set, so any use of it during the move sees the new value.
        settingActivity.moveCenter(new LatLng(settingActivity.latitude, settingActivity.longitude));
        settingActivity.mTextChooseScale.setText(content);
    }
}
