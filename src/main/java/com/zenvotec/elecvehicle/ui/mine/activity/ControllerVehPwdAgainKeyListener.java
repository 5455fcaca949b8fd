/*
 * Handles one digit key of the confirmation keypad; each instance carries its own digit. A press
 * appends the digit to the activity's password string and fills the next of four indicator icons.
 * On the fourth digit it compares the entry with the CONTROLLER_PWD extra and either asks the
 * presenter to save it or shows a mismatch toast.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import com.zenvotec.elecvehicle.R;
import app.util.PrefUtils;
import com.yx.framework.views.ToastUtil;

class ControllerVehPwdAgainKeyListener implements View.OnClickListener {
  final ControllerVehPwdAgainActivity activity;
  final int digit;
  ControllerVehPwdAgainKeyListener(ControllerVehPwdAgainActivity activity, int digit) {
    this.activity = activity;
    this.digit = digit;
  }

  @Override
  public void onClick(View view) {
      // Presses after the fourth digit are ignored while password keeps length 4.
      if(activity.password.length() < 4){
          // The length before appending picks the icon to fill. With "12" entered, the length is
          // 2, so mIvInputThree lights up and then the third digit is added.
          if (activity.password.length() == 0) {
              activity.mIvInputOne.setBackgroundResource(R.drawable.icon_controller_veh_ok);
          } else if (activity.password.length() == 1) {
              activity.mIvInputTwo.setBackgroundResource(R.drawable.icon_controller_veh_ok);
          } else if (activity.password.length() == 2) {
              activity.mIvInputThree.setBackgroundResource(R.drawable.icon_controller_veh_ok);
          } else{
              activity.mIvInputFour.setBackgroundResource(R.drawable.icon_controller_veh_ok);
          }
          activity.password = activity.password +String.valueOf(digit);
          if(activity.password.length() == 4){
              // Both entries must match before the password is submitted
              if(activity.getIntent().getStringExtra("CONTROLLER_PWD").equals(activity.password)){
                  // The stored userid is read with 0L passed as its default.
                  activity.presenter.setControllerPwd(PrefUtils.getLong("userid", 0L), activity.password);
              }else{
                  new ToastUtil().show(activity, "两次密码输入不一致");
              }

          }

      }
  }
}
