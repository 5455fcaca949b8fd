/*
 * Drives the mine tab inside the main tab activity against the local server, logging in first in
 * each test through MineSupport. mineTab selects tab 3 and finds its fragment; the two open
 * helpers tap a view and return the next intent that the host or screen started, so every check
 * consumes one started intent. The tests cover the profile and level shown from the server, where
 * each entry leads while logged in and while logged out, the forced logout after another login,
 * the settings page and logging out, and the notice switches read from and saved to the
 * subscription list on the server.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.util.PrefUtils;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.ui.MainTabFragementActivity;
import com.zenvotec.elecvehicle.ui.location.activity.SettingHomeActivity;
import com.zenvotec.elecvehicle.ui.login.activity.LoginActivity;
import com.zenvotec.elecvehicle.ui.mine.view.zbar.CaptureActivity;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;
import com.zenvotec.enterprisevehicle.responsebean.Sub;
import com.zenvotec.enterprisevehicle.responsebean.SubscripNotificationBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.ServerSupport;
import standin.ServerSupport.Reply;

/**
 * The mine tab (tab 3 of the main tabs), its settings and the notice switches.
 */
@RunWith(RobolectricTestRunner.class)
public class MineHubTest {

    private static MyFragement mineTab(MainTabFragementActivity tabs) {
        // Selecting the tab comes before the search, because the fragment is looked for only among
        // those the fragment manager holds.
        tabs.selectTab(3);
        for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragement) {
                return (MyFragement) fragment;
            }
        }
        // Failing here stops a test at once when tab 3 did not produce the mine fragment.
        throw new AssertionError("no mine tab");
    }

    @Test
    public void theMineTabShowsTheAccountAndItsLevelFromTheServer() throws Exception {
        MineSupport.login("13912345678", "123456");
        MainTabFragementActivity tabs = Robolectric.buildActivity(MainTabFragementActivity.class).setup().get();
        MyFragement mine = mineTab(tabs);
        // The level name comes from the server last, so once it shows, the name, score and icons
        // are expected to be filled in too.
        ServerSupport.idleUntil(() -> "新手上路".equals(mine.mTvLevelName.getText().toString()));
        assertEquals("小王", mine.mTextLogin.getText().toString());
        // The number is shown with its middle four digits replaced by asterisks.
        assertEquals("139****5678", mine.mTextSim.getText().toString());
        assertEquals("62", mine.mTvScore.getText().toString());
        assertEquals(R.drawable.icon_head_level1, shadowOf(mine.mIvHead.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, mine.mLayoutLogin.getVisibility());
    }

    private static Intent open(MainTabFragementActivity tabs, MyFragement mine, int id) throws Exception {
        // The fragment starts its screens through its host, so the started intent is read from the
        // tab activity.
        MineSupport.tap(mine.getView().findViewById(id));
        return shadowOf(tabs).getNextStartedActivity();
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        MineSupport.login("13912345678", "123456");
        MainTabFragementActivity tabs = Robolectric.buildActivity(MainTabFragementActivity.class).setup().get();
        MyFragement mine = mineTab(tabs);
        // Pairs of a tappable view id and the screen that tapping it must start, checked one after
        // another.
        Object[][] entries = {
                {R.id.rela_login, PersonalInfoActivity.class}, {R.id.iv_head, PersonalInfoActivity.class},
                {R.id.rlyt_my_vehicle, VehicleChooseListActivity.class}, {R.id.iv_message, InfoMessageActivity.class},
                {R.id.layout_drivescore, DriveScoreReportActivity.class}, {R.id.line_level, BadgeLevelActivity.class},
                {R.id.rlyt_break_rule_query, BreakRulesInquiryActivity.class},
                {R.id.rlyt_broken_query, FaultInquiryActivity.class}, {R.id.iv_add_vehicle, CaptureActivity.class},
                {R.id.rlyt_online_feedback, ContactServiceActivity.class},
                {R.id.rlyt_service_network, ServiceNetworkActivity.class}};
        for (Object[] entry : entries) {
            Intent next = open(tabs, mine, (Integer) entry[0]);
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
        }
        // Bluetooth is off: the app asks to turn it on, and a second later lists the devices
        Intent enable = open(tabs, mine, R.id.rlyt_bluetooth);
        // Bluetooth is off in the test environment, so the first thing started is the system
        // request to turn it on.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());
        // Feeding RESULT_OK back stands for the user agreeing to turn Bluetooth on.
        shadowOf(tabs).receiveResult(enable, Activity.RESULT_OK, null);
        // The device list is opened about a second after the result, so the main looper is
        // advanced by that much.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ServerSupport.idleUntil(() -> {
            // Started intents are taken one at a time until the device list appears, because
            // others may be queued before it and the queue may also be empty.
            Intent next = shadowOf(tabs).getNextStartedActivity();
            return next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(BLEBluetoothListActivity.class.getName());
        });
    }

    private static Dialog kicked() {
        // Only a dialog still showing with the forced-logout message counts; anything else gives
        // null.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(R.id.dialog_confirm_message);
            if (dialog.isShowing() && message != null
                    && "您的帐号已在其它地方登录，您被强制退出".equals(message.getText().toString())) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void anotherLoginOfTheAccountEndsThisSessionAndTheEntriesAskForALogin() throws Exception {
        MineSupport.login("13712345678", "123456");
        MainTabFragementActivity tabs = Robolectric.buildActivity(MainTabFragementActivity.class).setup().get();
        MyFragement mine = mineTab(tabs);
        ServerSupport.idleUntil(() -> "小李".equals(mine.mTextLogin.getText().toString()));
        // no level yet: no score and the plain badge
        assertEquals("-", mine.mTvScore.getText().toString());
        assertEquals(R.drawable.icon_badge_level0, shadowOf(mine.ivLogo.getDrawable()).getCreatedFromResId());
        // the same account logs in on another phone; this one keeps its old token
        String token = AuthSession.getToken();
        Reply<LoginAckBean> elsewhere = new Reply<>();
        YXProtocolAPI.login("13712345678", "123456", elsewhere);
        elsewhere.await();
        AuthSession.setAuthToken(token);

        tabs.selectTab(2);
        // Leaving the tab and coming back makes the mine tab ask the server again, which is when
        // the stale token is rejected.
        tabs.selectTab(3);
        ServerSupport.idleUntil(() -> kicked() != null);
        Dialog dialog = kicked();
        // The login flag is already cleared while the dialog is still up, before it is confirmed.
        assertFalse(PrefUtils.getBoolean("user_login"));
        MineSupport.tap(dialog.findViewById(R.id.dialog_confirm_ok));
        assertEquals(View.VISIBLE, mine.mLayoutLoginNo.getVisibility());
        assertEquals(View.GONE, mine.mLayoutLogin.getVisibility());

        // Each of these entries needs an account, so logged out they all lead to the login screen.
        for (int id : new int[]{R.id.rela_login, R.id.rlyt_my_vehicle, R.id.iv_message, R.id.layout_drivescore,
                R.id.line_level, R.id.rlyt_break_rule_query, R.id.rlyt_broken_query}) {
            assertEquals(LoginActivity.class.getName(), open(tabs, mine, id).getComponent().getClassName());
        }
        // The service network entry stays open without a login.
        assertEquals(ServiceNetworkActivity.class.getName(),
                open(tabs, mine, R.id.rlyt_service_network).getComponent().getClassName());
    }

    /**
     * The same tap-and-read step as above, for a plain screen rather than the mine fragment.
     */
    private static Intent open(Activity screen, int id) throws Exception {
        MineSupport.tap(screen.findViewById(id));
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void settingsOpenTheirPagesAndLoggingOutResetsTheMineTab() throws Exception {
        MineSupport.login("13912345678", "123456");
        MainTabFragementActivity tabs = Robolectric.buildActivity(MainTabFragementActivity.class).setup().get();
        MyFragement mine = mineTab(tabs);
        // the location tab has asked for the home address (this account has none) before it is set here
        ServerSupport.idleUntil(() -> tabs.getSharedPreferences("PrefsSys", 0).contains("home_address"));
        PrefUtils.putString("home_address", "深圳市南山区科技园");
        Intent opened = open(tabs, mine, R.id.rlyt_setting);
        // The settings screen is built with the intent the mine tab started, as it would be in
        // use.
        MineSettingActivity settings = Robolectric.buildActivity(MineSettingActivity.class, opened).setup().get();
        assertEquals("深圳市南山区科技园", settings.mTvHomeaddr.getText().toString());
        assertEquals("13912345678", settings.tvSim.getText().toString());
        Object[][] rows = {
                {R.id.layout_homeset, SettingHomeActivity.class}, {R.id.llyt_vehicle_setting, VehicleSettingActivity.class},
                {R.id.ll_sim, BindPhoneActivity.class}, {R.id.ll_change_password, ChangePasswordActivity.class},
                {R.id.ll_about_us, AboutUsActivity.class}, {R.id.ll_notice, NoticeSettingActivity.class}};
        for (Object[] row : rows) {
            // Each settings row must start its own screen.
            assertEquals(((Class<?>) row[1]).getName(), open(settings, (Integer) row[0]).getComponent().getClassName());
        }
        // the account has a control password (from its profile): the keypad checks it
        assertEquals(0, open(settings, R.id.ll_controller_password).getIntExtra("CONTROLLER_KEY", -1));
        // The help entry opens a page on the same server, with its URL and title passed as extras.
        Intent help = open(settings, R.id.ll_help);
        assertEquals(System.getProperty("elecvehicle.server") + "article?id=help", help.getStringExtra("url"));
        assertEquals("使用帮助", help.getStringExtra("title"));

        MineSupport.tap(settings.mBtnExit);
        // Exit asks for confirmation first; the dialog shows the quit-login text from resources.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.mainactivity_query_quitlogin),
                ((TextView) confirm.findViewById(R.id.dialog_confirm_message)).getText().toString());
        MineSupport.tap(confirm.findViewById(R.id.dialog_confirm_ok));
        // Logging out reaches the server, so the test waits for the settings screen to finish.
        ServerSupport.idleUntil(settings::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertFalse(PrefUtils.getBoolean("user_login"));
        assertEquals("", PrefUtils.getString("nickname"));
        // After logout the level name falls back to "无" and the level to 0.
        assertEquals("无", PrefUtils.getString("levelName"));
        assertEquals(0, PrefUtils.getInt("level", -1));
        assertEquals("", PrefUtils.getString("controller_veh_pwd"));
        // Handing the settings result back to the host is what makes the mine tab switch to its
        // logged-out look.
        shadowOf(tabs).receiveResult(opened, Activity.RESULT_OK, shadowOf(settings).getResultIntent());
        assertEquals("登录/注册", mine.mTextLogin.getText().toString());
        assertEquals(View.GONE, mine.mTextSim.getVisibility());

        // logged out, the account's rows are hidden and vehicle settings ask for a login
        MineSettingActivity loggedOut = Robolectric.buildActivity(MineSettingActivity.class).setup().get();
        // Logged out, the account rows, the exit button and the bottom block are all hidden.
        assertEquals(View.GONE, loggedOut.mLayoutItem.getVisibility());
        assertEquals(View.GONE, loggedOut.mBtnExit.getVisibility());
        assertEquals(View.GONE, loggedOut.mRlytBottom.getVisibility());
        assertEquals(LoginActivity.class.getName(),
                open(loggedOut, R.id.llyt_vehicle_setting).getComponent().getClassName());
        // logged in without a vehicle there is nothing to set
        PrefUtils.putBoolean("user_login", true);
        // vid 0 means no current vehicle, so vehicle settings only show the add-a-vehicle toast.
        PrefUtils.putLong("vid", 0L);
        MineSupport.tap(loggedOut.findViewById(R.id.llyt_vehicle_setting));
        assertEquals(loggedOut.getString(R.string.please_addvehicle), ShadowToast.getTextOfLatestToast());
    }

    private static List<Integer> subscriptions() throws Exception {
        Reply<SubscripNotificationBean> subs = new Reply<>();
        // The subscription list is read straight from the server, which is where the notice screen
        // saves its switches.
        YXProtocolAPI.getSubscripNotification(PrefUtils.getLong("userid", 0L), subs);
        List<Integer> types = new ArrayList<>();
        for (Sub sub : subs.await().getSubs()) {
            types.add(sub.getType());
        }
        // Sorting lets the result be compared with a fixed ascending list whatever order the
        // server returns.
        Collections.sort(types);
        return types;
    }

    private static NoticeSettingActivity noticeSettings() throws Exception {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Default importance makes the app's notifications count as allowed, which the screen
        // reports as enabled.
        shadowOf(notifications).setImportance(NotificationManager.IMPORTANCE_DEFAULT);
        NoticeSettingActivity notice = Robolectric.buildActivity(NoticeSettingActivity.class).setup().get();
        // The loading dialog shown during setup closes once the subscriptions have loaded, so the
        // switches are final after the wait.
        Dialog loading = ShadowDialog.getLatestDialog();
        ServerSupport.idleUntil(() -> !loading.isShowing());
        return notice;
    }

    @Test
    public void noticeSwitchesLoadGoOnByGroupOrOneByOneAndAreSaved() throws Exception {
        MineSupport.newAccount("13590000011");
        Reply<BaseAckBean> seeded = new Reply<>();
        // Seeding types 101, 102, 103 and 202 gives one group with all of its items and one with
        // only some.
        YXProtocolAPI.subscripNotification(PrefUtils.getLong("userid", 0L),
                new JSONArray("[{type:101},{type:102},{type:103},{type:202}]"), seeded);
        assertEquals(0, seeded.await().getRc());
        // An empty home address makes the in/out-area switch refuse at first.
        PrefUtils.putString("home_address", "");

        NoticeSettingActivity notice = noticeSettings();
        assertEquals("已启用", notice.mTvNoticeState.getText().toString());
        // a group is on when all of its items are
        assertTrue(notice.mStBurglar.isOpened());
        assertFalse(notice.mStSafe.isOpened());
        assertTrue(notice.mStAccidentAlarm.isOpened());

        MineSupport.tap(notice.mRLytSafe);
        // Tapping the safety row unfolds its list of items.
        assertEquals(View.VISIBLE, notice.mLLytSafe.getVisibility());
        MineSupport.tap(notice.mStSafe);
        // Turning a group on turns on every item in it.
        assertTrue(notice.mStVehicleBorken.isOpened() && notice.mStLeftBattery.isOpened());
        MineSupport.tap(notice.mStBurglar);
        // Turning a group off turns off every item in it.
        assertFalse(notice.mSwitchviewSteal.isOpened() || notice.mSwitchviewShake.isOpened());
        MineSupport.tap(notice.mSwitchviewShake);
        // A single item can still be turned back on by itself.
        assertTrue(notice.mSwitchviewShake.isOpened());
        // the in/out-area notices need a home address first
        assertEquals(SettingHomeActivity.class.getName(), open(notice, R.id.switchview_in_out_sera).getComponent().getClassName());
        assertEquals("请先设置家庭住址", ShadowToast.getTextOfLatestToast());
        assertFalse(notice.mStInOutSera.isOpened());
        PrefUtils.putString("home_address", "深圳市南山区科技园");
        MineSupport.tap(notice.mStInOutSera);
        // Once an address is set, the group switch turns on the home notice with it.
        assertTrue(notice.mStHomeNotice.isOpened());

        MineSupport.tap(notice.buttonSubmit);
        ServerSupport.idleUntil(notice::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // Submitting replaces the seeded list with exactly the switches that are now on.
        assertEquals(Arrays.asList(102, 201, 202, 203, 204, 501), subscriptions());
        NoticeSettingActivity again = noticeSettings();
        // Opening the screen again reads the same switches back from the server.
        assertTrue(again.mStSafe.isOpened() && again.mStInOutSera.isOpened() && again.mSwitchviewShake.isOpened());
        assertFalse(again.mStBurglar.isOpened() || again.mSwitchviewSteal.isOpened());
    }
}
