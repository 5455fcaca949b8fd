/*
 * Drives MainFragment inside MainTabFragementActivity under Robolectric, with ServerSupport
 * answering for the backend and for the vehicle on the Bluetooth link, and checks what the home
 * tab shows, starts and sends. Each test first logs in through the real LoginActivity or stays
 * logged out. It then calls openTabs, which builds the host and blocks until three things have
 * arrived: the battery text, the version check's UpdateVersionActivity intent and, when logged in,
 * the profile. Controls go through pass, which answers the control password screen, and their
 * outcome is read back as the latest toast. Tests that create shares with share take them back
 * with unshare at their end.
 */
package com.zenvotec.elecvehicle.ui.main.activity;

import static com.zenvotec.elecvehicle.ui.login.Taps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import app.util.PrefUtils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.VehConditionService;
import com.zenvotec.elecvehicle.data.ShareUserApi;
import com.zenvotec.elecvehicle.litepal.FormVehicleDao;
import com.zenvotec.elecvehicle.model.VehicleBean;
import com.zenvotec.elecvehicle.model.VersionBean;
import com.zenvotec.elecvehicle.ui.MainTabFragementActivity;
import com.zenvotec.elecvehicle.ui.MainTabVirtualFragementActivity;
import com.zenvotec.elecvehicle.ui.login.Taps;
import com.zenvotec.elecvehicle.ui.login.activity.LoginActivity;
import com.zenvotec.elecvehicle.ui.main.presenter.DownloadService;
import com.zenvotec.elecvehicle.ui.mine.activity.MineTestSupport;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.push.MyJPushMessageReceiver;
import com.zenvotec.enterprisevehicle.responsebean.LastVehCon;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;

import cn.jpush.android.api.NotificationMessage;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ServerSupport;

