/*
 * Robolectric tests of ConfirmDialog's three constructors and of ViewClickHandler's overridable
 * click methods. Listener calls are appended to calls in order, so each test's final assertion
 * shows which listeners ran and which did not.
 */
package com.yx.framework.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zenvotec.elecvehicle.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameworkViewsTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own activity and an
     * empty calls list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<>();

    @Test
    public void confirmDialogButtonsCloseItAndTellTheirListener() {
        ConfirmDialog dialog = new ConfirmDialog(activity, () -> calls.add("confirm"), () -> calls.add("cancel"), "是否退出");
        dialog.show();
        // setMessage takes a string resource and replaces the text while the dialog is showing.
        dialog.setMessage(R.string.framework_loading);
        assertEquals("加载中…", ((TextView) dialog.findViewById(R.id.dialog_confirm_message)).getText().toString());
        // Cancel closes the dialog and records "cancel". The confirm listener never runs, as the
        // final list shows.
        dialog.findViewById(R.id.dialog_confirm_cancel).performClick();
        assertFalse(dialog.isShowing());

        // When given one plain lambda, that listener is the confirm one. The cancel button stays
        // visible, and clicking OK records "confirm only".
        dialog = new ConfirmDialog(activity, () -> calls.add("confirm only"), "是否退出");
        dialog.show();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_confirm_cancel).getVisibility());
        dialog.findViewById(R.id.dialog_confirm_ok).performClick();
        assertFalse(dialog.isShowing());

        // Typed as CancelListener, the same lambda shape selects the constructor that hides the
        // cancel button, and OK then calls this listener.
        ConfirmDialog.CancelListener notice = () -> calls.add("notice");
        dialog = new ConfirmDialog(activity, notice, "您被强制退出");
        dialog.show();
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_confirm_cancel).getVisibility());
        dialog.findViewById(R.id.dialog_confirm_ok).performClick();
        assertEquals(List.of("cancel", "confirm only", "notice"), calls);
    }

    @Test
    public void theOverriddenClickMethodRunsOncePerClick() {
        View view = new View(activity);
        ViewClickHandler[] handlers = {
                new ViewClickHandler() {
                    @Override
                    public void onClick(View v) {
                        calls.add("onClick");
                    }
                },
                new ViewClickHandler() {
                    @Override
                    public void onViewClick(View v) {
                        calls.add("onViewClick");
                    }
                },
                new ViewClickHandler() {
                    @Override
                    public void onSingleClick(View v) {
                        calls.add("onSingleClick");
                    }
                },
                new ViewClickHandler() {
                    @Override
                    public void onBackClick(View v) {
                        calls.add("onBackClick");
                    }
                }};
        // One view is reused, and each setOnClickListener replaces the previous handler.
        // performClick returns true because a listener is set. The recorded order shows that each
        // override ran exactly once, for its own click.
        for (ViewClickHandler handler : handlers) {
            view.setOnClickListener(handler);
            assertTrue(view.performClick());
        }
        assertEquals(List.of("onClick", "onViewClick", "onSingleClick", "onBackClick"), calls);
    }
}
