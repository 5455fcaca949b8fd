/*
 * Checks the vehicle alarm-message screen against the server reached through ServerSupport. Each
 * test logs in through MineSupport, builds PageMessageActivity and then polls with
 * ServerSupport.idleUntil until the notices list reaches the expected size, because loading
 * finishes only after the activity is shown. The first test follows a tapped row into
 * MessageDetailActivity. The second switches vehicle through the picker dialog. The third drives
 * the refresh layout in both directions.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.util.PrefUtils;
import app.util.TimeUtils;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.litepal.FormVehicle;
import com.zenvotec.elecvehicle.litepal.FormVehicleDao;
import com.zenvotec.elecvehicle.model.VehicleBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ServerSupport;

@RunWith(RobolectricTestRunner.class)
public class PageMessageActivityTest {

    @Test
    public void theVehiclesAlarmsListNewestFirstAndARowOpensItOnTheMap() throws Exception {
        MineSupport.login("13800000000", "<VIRTUAL_ACCOUNT_PASSWORD>");
        // visible() attaches the window, so the list and refresh layout are laid out before any
        // row click or drag.
        PageMessageActivity activity = Robolectric.buildActivity(PageMessageActivity.class).setup().visible().get();
        // Waits for the asynchronous load; asserting before this point would see an empty list.
        ServerSupport.idleUntil(() -> activity.notices.size() == 3);
        assertEquals("体验电动车", activity.mTvCurVehicle.getText().toString());
        // With only this account's vehicle the picker row is expected to stay hidden; the second
        // test shows it once a second vehicle is stored locally.
        assertEquals(View.GONE, activity.findViewById(R.id.llyt_select_lpn).getVisibility());
        assertEquals(3, activity.mListView.getAdapter().getCount());
        // Newest first: status 101 sits at the top and 601 at the bottom of the three.
        assertEquals(101, activity.notices.get(0).getStatus());
        assertEquals(601, activity.notices.get(2).getStatus());

        // A null view and id 0 are passed, so the activity's item listener is expected to go by
        // position alone.
        activity.mListView.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), next.getComponent().getClassName());
        // The captured intent is reused, so the detail screen reads exactly the extras the list
        // put in it.
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, next).setup().get();
        assertEquals("防盗报警", ((TextView) detail.findViewById(R.id.alarm_type)).getText().toString());
        // Building the expected text from TimeUtils.getCurrentDate keeps the assertion independent
        // of the day the test runs.
        assertEquals("时间：" + TimeUtils.getCurrentDate() + " 09:20:00",
                ((TextView) detail.findViewById(R.id.alarm_time)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_info).getVisibility());
        // the point's address, once the map's reverse geocoding answers (here: that it has none)
        ServerSupport.idleUntil(() -> detail.snippets.size() == 1);
        // The address is compared with whatever snippet the geocoder produced, not with a fixed
        // string.
        assertEquals(detail.snippets.get(0), ((TextView) detail.findViewById(R.id.alarm_addr)).getText().toString());
    }

    @Test
    public void anotherVehicleChosenReplacesTheList() throws Exception {
        MineSupport.login("13912345678", "123456");
        // Makes 1003 the current vehicle through the "vid" preference before the screen reads it.
        PrefUtils.putLong("vid", 1003L);
        // Storing a second vehicle locally gives the picker two entries and makes its row visible.
        FormVehicle other = new FormVehicle();
        other.setVid(1001L);
        other.setVehName("体验电动车");
        other.save();
        PageMessageActivity activity = Robolectric.buildActivity(PageMessageActivity.class).setup().visible().get();
        ServerSupport.idleUntil(() -> activity.notices.size() == 1);
        // The expected name comes from the local vehicle table rather than from a literal.
        assertEquals(FormVehicleDao.getInstance().getVehName(1003L), activity.mTvCurVehicle.getText().toString());
        assertEquals(501, activity.notices.get(0).getStatus());

        View picker = activity.findViewById(R.id.llyt_select_lpn);
        assertEquals(View.VISIBLE, picker.getVisibility());
        MineSupport.tap(picker);
        ListView vehicles = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_vehicle_select_list);
        // The test takes the last entry in the dialog to be the vehicle stored above.
        shadowOf(vehicles).performItemClick(vehicles.getAdapter().getCount() - 1);
        assertEquals("体验电动车", activity.mTvCurVehicle.getText().toString());
        // The list is cleared as soon as the choice is made, before the server has answered.
        assertEquals(0, activity.notices.size());
        // 1001 is not this account's: the server refuses it, so nothing of 1003 comes back
        ServerSupport.idleUntil(() -> "车辆不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, activity.notices.size());
    }

    @Test
    public void pullingDownAsksOnlyForNewerAlarmsAndWithoutMorePullingUpAsksNothing() throws Exception {
        MineSupport.login("13800000000", "<VIRTUAL_ACCOUNT_PASSWORD>");
        PageMessageActivity activity = Robolectric.buildActivity(PageMessageActivity.class).setup().visible().get();
        ServerSupport.idleUntil(() -> activity.notices.size() == 3);
        // Kept so that, after the refresh, the item at the top can be compared with it.
        VehicleBean newest = activity.notices.get(0);

        // A positive drag pulls down; right after it loadingMore is set and the list is still
        // shifted downward.
        MineSupport.drag(activity.mRefreshLayout, 400);
        assertTrue(activity.loadingMore);
        assertTrue(activity.mListView.getTranslationY() > 0);
        // The list sliding back to zero offset is the sign that the refresh request has ended.
        ServerSupport.idleUntil(() -> activity.mListView.getTranslationY() == 0);
        // the same three, none merged into itself: the query started after the newest one
        assertEquals(3, activity.notices.size());
        assertEquals(newest, activity.notices.get(0));
        assertEquals(1, newest.getAuthLevel());

        // A negative drag pulls up; with no further page, the list does not move and pageNo stays
        // 0.
        MineSupport.drag(activity.mRefreshLayout, -400);
        assertEquals(0, activity.mListView.getTranslationY(), 0);
        assertEquals(0, activity.pageNo);
    }
}
