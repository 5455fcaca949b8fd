package com.zenvotec.elecvehicle.ui.mine.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks how long a blocked shared user gets the vehicle back: choice 0 without an end, choice 1
 * until the date typed.
 */
public class ShieldDialog extends DialogFragment {

    /**
     * Told the choice: 0 without an end, 1 with the date typed in expireDate.
     */
    public interface OnChoiceListener {
        void onChoice(int index, String expireDate);
    }

    private final FragmentActivity activity;
    private final OnChoiceListener listener;

    public ShieldDialog(FragmentActivity activity, OnChoiceListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Used by the system when it makes the dialog again for a recreated screen.
     */
    public ShieldDialog() {
        this(null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made again without the old screen's listener, nothing would take the choice: it closes.
        if (listener == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText date = new EditText(activity);
        date.setHint("到期日期，如2030-12-31");
        return new AlertDialog.Builder(activity)
                .setTitle("取消屏蔽")
                .setView(date)
                .setNegativeButton("长期有效", (dialog, which) -> listener.onChoice(0, ""))
                .setPositiveButton("确定", (dialog, which) -> {
                    String text = date.getText().toString().trim();
                    listener.onChoice(text.isEmpty() ? 0 : 1, text);
                })
                .create();
    }
}
