/*
 * Robolectric tests of the app's start as the manifest defines it: the application class and the
 * service it starts, the launcher activity's session reset and hand-over to the main tabs, the
 * bottom tab bar, and leaving the virtual tour. Preferences go through PrefUtils, so each test
 * sets its login state before building the activity that reads it.
 */
package com.zenvotec.elecvehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.util.PrefUtils;

import com.zenvotec.elecvehicle.ui.MainTabFragementActivity;
import com.zenvotec.elecvehicle.ui.MainTabVirtualFragementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ServerSupport;
import standin.StandInServer;

/**
 * The program's start as the manifest runs it: CrmApplication, the launcher, the tab hosts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theLauncherStartsTheAppAndOpensTheMainTabsAfterASecond() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric builds the application class named in the manifest, so this checks that
        // entry.
        assertTrue(app instanceof CrmApplication);
        java.util.List<String> services = new java.util.ArrayList<>();
        // Drains every service start queued by the application. The loop ends when none are left.
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            services.add(service.getComponent().getClassName());
        }
        assertTrue(services.contains(VehConditionService.class.getName()));

        // These flags are set before launch so the assertions below show StartActivity clearing
        // them.
        PrefUtils.putBoolean("virtual_tours", true);
        PrefUtils.putBoolean("user_login", true);
        // This is the launch intent the launcher would send, resolved from the manifest.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        // a visitor's session is wiped, and the server address written is the stand-in's
        assertFalse(PrefUtils.getBoolean("virtual_tours"));
        assertFalse(PrefUtils.getBoolean("user_login"));
        assertEquals(StandInServer.start(), PrefUtils.getString("ip"));

        // Idles until StartActivity finishes itself, then takes the activity it started.
        ServerSupport.idleUntil(start::isFinishing);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainTabFragementActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theTabsSwitchAndTheMallTabShowsOnlyForALoggedInOwner() {
        ActivityController<MainTabFragementActivity> controller = Robolectric.buildActivity(MainTabFragementActivity.class).setup();
        MainTabFragementActivity tabs = controller.get();
        LinearLayout bottom = tabs.findViewById(R.id.llyt_bottom);
        ViewPager pager = tabs.findViewById(R.id.id_viewpager);
        assertEquals(4, bottom.getChildCount());
        // With no login stored, the third tab (index 2) is hidden from the start.
        assertEquals(View.GONE, bottom.getChildAt(2).getVisibility());

        // A tab click selects the pager page with the same index and colours that tab's label with
        // the selected colour.
        bottom.getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        TextView mine = bottom.getChildAt(3).findViewById(R.id.tv_tab);
        assertEquals("我的", mine.getText().toString());
        assertEquals(tabs.getColor(R.color.tab_text_color_sel), mine.getCurrentTextColor());
        bottom.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());

        PrefUtils.putBoolean("user_login", true);
        PrefUtils.putLong("vid", 1003L);
        // Pausing and resuming makes the activity read the login state again. The third tab shows
        // once a logged-in user has a vehicle.
        controller.pause().resume();
        assertEquals(View.VISIBLE, bottom.getChildAt(2).getVisibility());
    }

    @Test
    public void backInTheVirtualTourAsksThenEndsTheVisitorSession() {
        PrefUtils.putBoolean("virtual_tours", true);
        PrefUtils.putBoolean("user_login", true);
        PrefUtils.putLong("vid", 1001L);
        MainTabVirtualFragementActivity tour = Robolectric.buildActivity(MainTabVirtualFragementActivity.class).setup().get();

        // The back key goes straight to onKeyDown. The prompt is the newest dialog Robolectric
        // recorded.
        tour.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否退出虚拟体验", ((TextView) dialog.findViewById(R.id.dialog_confirm_message)).getText().toString());
        dialog.findViewById(R.id.dialog_confirm_ok).performClick();

        assertTrue(tour.isFinishing());
        assertEquals("您已退出虚拟体验", ShadowToast.getTextOfLatestToast());
        assertFalse(PrefUtils.getBoolean("virtual_tours"));
        assertFalse(PrefUtils.getBoolean("user_login"));
        // vid reads 0, not the -1 default, so leaving writes 0 instead of removing the key.
        assertEquals(0L, PrefUtils.getLong("vid", -1L));
    }
}
