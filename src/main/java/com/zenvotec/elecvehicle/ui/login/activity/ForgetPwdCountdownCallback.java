/*
 * Drives the forget-password SMS button countdown. Each onTick lowers the activity's shared
 * countdownSeconds and redraws mBtnSendSms: the button is locked while time remains, and once the
 * count runs out it is restored and countdownTimer is stopped.
 */
package com.zenvotec.elecvehicle.ui.login.activity;

import app.util.CountdownCallback;

import com.zenvotec.elecvehicle.R;

class ForgetPwdCountdownCallback implements CountdownCallback {
    final ForgetPwdActivity activity;
    ForgetPwdCountdownCallback(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(Object o) {
        activity.countdownSeconds --;
        // Example: at 1 the decrement gives 0, so this branch runs. Putting the counter back to 60
        // means the next countdown starts from the full length.
        if (activity.countdownSeconds <= 0) {
            activity.mBtnSendSms.setText("获取验证码");
            activity.mBtnSendSms.setBackgroundResource(R.drawable.button_code_bg);
            activity.mBtnSendSms.setTextColor(activity.getResources().getColor(R.color.text_color));
            activity.mBtnSendSms.setClickable(true);
            activity.countdownSeconds = 60;
            activity.countdownTimer.stop();
        } else {
            activity.mBtnSendSms.setText("重新获取(" + activity.countdownSeconds + ")");
            activity.mBtnSendSms.setTextColor(activity.getResources().getColor(R.color.text_color));
            activity.mBtnSendSms.setClickable(false);
        }
    }
}