/**
 * The home tab in the tab host, as the app starts it, against the stand-in server (and the
 * vehicle on Bluetooth): condition, entries, remote control, vehicle switch, banner, virtual tour
 * and the version check; then the control-password gate and the rights of a shared user.
 */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    /**
     * Set by openTabs. The view, tap, started-activity and result helpers all read through it, so
     * every test must call openTabs before using them.
     */
    private MainTabFragementActivity host;
    /**
     * The first fragment in the host's fragment manager. Tests read its view tree, and also its
     * lockState and engineState fields directly.
     */
    private MainFragment home;
    /** What the version check opened when the tab started. */
    private Intent update;

    /**
     * Runs before each test, so the server is up and the Bluetooth side starts without a link
     * before any screen is built.
     */
    @Before
    public void setUp() throws Exception {
        ServerSupport.start();
        // a link left by another test would take the commands
        ServerSupport.resetBluetooth();
    }

    /** Logs in through the login screen. */
    private static void login(String mobile, String password) throws Exception {
        // Builds a fresh LoginActivity through setup, types both fields and taps the submit
        // button. The login answer comes asynchronously, so the method returns only once the
        // screen is finishing.
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(screen, R.id.edit_name, mobile);
        type(screen, R.id.edit_password, password);
        Taps.tap(screen, R.id.button_inside_2);
        ServerSupport.idleUntil(screen::isFinishing);
    }

    /**
     * Opens the tabs and waits for the home tab's battery reading, the version check and, when
     * logged in, the mine tab's profile (which brings the control password settings).
     */
    private void openTabs(String battery) throws Exception {
        // Read before the host starts, so the wait below knows whether it must also see a profile
        // arrive.
        boolean loggedIn = PrefUtils.getBoolean("user_login");
        // Marks levelName with a question mark so the wait can tell when the mine tab's profile
        // load has overwritten it. When logged out, the last condition is true from the start.
        PrefUtils.putString("levelName", "?");
        host = Robolectric.buildActivity(MainTabFragementActivity.class).setup().get();
        // get(0) relies on the home tab being the first fragment the host adds.
        home = (MainFragment) host.getSupportFragmentManager().getFragments().get(0);
        // All conditions are polled together. versionChecked drains the started-activity queue on
        // every poll, so anything started during openTabs is gone afterwards, and started() only
        // sees activities started later.
        ServerSupport.idleUntil(() -> text(R.id.tv_battery_left).equals(battery) && versionChecked()
                && !(loggedIn && PrefUtils.getString("levelName").equals("?")));
    }

    /** Whether the version check has opened the update (the host also asks for its permissions). */
    private boolean versionChecked() {
        // Drains every queued activity, not just the first, because the host's permission requests
        // are queued as well. Every intent that is not UpdateVersionActivity is discarded.
        for (Intent next; (next = shadowOf(host).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(UpdateVersionActivity.class.getName())) {
                // Kept in a field across polls, so once the update is found the check stays true
                // even after the queue is empty.
                update = next;
            }
        }
        return update != null;
    }

    private View view(int id) {
        // Searches only the home fragment's root view, so it works only after openTabs has
        // attached the fragment.
        return home.getView().findViewById(id);
    }

    private String text(int id) {
        return Taps.text(view(id));
    }

    private void tap(int id) {
        Taps.tap(view(id));
    }

    /**
     * Pops the next started activity and returns its class name relative to the package, such as
     * ".ui.mine.view.zbar.CaptureActivity". It throws a NullPointerException if nothing was
     * started.
     */
    private String started() {
        return shadowOf(host).getNextStartedActivity().getComponent().getShortClassName();
    }

    /** Taps a control and passes the control password screen (it answers 100). */
    private void pass(int id) {
        // Cleared first, so toast() waits for a toast raised by this control rather than returning
        // an older one.
        ShadowToast.reset();
        tap(id);
        // The tap must open the password screen for a result. CONTROLLER_KEY is 2 here, where a
        // password is set; the gate test shows 1 when none is set.
        IntentForResult password = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(2, password.intent.getIntExtra("CONTROLLER_KEY", 0));
        // Hands the result code 100 back to the host as the password screen's answer, which lets
        // the fragment go on and send the command.
        shadowOf(host).receiveResult(password.intent, 100, null);
    }

    private static String toast() throws Exception {
        // Polls until any toast exists. Because pass reset ShadowToast, this is the first toast
        // raised since the tap.
        ServerSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** A control through the password screen; returns what the tab says of the result. */
    private String control(int id) throws Exception {
        pass(id);
        return toast();
    }

    /** A control over Bluetooth: the frame carries the command, and the vehicle answers with the result. */
    private String overBluetooth(int id, int command, int value, int result) throws Exception {
        pass(id);
        // Checks that a frame carrying this command and value went out over the link before the
        // vehicle's reply is played back. The result in that reply picks the toast: for example,
        // command 2 with result 2 gives the failure text in the Bluetooth test.
        assertTrue(ServerSupport.wrote(command, value));
        ServerSupport.vehicleReplies(command, result);
        return toast();
    }

    /**
     * Logs an owner in and shares a vehicle with the mobile (operType 0; 2 takes the share back),
     * with or without the control and trip rights.
     */
    private static void share(String owner, String password, long vid, int operType, int rights, String mobile) throws Exception {
        // Logs the owner in through the protocol API, not the screen, and stores the owner's uid
        // and token in preferences in place of whatever session was there, before the share
        // request goes out.
        ServerSupport.Reply<LoginAckBean> reply = new ServerSupport.Reply<>();
        YXProtocolAPI.login(owner, password, reply);
        PrefUtils.putLong("userid", reply.await().getUid());
        PrefUtils.putString("authtoken", reply.bean.getAuthToken());
        AtomicBoolean done = new AtomicBoolean();
        // The same rights value is passed for both right arguments. The request only counts as
        // done when rc is 0, so a rejected share leaves idleUntil waiting.
        ShareUserApi.getInstance().shareUser(operType, vid, rights, rights, 1, "访客", mobile, "").subscribe(bean -> done.set(bean.getRc() == 0));
        ServerSupport.idleUntil(done::get);
    }

    /** A new account that the demo account shares 1001 with (all rights) and 13912345678 shares 1003 (none). */
    private static String sharedAccount(boolean with1001) throws Exception {
        // The account is created first and the shares are made under the owners' sessions
        // afterwards. The caller must therefore log in as the new account to get its session back.
        String mobile = MineTestSupport.freshAccount("secret1");
        if (with1001) {
            share("13800000000", "<VIRTUAL_ACCOUNT_PASSWORD>", 1001L, 0, 1, mobile);
        }
        share("13912345678", "123456", 1003L, 0, 0, mobile);
        return mobile;
    }

    private static void unshare(String mobile, boolean with1001) throws Exception {
        if (with1001) {
            // operType 2 with the same vehicle, rights and mobile takes back the share that
            // sharedAccount made.
            share("13800000000", "<VIRTUAL_ACCOUNT_PASSWORD>", 1001L, 2, 1, mobile);
        }
        share("13912345678", "123456", 1003L, 2, 0, mobile);
    }

    /** The tab asks for the vehicle condition again, as on coming back to it, until it holds. */
    private void refreshUntil(BooleanSupplier condition) throws Exception {
        // Resuming the current fragment makes the tab ask for the condition again. The test then
        // polls the fragment's fields until the server's new state shows.
        host.resumeCurrentFragment();
        ServerSupport.idleUntil(condition);
    }

    @Test
    public void loggedOutTheAddVehicleButtonLogsInAndShowsTheVehicle() throws Exception {
        // Logged out there is no vehicle, so the battery reads 0 and only the add-vehicle panel is
        // visible.
        openTabs("0");
        assertEquals(View.VISIBLE, view(R.id.rela_no_vehicle_info).getVisibility());
        assertEquals(View.GONE, view(R.id.rela_total).getVisibility());
        tap(R.id.btn_addvehicle);
        // When logged out, the add button opens the login screen for a result instead of the
        // scanner.
        IntentForResult login = shadowOf(host).getNextStartedActivityForResult();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login.intent).setup().get();
        type(screen, R.id.edit_name, "13912345678");
        type(screen, R.id.edit_password, "123456");
        Taps.tap(screen, R.id.button_inside_2);
        ServerSupport.idleUntil(screen::isFinishing);
        // The login screen's own result code and intent are passed back to the host, and the tab
        // then shows the owner's vehicle.
        shadowOf(host).receiveResult(login.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals(View.VISIBLE, view(R.id.rela_total).getVisibility());
        assertEquals(View.GONE, view(R.id.rela_no_vehicle_info).getVisibility());
        assertEquals("我的小电驴", text(R.id.tv_current_car));
    }

    @Test
    public void withoutAVehicleTheTabOffersTheScannerAndTheVirtualTourInAFreshSession() throws Exception {
        String mobile = MineTestSupport.freshAccount("secret1");
        login(mobile, "secret1");
        PrefUtils.putString("home_address", "家");
        // A fresh account owns no vehicle, so the same add button now opens the QR scanner instead
        // of the login screen.
        openTabs("0");
        assertEquals(View.VISIBLE, view(R.id.rela_no_vehicle_info).getVisibility());
        tap(R.id.btn_addvehicle);
        assertEquals(".ui.mine.view.zbar.CaptureActivity", started());

        tap(R.id.btn_virtual_tours);
        // The tour switches sessions asynchronously; this toast marks when it has finished.
        ServerSupport.idleUntil(() -> "您已进入虚拟体验".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(".ui.MainTabVirtualFragementActivity", started());
        // the demo account's session replaces the user's
        assertTrue(PrefUtils.getBoolean("virtual_tours"));
        assertEquals(1L, PrefUtils.getLong("userid", 0L));
        assertEquals(1001L, PrefUtils.getLong("vid", 0L));
        assertEquals("", PrefUtils.getString("home_address"));

        // Robolectric only records the started intent, so the tour's tab host has to be built
        // here, and its battery reading is awaited separately.
        MainTabVirtualFragementActivity tour = Robolectric.buildActivity(MainTabVirtualFragementActivity.class).setup().get();
        ServerSupport.idleUntil(() -> Taps.text(tour, R.id.tv_battery_left).equals("78"));
        assertEquals(View.VISIBLE, tour.findViewById(R.id.rlyt_virtual_tours).getVisibility());
        // In the tour, the current-vehicle row is hidden and the exit entry takes its place.
        assertEquals(View.INVISIBLE, tour.findViewById(R.id.rlyt_current_vehicle).getVisibility());
        Taps.tap(tour, R.id.rlyt_virtual_tours);
        // Confirming the exit dialog ends the tour. The session, the current vehicle and the saved
        // vehicles are all cleared, which leaves the app logged out.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_ok).performClick();
        assertTrue(tour.isFinishing());
        assertEquals("您已退出虚拟体验", ShadowToast.getTextOfLatestToast());
        assertFalse(PrefUtils.getBoolean("user_login"));
        assertFalse(PrefUtils.getBoolean("virtual_tours"));
        // A default of -1 lets the check tell a stored 0 apart from a missing key.
        assertEquals(0L, PrefUtils.getLong("vid", -1L));
        assertEquals(0, FormVehicleDao.getInstance().findAll().size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theOwnerSeesTheConditionAsItComesAndReachesTheEntries() throws Exception {
        login("13912345678", "123456");
        // 64 is the battery the server reports for this owner's vehicle. The distance and mileage
        // asserted next come from the same reading.
        openTabs("64");
        assertEquals("38", text(R.id.tv_distance_left));
        assertEquals("381km", text(R.id.tv_mile));
        assertEquals("我的小电驴", text(R.id.tv_current_car));
        assertEquals(View.VISIBLE, view(R.id.rela_bottom).getVisibility());
        tap(R.id.image_online);
        assertEquals("当前车辆在线", ShadowToast.getTextOfLatestToast());

        // a condition that VehConditionService hands to the registered handlers
        LastVehCon pushed = new Gson().fromJson("{battSoc:12,drivenRange:5,mile:400,lockState:0,online:0,posState:0,chargeState:1,vehState:1}", LastVehCon.class);
        // The service's static handlers list is read by reflection and copied before the loop, so
        // delivery never iterates the live list.
        Field handlers = VehConditionService.class.getDeclaredField("handlers");
        handlers.setAccessible(true);
        for (Handler handler : new ArrayList<>((List<Handler>) handlers.get(null))) {
            // The message uses what 0 and carries the LastVehCon as obj. The pushed reading has
            // online 0 and lockState 0, which is what the online and steal taps report next.
            handler.sendMessage(Message.obtain(handler, 0, pushed));
        }
        ServerSupport.idleUntil(() -> text(R.id.tv_battery_left).equals("12"));
        assertEquals("5", text(R.id.tv_distance_left));
        assertEquals("熄火", text(R.id.tv_start));
        tap(R.id.image_online);
        assertEquals("当前车辆离线", ShadowToast.getTextOfLatestToast());
        tap(R.id.image_steal);
        assertEquals("车辆已解防", ShadowToast.getTextOfLatestToast());

        tap(R.id.layout_top);
        assertEquals(".ui.location.activity.RideCountActivity", started());
        tap(R.id.iv_message);
        assertEquals(".ui.mine.activity.PageMessageActivity", started());
        tap(R.id.image_blue_tooth);
        assertEquals(".ui.mine.activity.BLEBluetoothListActivity", started());
        // With the adapter turned off, the Bluetooth button first asks to enable it. The device
        // list opens only after RESULT_OK and after the main looper has run for a second.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        tap(R.id.image_blue_tooth);
        IntentForResult enable = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.intent.getAction());
        shadowOf(host).receiveResult(enable.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(".ui.mine.activity.BLEBluetoothListActivity", started());
        tap(R.id.image_location);
        // The location button starts no activity; it moves the host's pager to page 1.
        assertEquals(1, ((ViewPager) host.findViewById(R.id.id_viewpager)).getCurrentItem());
    }

    @Test
    public void theBatteryEntryOpensTheDetailWithTheMileageChart() throws Exception {
        login("13912345678", "123456");
        openTabs("64");
        // The battery entry starts BattDetailActivity, which is built from that intent. Its 64 and
        // 38.0 are the home tab's reading, with the distance 38 shown as a float; the rest comes
        // from the server.
        tap(R.id.layout_batt);
        Intent intent = shadowOf(host).getNextStartedActivity();
        BattDetailActivity screen = Robolectric.buildActivity(BattDetailActivity.class, intent).setup().get();
        assertEquals("64", Taps.text(screen, R.id.text_batt));
        assertEquals("38.0", Taps.text(screen, R.id.text_endurance));
        LineChart chart = screen.findViewById(R.id.lineChart_batt);
        // The chart and the cycle text load asynchronously, so the test waits for both before
        // asserting.
        ServerSupport.idleUntil(() -> chart.getData() != null && !Taps.text(screen, R.id.text_cur_circle).isEmpty());
        assertEquals("22", Taps.text(screen, R.id.text_cur_circle));
        assertEquals("64", Taps.text(screen, R.id.text_cur_batt));
        assertEquals("8.8", Taps.text(screen, R.id.text_score));
        assertEquals("26", Taps.text(screen, R.id.text_temp));
        assertEquals("3", Taps.text(screen, R.id.text_timelength));
        assertEquals(3, chart.getData().getEntryCount());
        // The first data set's third point sits at x 50, y 20, as the server's mileage data gives
        // it.
        assertEquals(20f, chart.getData().getDataSets().get(0).getValues().get(2).getY(), 0f);
        assertEquals(50f, chart.getData().getDataSets().get(0).getValues().get(2).getX(), 0f);
        Taps.tap(screen, R.id.layout_score);
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals("电池评分", web.getStringExtra("title"));
        // The score link is built from the elecvehicle.server system property, so it follows the
        // server address the test run sets.
        assertEquals(System.getProperty("elecvehicle.server") + "article?id=battInfo", web.getStringExtra("url"));
        Taps.tap(screen, R.id.button_left);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void remoteControlGoesToTheServerBehindTheControlPassword() throws Exception {
        login("13912345678", "123456");
        openTabs("64");
        // the stand-in's vehicle 1003 starts armed with the engine off
        assertEquals(1, home.lockState);
        // Power is refused while the vehicle is armed, so unlocking must come first. refreshUntil
        // confirms each state change before the next control depends on it.
        assertEquals("请先解防车辆", control(R.id.btn_power));
        assertEquals("车辆解防成功", control(R.id.btn_unlock));
        refreshUntil(() -> home.lockState == 0);
        assertEquals("车辆启动成功", control(R.id.btn_power));
        refreshUntil(() -> home.engineState == 1);
        // The power button toggles, so once the engine is on the same tap turns it off.
        assertEquals("车辆熄火成功", control(R.id.btn_power));
        assertEquals("远程寻车下发成功，正在闪灯鸣笛", control(R.id.btn_shining));
        assertEquals("座锁解锁成功", control(R.id.btn_seat_lock));
        assertEquals("车辆设防成功", control(R.id.btn_lock));
        // Locking after the engine is off leaves the vehicle armed with the engine off, the same
        // state it started in.
        refreshUntil(() -> home.lockState == 1 && home.engineState == 0);
    }

    @Test
    public void withBluetoothConnectedTheCommandsGoOverTheLink() throws Exception {
        login("13912345678", "123456");
        // The link is opened before the tabs, so the tab starts with the connected Bluetooth icon
        // and sends commands over the link.
        YXBluetoothManager.startConnectAndFindService("00:11:22:33:44:55");
        ServerSupport.vehicleConnects();
        openTabs("64");
        assertEquals(R.drawable.icon_bluetooth, shadowOf(((ImageView) view(R.id.image_blue_tooth)).getDrawable()).getCreatedFromResId());
        assertEquals("车辆解防成功", overBluetooth(R.id.btn_unlock, 1, 1, 1));
        // lockState changes straight from the vehicle's reply, with no server refresh.
        assertEquals(0, home.lockState);
        assertEquals("远程寻车下发成功，正在闪灯鸣笛", overBluetooth(R.id.btn_shining, 3, 1, 1));
        assertEquals("坐锁解锁成功", overBluetooth(R.id.btn_seat_lock, 5, 1, 1));
        assertEquals("车辆控制失败", overBluetooth(R.id.btn_power, 2, 1, 2));
    }

    @Test
    public void switchesTheCurrentVehicleAndDropsTheBluetoothLinkAfterAsking() throws Exception {
        // The mobile gets vehicle 1001 with all rights and 1003 with none. The dialog lists 1001
        // at index 0 and 1003 at index 1.
        String mobile = sharedAccount(true);
        login(mobile, "secret1");
        openTabs("78");
        assertEquals("体验电动车", text(R.id.tv_current_car));
        // The link is opened after the tabs, so switching vehicles has to deal with a live
        // connection.
        YXBluetoothManager.startConnectAndFindService("00:11:22:33:44:55");
        ServerSupport.vehicleConnects();
        tap(R.id.tv_current_car);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_vehicle_select_list);
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).performItemClick(1);
        // With a link open, picking another vehicle first asks for confirmation. Confirming drops
        // the link, stores the new vid and plate, and reloads the condition.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_ok).performClick();
        assertFalse(YXBluetoothManager.getBluetoothConnectStatus());
        assertEquals(1003L, PrefUtils.getLong("vid", 0L));
        assertEquals("粤B·E1003", PrefUtils.getString("currentlpn"));
        assertEquals("我的小电驴", text(R.id.tv_current_car));
        ServerSupport.idleUntil(() -> text(R.id.tv_battery_left).equals("64"));
        // 1003 was shared without rights, so the control bar is hidden.
        assertEquals(View.INVISIBLE, view(R.id.rela_bottom).getVisibility());

        tap(R.id.tv_current_car);
        // No link is open any more, so switching back goes through without a confirm dialog.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_vehicle_select_list)).performItemClick(0);
        assertEquals(1001L, PrefUtils.getLong("vid", 0L));
        ServerSupport.idleUntil(() -> text(R.id.tv_battery_left).equals("78"));
        assertEquals(View.VISIBLE, view(R.id.rela_bottom).getVisibility());
        unshare(mobile, true);
    }

    @Test
    public void theBannerShowsTodaysAlarmsAndPushedNoticesAndOpensThem() throws Exception {
        login("13800000000", "<VIRTUAL_ACCOUNT_PASSWORD>");
        openTabs("78");
        ConvenientBanner<?> banner = (ConvenientBanner<?>) view(R.id.main_fragment_convenient_banner);
        // The banner stays hidden until today's alarms arrive.
        ServerSupport.idleUntil(() -> banner.getVisibility() == View.VISIBLE);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        assertEquals(1, pager.getAdapter().getCount());
        View alarm = pager.getChildAt(0);
        assertEquals("车辆发生防盗报警", Taps.text(alarm.findViewById(R.id.tv_alarm_info)));
        // Clicking the alarm passes the whole VehicleBean, including its track points, to the
        // detail screen.
        alarm.performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(".ui.mine.activity.MessageDetailActivity", detail.getComponent().getShortClassName());
        VehicleBean bean = (VehicleBean) detail.getSerializableExtra("PAGE_MESSAGE");
        assertEquals(101, bean.getStatus());
        assertEquals(1, bean.getTrackPoints().size());

        // a notice pushed now (MessageReceiver keeps it and announces it): the banner takes it in
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        NotificationMessage notice = new NotificationMessage();
        notice.notificationTitle = "资讯";
        // The extras hold a type and a msg. The msg is itself a JSON string with the text,
        // timestamp and vid, which is why the quotes are escaped twice.
        notice.notificationExtras = "{\"type\":601,\"msg\":\"{\\\"msg\\\":\\\"新车型上市\\\",\\\"timestamp\\\":\\\"" + now + "\\\",\\\"vid\\\":1001}\"}";
        new MyJPushMessageReceiver().onNotifyMessageArrived(host, notice);
        ServerSupport.idleUntil(() -> pager.getAdapter().getCount() == 2);
        // The notice's page is found by its time text rather than by an index, since the test does
        // not fix where the pager places it.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (Taps.text(pager.getChildAt(i).findViewById(R.id.tv_time)).equals(now)) {
                pager.getChildAt(i).performClick();
            }
        }
        Intent info = shadowOf(host).getNextStartedActivity();
        assertEquals(".ui.mine.activity.InfoMessageDetailActivity", info.getComponent().getShortClassName());
        assertEquals("新车型上市", info.getStringExtra("KEY_MESSAGE_DETAIL"));
        assertEquals("资讯", info.getStringExtra("KEY_MESSAGE_TYPE"));
    }

    @Test
    public void theVersionCheckOpensTheUpdateWhichDownloadsAndHandsTheApkToTheInstaller() throws Exception {
        // Logged out; openTabs has already stored the UpdateVersionActivity intent in update.
        openTabs("0");
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted so the download can write the package to external
        // storage.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        // Binding to DownloadService is answered with this instance's binder, so the update screen
        // talks to a real service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), service.onBind(null));

        UpdateVersionActivity screen = Robolectric.buildActivity(UpdateVersionActivity.class, update).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_ok).performClick();
        // the permission to install is asked for first
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // Allowing package installs before returning the result lets the screen go on with the
        // download and finish.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(screen).receiveResult(settings, Activity.RESULT_OK, null);
        assertTrue(screen.isFinishing());

        // The download runs in the service. When it completes, a toast appears, notification id 1
        // is posted with the same title, and the installer is started.
        ServerSupport.idleUntil(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("下载成功", shadowOf(notifications).getNotification(1).extras.getString(Notification.EXTRA_TITLE));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.zenvotec.elecvehicle.fileprovider", install.getData().getAuthority());
        // The saved file holds exactly the bytes the server serves for the update.
        assertEquals("elecvehicle 1.0.1 update package", new String(Files.readAllBytes(
                new File(Environment.getExternalStorageDirectory(), "elecvehicle.apk").toPath())));

        // a forced update ("1" for its url) starts the download service when confirmed
        VersionBean forced = (VersionBean) update.getSerializableExtra("update_version_key");
        forced.setDownloadUrl("1");
        // Cleared, so the next started service is the one this confirmation starts.
        shadowOf(app).clearStartedServices();
        UpdateVersionActivity force = Robolectric.buildActivity(UpdateVersionActivity.class,
                new Intent(app, UpdateVersionActivity.class).putExtra("update_version_key", forced)).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_ok).performClick();
        assertTrue(force.isFinishing());
        assertEquals(DownloadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void theControlPasswordGateComesBeforeEveryCommand() throws Exception {
        login("13712345678", "123456");
        openTabs("64");
        // a shared user with the control right has the controls
        assertEquals(View.VISIBLE, view(R.id.rela_bottom).getVisibility());
        // no control password yet: the screen to set one opens, and nothing is sent
        PrefUtils.putString("controller_veh_pwd", "");
        PrefUtils.putBoolean("controller_veh_pwd_with", false);
        // Counting the dialogs shown so far lets the checks below confirm that no new dialog
        // follows a tap that sends nothing.
        int dialogs = ShadowDialog.getShownDialogs().size();
        tap(R.id.btn_shining);
        Intent setUp = shadowOf(host).getNextStartedActivity();
        assertEquals(1, setUp.getIntExtra("CONTROLLER_KEY", 0));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // a password that is asked for: given up, nothing is sent
        PrefUtils.putString("controller_veh_pwd", "5678");
        tap(R.id.btn_shining);
        IntentForResult ask = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(2, ask.intent.getIntExtra("CONTROLLER_KEY", 0));
        // Cancelling the password screen returns RESULT_CANCELED, and the command is dropped.
        shadowOf(host).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // control without the password: sent at once
        PrefUtils.putBoolean("controller_veh_pwd_with", true);
        // Cleared, so the assertNull below proves that the tap itself started nothing.
        shadowOf(host).clearNextStartedActivities();
        tap(R.id.btn_shining);
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals("远程寻车下发成功，正在闪灯鸣笛", toast());
    }

    @Test
    public void aSharedUserWithoutRightsHasNoControlsAndNoTrips() throws Exception {
        String mobile = sharedAccount(false);
        login(mobile, "secret1");
        openTabs("64");
        // Without the control right the control bar is hidden, and without the trip right the trip
        // entry only shows a toast.
        assertEquals(View.INVISIBLE, view(R.id.rela_bottom).getVisibility());
        tap(R.id.layout_top);
        assertEquals("此车辆没有查看行程轨迹的权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
        unshare(mobile, false);
    }
}
