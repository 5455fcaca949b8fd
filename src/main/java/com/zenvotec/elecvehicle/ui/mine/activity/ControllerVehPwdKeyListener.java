/*
 * Handles one digit key of the controller password keypad, appending its digit to the activity's
 * password and filling the matching indicator icon. On the fourth digit, the action depends on
 * activity.controllerKey. Modes 0 and 2 check the entry against the saved controller_veh_pwd
 * preference; on a match they either open ControllerVehPwdChangeActivity or return result code
 * 100. Any other mode sends the entry as CONTROLLER_PWD to ControllerVehPwdAgainActivity, which
 * asks for the same four digits again.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.view.View;

import com.zenvotec.elecvehicle.R;
import app.util.PrefUtils;
import com.yx.framework.views.ToastUtil;

class ControllerVehPwdKeyListener implements View.OnClickListener {
  final ControllerVehPwdActivity activity;
  final int digit;
  ControllerVehPwdKeyListener(ControllerVehPwdActivity activity, int digit) {
    this.activity = activity;
    this.digit = digit;
  }

  @Override
  public void onClick(View view) {
      // Once four digits are held, further key presses change nothing.
      if (activity.password.length() < 4) {
          // The length before appending chooses the icon. If nothing is entered yet, mIvInputOne
          // is filled and the digit becomes the first character.
          if (activity.password.length() == 0) {
              activity.mIvInputOne.setBackgroundResource(R.drawable.icon_controller_veh_ok);
          } else if (activity.password.length() == 1) {
              activity.mIvInputTwo.setBackgroundResource(R.drawable.icon_controller_veh_ok);
          } else if (activity.password.length() == 2) {
              activity.mIvInputThree.setBackgroundResource(R.drawable.icon_controller_veh_ok);
          } else {
              activity.mIvInputFour.setBackgroundResource(R.drawable.icon_controller_veh_ok);
          }
          activity.password = activity.password + String.valueOf(digit);
          if (activity.password.length() == 4) {
              // 0: verify and go to change, 2: verify and return result, otherwise: enter a new password
              if (activity.controllerKey == 0) {
                  // A wrong entry only shows a toast and keeps all four digits, so more digit
                  // presses are ignored.
                  if (activity.password.equals(PrefUtils.getString("controller_veh_pwd"))) {
                      activity.startActivity(new Intent(activity, ControllerVehPwdChangeActivity.class));
                      activity.finish();
                  } else {
                      new ToastUtil().show(activity, "密码输入错误!");
                  }
              } else if (activity.controllerKey == 2) {
                  if (activity.password.equals(PrefUtils.getString("controller_veh_pwd"))) {
                      Intent intent = activity.getIntent();
                      // The caller receives code 100 together with the same intent that started
                      // this activity.
                      activity.setResult(100, intent);
                      activity.finish();
                  } else {
                      new ToastUtil().show(activity, "密码输入错误!");
                  }
              } else {
                  Intent intent = new Intent(activity, ControllerVehPwdAgainActivity.class);
                  intent.putExtra("CONTROLLER_PWD", activity.password);
                  activity.startActivity(intent);
                  // Finishing here removes the first-entry screen, so going back from the
                  // confirmation screen does not return to it.
                  activity.finish();
              }

          }

      }
  }
}
