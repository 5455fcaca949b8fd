/*
 * Inflates dialog_confirm, keeps its title, message and confirm views, and makes both buttons
 * close the dialog before calling the listener passed in. The three short constructors chain to
 * the five-argument one, so the dialog is cancelable by default.
 */
package com.yx.framework.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zenvotec.elecvehicle.R;

/**
 * Dialog with a title ("提示" unless set), a message and the buttons 取消 and 确定. Either button closes the
 * dialog and then tells its listener; the cancel listener may be left out. Made with a cancel listener alone it
 * is a notice with the one button 确定, which closes it and tells that listener. The texts may be changed after
 * show().
 */
public class ConfirmDialog extends Dialog {

    /**
     * Told when 确定 is pressed; it is a CancelListener that ignores 取消, so that a lambda given alone
     * makes a dialog with both buttons.
     */
    public interface ConfirmListener extends CancelListener {
        void onConfirm();

        @Override
        default void onCancel() {
        }
    }

    /**
     * Told when 取消 is pressed.
     */
    public interface CancelListener {
        void onCancel();
    }

    private final TextView titleView;
    private final TextView messageView;
    private final TextView confirmView;

    /**
     * No cancel listener is passed, so 取消 only closes the dialog.
     */
    public ConfirmDialog(Context context, ConfirmListener confirmListener, String msg) {
        this(context, confirmListener, null, msg, true);
    }

    public ConfirmDialog(Context context, final CancelListener cancelListener, String msg) {
        // The cancel listener is wrapped as the confirm action, so the single 确定 button calls its
        // onCancel.
        this(context, new ConfirmListener() {
            @Override
            public void onConfirm() {
                cancelListener.onCancel();
            }
        }, null, msg, true);
        // The hiding must come after the chained constructor, because the views exist only after
        // its setContentView; the divider is hidden together with the button.
        findViewById(R.id.dialog_confirm_cancel).setVisibility(View.GONE);
        findViewById(R.id.dialog_confirm_divider).setVisibility(View.GONE);
    }

    public ConfirmDialog(Context context, ConfirmListener confirmListener, CancelListener cancelListener, String msg) {
        this(context, confirmListener, cancelListener, msg, true);
    }

    /**
     * @param cancelable whether the back key closes the dialog
     */
    public ConfirmDialog(Context context, final ConfirmListener confirmListener, final CancelListener cancelListener,
                         String msg, boolean cancelable) {
        super(context);
        // A window feature must be requested before setContentView or the framework throws;
        // dropping the title bar leaves only the layout's own title view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        setCancelable(cancelable);
        titleView = findViewById(R.id.dialog_confirm_title);
        messageView = findViewById(R.id.dialog_confirm_message);
        messageView.setText(msg);
        confirmView = findViewById(R.id.dialog_confirm_ok);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback lets the listener open another dialog or finish
                // the activity while this one is already closed.
                dismiss();
                // The null checks let the five-argument constructor take null for either listener.
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });
        findViewById(R.id.dialog_confirm_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            }
        });
    }

    public void setConfirmText(int resId) {
        confirmView.setText(resId);
    }

    public void setConfirmText(String text) {
        confirmView.setText(text);
    }

    /**
     * Takes a string resource id; until it is called the title keeps the layout's text.
     */
    public void setTitleRes(int resId) {
        titleView.setText(resId);
    }

    public void setMessage(int resId) {
        messageView.setText(resId);
    }
}
