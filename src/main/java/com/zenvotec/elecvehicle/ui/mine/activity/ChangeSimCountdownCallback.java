/*
 * Per-tick callback for the SMS code button on the SIM change screen. It counts activity.countdown
 * down and shows the remaining count on btnSms while the button stays disabled. At zero it
 * re-enables the button, resets the counter to 60 and cancels the timer.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import app.util.CountdownCallback;

import com.zenvotec.elecvehicle.R;

class ChangeSimCountdownCallback implements CountdownCallback {
    
    final ChangeSimActivity activity;
    
    ChangeSimCountdownCallback(ChangeSimActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public void onTick(Object countdowner) {
        
        // The decrement comes before the check. For example, countdown 2 becomes 1 and shows
        // 重新获取(1); the next tick reaches 0 and restores the button.
        activity.countdown--;
        if (activity.countdown <= 0) {
            
            activity.btnSms.setText("获取验证码");
            activity.btnSms.setBackgroundResource(R.drawable.button_code_bg);
            activity.btnSms.setTextColor(activity.getResources().getColor(R.color.text_color));
            activity.btnSms.setClickable(true);
            activity.countdown = 60;
            activity.countDownTimer.cancel();
        } else {
            
            activity.btnSms.setText("重新获取(" + activity.countdown + ")");
            activity.btnSms.setTextColor(activity.getResources().getColor(R.color.text_color));
            activity.btnSms.setClickable(false);
        }
    }
}
