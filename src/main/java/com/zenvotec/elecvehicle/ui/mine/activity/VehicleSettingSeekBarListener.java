package com.zenvotec.elecvehicle.ui.mine.activity;

import com.yx.framework.views.RxSeekBar;

class VehicleSettingSeekBarListener implements RxSeekBar.OnProgressChangedListener {
  final VehicleSettingActivity activity;

  VehicleSettingSeekBarListener(VehicleSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(RxSeekBar seekBar, float leftValue, float rightValue, boolean isFromUser) {
    // Only user drags change guardSensor. The label shows the value divided by 100, so 500 gives
    // "5.0km".
    if(isFromUser) {
      this.activity.guardSensor = (int) leftValue;
      this.activity.mSeekbar.setProgressDescription((double)this.activity.guardSensor / 100.0D + "km");
    }

  }
}
