/*
 * Robolectric tests of work that runs without a screen. They cover VehConditionService's 15 s
 * heartbeat, which polls condition and last position and hands them to registered Handlers, along
 * with its validity recheck and its Bluetooth auto-unlock. They also cover MyJPushMessageReceiver
 * opening a screen for a tapped notice. setUp starts the server helper, resets the Bluetooth
 * shadows and stores a real login in PrefUtils. Time moves only when a test idles the main looper,
 * so each heartbeat and each reply is driven explicitly.
 */
package com.zenvotec.elecvehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.util.CoordConverter;
import app.util.PrefUtils;

import com.zenvotec.elecvehicle.model.VehicleBean;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.push.MyJPushMessageReceiver;
import com.zenvotec.enterprisevehicle.request.AppHolder;
import com.zenvotec.enterprisevehicle.responsebean.GetLastPosAckBean;
import com.zenvotec.enterprisevehicle.responsebean.LastVehCon;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;

import cn.jpush.android.api.NotificationMessage;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import standin.ServerSupport;

/**
 * What runs behind the screens: VehConditionService's polling, validity recheck and Bluetooth
 * auto-unlock, and MessageReceiver's routing of an opened notice.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    private final List<Object> handed = new ArrayList<>();
    /**
     * This handler runs on the main looper, so messages are collected only while a test idles it.
     * Each message's obj is kept in arrival order.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), message -> handed.add(message.obj));

    @Before
    public void setUp() throws Exception {
        ServerSupport.start();
        ServerSupport.resetBluetooth();
        // the owner of vehicle 1003, logged in as the app keeps it
        ServerSupport.Reply<LoginAckBean> login = new ServerSupport.Reply<>();
        YXProtocolAPI.login("13912345678", "123456", login);
        PrefUtils.putBoolean("user_login", true);
        // await blocks until the login reply arrives, so login.bean is already set when the next
        // line reads the token.
        PrefUtils.putLong("userid", login.await().getUid());
        PrefUtils.putString("authtoken", login.bean.getAuthToken());
        PrefUtils.putLong("vid", 1003L);
    }

    /** Lets the service's 15 s heartbeat come round once. */
    private static void heartbeat() {
        // Advancing the main looper by 15 s runs everything due in that span, including the next
        // heartbeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
    }

    private static Object validityCallback() throws ReflectiveOperationException {
        Field callback = AppHolder.class.getDeclaredField("callback");
        callback.setAccessible(true);
        // Read by reflection from AppHolder's singleton. A ValidityCallback here marks that a
        // validity check was sent.
        return callback.get(AppHolder.getInstance());
    }

    @Test
    public void pollsTheConditionAndLastPositionEvery15sForTheHandlersAndRechecksValidityWhenAsked() throws Exception {
        // Registered before the service is created, so its first results reach this handler.
        VehConditionService.addHandler(handler);
        Robolectric.buildService(VehConditionService.class).create();
        // the licence check of the app's start is answered (the stand-in refuses); then as after one that passed
        ServerSupport.idleUntil(CrmApplication::isDebugEnabled);
        CrmApplication.setDebugEnabled(false);
        heartbeat();
        // One heartbeat hands over two objects, condition and last position, so each is picked out
        // by type rather than by position.
        ServerSupport.idleUntil(() -> handed.size() == 2);
        LastVehCon condition = (LastVehCon) handed.stream().filter(o -> o instanceof LastVehCon).findFirst().get();
        assertEquals(64, condition.getBattSoc());
        GetLastPosAckBean position = (GetLastPosAckBean) handed.stream().filter(o -> o instanceof GetLastPosAckBean).findFirst().get();
        // The stored vehicle_lat is the converted latitude times 1,000,000, cut to an int. For
        // example, 22.5 becomes 22500000.
        assertEquals((int) (CoordConverter.convert(position.getLat(), position.getLon()).getLat() * 1000000),
                PrefUtils.getInt("vehicle_lat", 0));
        // While the flag is false, the heartbeat sends no validity check.
        assertFalse(validityCallback() instanceof ValidityCallback);

        // while CrmApplication says the check failed, every heartbeat asks again
        CrmApplication.setDebugEnabled(true);
        heartbeat();
        // With the flag true, the next heartbeat installs a ValidityCallback and polling goes on,
        // so two more results make four. The refusal leaves the flag true.
        assertTrue(validityCallback() instanceof ValidityCallback);
        ServerSupport.idleUntil(() -> handed.size() == 4);
        assertTrue(CrmApplication.isDebugEnabled());
        // The registration is static, so it is removed here to keep it from outlasting this test.
        VehConditionService.removeHandler(handler);
    }

    @Test
    public void nearTheArmedVehicleBluetoothDisarmsItOnceThePhoneStaysWithinAMetre() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Location permission is granted so the service may scan for the vehicle.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PrefUtils.putBoolean("auto_unlock", true);
        PrefUtils.putString("bt_addr", "00:11:22:33:44:55");
        Robolectric.buildService(VehConditionService.class).create();
        // the first heartbeat learns where the vehicle is; the phone stands there
        heartbeat();
        // The first heartbeat stores where the vehicle is. Copying that into gpslat and gpslon
        // puts the phone at zero distance before the second heartbeat starts the scan.
        ServerSupport.idleUntil(() -> PrefUtils.getInt("vehicle_lat", 0) != 0);
        PrefUtils.putInt("gpslat", PrefUtils.getInt("vehicle_lat", 0));
        PrefUtils.putInt("gpslon", PrefUtils.getInt("vehicle_lon", 0));
        heartbeat();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The scan has begun once a scan callback is registered.
        ServerSupport.idleUntil(() -> !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());

        // off the timers' beat, the vehicle is found, connects and reads close
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(1, new ScanResult(adapter.getRemoteDevice("00:11:22:33:44:55"), null, -50, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // -50 dBm is stronger than -59 dBm, which getDistance maps to 1.0 in BluetoothServiceTest,
        // so the phone reads as within a metre.
        shadowOf(ServerSupport.vehicleConnects()).setRssi(-50);
        // Waits up to 50 steps of 100 ms, 5 s of looper time, for the write that
        // ServerSupport.wrote(1, 1) looks for.
        for (int i = 0; i < 50 && !ServerSupport.wrote(1, 1); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(ServerSupport.wrote(1, 1));
        ServerSupport.vehicleReplies(1, 1);
        // The disarm counts as confirmed once the success toast appears.
        ServerSupport.idleUntil(() -> "解防成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A notice opened in the notification bar, as JPush hands it on. */
    private static Intent open(String title, String extras) throws InterruptedException {
        NotificationMessage notice = new NotificationMessage();
        notice.notificationTitle = title;
        notice.notificationExtras = extras;
        Application app = RuntimeEnvironment.getApplication();
        new MyJPushMessageReceiver().onNotifyMessageOpened(app, notice);
        // peek leaves the intent queued, so the get call below still returns it.
        ServerSupport.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void anOpenedNoticeOpensItsScreen() throws Exception {
        // Type 601 opens the message detail with the inner JSON's msg text, and with the notice
        // title as its type. FLAG_ACTIVITY_NEW_TASK is set because the start comes from the
        // application, not an activity.
        Intent info = open("资讯", "{\"type\":601,\"msg\":\"{\\\"msg\\\":\\\"新车型上市\\\",\\\"timestamp\\\":\\\"2024-06-15 10:00:00\\\"}\"}");
        assertEquals("com.zenvotec.elecvehicle.ui.mine.activity.InfoMessageDetailActivity", info.getComponent().getClassName());
        assertEquals("新车型上市", info.getStringExtra("KEY_MESSAGE_DETAIL"));
        assertEquals("资讯", info.getStringExtra("KEY_MESSAGE_TYPE"));
        assertTrue((info.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Type 602 opens the web page with the inner url and the notice title.
        Intent page = open("活动", "{\"type\":602,\"msg\":\"{\\\"url\\\":\\\"http://127.0.0.1/a\\\",\\\"timestamp\\\":\\\"2024-06-15 10:00:00\\\"}\"}");
        assertEquals("com.zenvotec.elecvehicle.ui.mine.activity.WebUrlActivity", page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/a", page.getStringExtra("url"));
        assertEquals("活动", page.getStringExtra("title"));

        // Type 101 becomes a VehicleBean with status 101, whose first track point takes x from lon
        // and y from lat.
        Intent alarm = open("震动报警", "{\"type\":101,\"msg\":\"{\\\"lon\\\":113.9,\\\"lat\\\":22.5,\\\"timestamp\\\":\\\"2024-06-15 10:00:00\\\"}\"}");
        assertEquals("com.zenvotec.elecvehicle.ui.mine.activity.MessageDetailActivity", alarm.getComponent().getClassName());
        VehicleBean bean = (VehicleBean) alarm.getSerializableExtra("PAGE_MESSAGE");
        assertEquals(101, bean.getStatus());
        assertEquals(113.9, bean.getTrackPoints().get(0).getX(), 0);
        assertEquals(22.5, bean.getTrackPoints().get(0).getY(), 0);
        // Nothing else was started, so each notice opened exactly one screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
