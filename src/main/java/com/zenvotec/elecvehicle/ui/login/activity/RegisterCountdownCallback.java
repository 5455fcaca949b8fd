/*
 * Drives the registration SMS button countdown. Each onTick lowers the activity's shared
 * countdownSeconds and redraws mBtnSmscode: the button is locked and shows the seconds left, and
 * once the count runs out it is restored and countdownTimer is stopped.
 */
package com.zenvotec.elecvehicle.ui.login.activity;

import app.util.CountdownCallback;

import com.zenvotec.elecvehicle.R;

class RegisterCountdownCallback implements CountdownCallback {
    final RegisterActivity activity;
    RegisterCountdownCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(Object o) {
        activity.countdownSeconds --;
        // Example: at 1 the decrement gives 0, so this branch runs. Resetting the counter to 60
        // lets the next send start a full-length countdown.
        if (activity.countdownSeconds <= 0) {
            activity.mBtnSmscode.setText("获取验证码");
            activity.mBtnSmscode.setBackgroundResource(R.drawable.button_code_bg);
            activity.mBtnSmscode.setTextColor(activity.getResources().getColor(R.color.text_color));
            activity.mBtnSmscode.setClickable(true);
            activity.countdownSeconds = 60;
            activity.countdownTimer.stop();
        } else {
            activity.mBtnSmscode.setText("重新获取(" + activity.countdownSeconds + ")");
            activity.mBtnSmscode.setTextColor(activity.getResources().getColor(R.color.text_color));
            activity.mBtnSmscode.setClickable(false);
        }
    }
}
