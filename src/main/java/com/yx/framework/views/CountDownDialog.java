package com.yx.framework.views;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Loading dialog that counts a given time down once shown, then closes and tells its listener onfinish; closed
 * before, by the back key or dismiss(), it tells onCancel.
 */
public class CountDownDialog extends LoadingDialog {

    private final CountdownView.OnCountdownListener relay;
    private int countdown;

    public CountDownDialog(Context context, final CountdownView.OnCountdownListener listener, int millis) {
        super(context);
        countdown = millis;
        countdownView.setVisibility(View.VISIBLE);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                countdownView.cancel();
            }
        });
        relay = new CountdownView.OnCountdownListener() {
            @Override
            public void onfinish() {
                dismiss();
                listener.onfinish();
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        };
    }

    /**
     * Sets the time, in milliseconds, that the next show() counts down.
     */
    public void setCountdown(int millis) {
        countdown = millis;
    }

    @Override
    public void show() {
        super.show();
        countdownView.start(countdown, relay);
    }
}
