/*
 * Builds a title-less dialog from the loading layout that a tap outside does not close, and lets
 * callers change its message text.
 */
package com.yx.framework.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.zenvotec.elecvehicle.R;

/**
 * Dialog with a spinning wheel and a message, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    /**
     * Told when the wait of a CountDownDialog is over (onfinish) or was cancelled (onCancel).
     */
    public interface OnFinishListener extends CountdownView.OnCountdownListener {
    }

    private final TextView messageView;
    /**
     * Package-visible, so classes of this package can start or cancel the countdown inside the
     * dialog.
     */
    final CountdownView countdownView;

    public LoadingDialog(Context context) {
        super(context);
        // Must come before setContentView, because a window feature cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        messageView = findViewById(R.id.dialog_loading_message);
        countdownView = findViewById(R.id.dialog_loading_countdown);
    }

    public void setMessage(String msg) {
        messageView.setText(msg);
    }
}
