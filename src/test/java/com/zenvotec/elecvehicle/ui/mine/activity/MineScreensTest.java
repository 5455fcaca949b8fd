/*
 * Robolectric tests that build each single-purpose mine screen, drive it with clicks and check
 * what it shows, what it starts and what it sends. setUp runs before each test. Each test then
 * seeds what its screen reads: preferences and local rows directly, or a server login through
 * MineTestSupport for screens that query the server. ServerSupport.idleUntil waits out
 * asynchronous loads before assertions are made. The Bluetooth test resets the BluetoothService
 * singleton by reflection and drives the ShadowBluetoothGatt behind its gatt field;
 * vehicleConnects and frame share the notify characteristic, so vehicleConnects has to run before
 * frame.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import static com.zenvotec.elecvehicle.ui.mine.activity.MineTestSupport.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.util.PrefUtils;

import com.zenvotec.blebluetooth.core.BluetoothProtocolSender;
import com.zenvotec.blebluetooth.core.BluetoothService;
import com.zenvotec.commonvehicle.responsebean.BreakRuleForm;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.ui.MainTabFragementActivity;
import com.zenvotec.elecvehicle.litepal.FormMessage;
import com.zenvotec.elecvehicle.litepal.FormMessageDao;
import com.zenvotec.elecvehicle.litepal.FormVehicle;
import com.zenvotec.elecvehicle.litepal.FormVehicleDao;

import java.lang.reflect.Field;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.ServerSupport;
import standin.StandInServer;

/**
 * The mine screens that show one thing each: service hotlines, a message, a rule break and a fault
 * on the map, the drive score, the level badges, the feedback form, about us, and the Bluetooth
 * list with the vehicle it connects to.
 */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    /**
     * Runs before every test and empties the local vehicle table, so a test sees only the vehicles
     * it saves itself.
     */
    @Before
    public void setUp() throws Exception {
        ServerSupport.start();
        FormVehicleDao.getInstance().deleteAll();
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if the screen has no view with that id.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Makes the saved row the current vehicle by writing its vid under the vid preference. Type
     * and type code are fixed, so only vid and brand differ between the vehicles saved here.
     */
    private static void saveVehicle(long vid, String brand) {
        FormVehicle vehicle = new FormVehicle();
        vehicle.setVid(vid);
        vehicle.setBrand(brand);
        vehicle.setVehType("电动自行车");
        vehicle.setVehTypeCode("EV60");
        FormVehicleDao.getInstance().saveVehicle(vehicle);
        PrefUtils.putLong("vid", vid);
    }

    @Test
    public void contactServiceDialsTheHotlineOfTheVehiclesBrand() {
        saveVehicle(1003L, "雅迪冠能");
        ContactServiceActivity screen = Robolectric.buildActivity(ContactServiceActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_vehicle).getVisibility());
        // getNextStartedActivity removes the intent it returns, so each click's intent is read
        // before the next click.
        click(screen.findViewById(R.id.tv_vehicle_tel));
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0002", dial.getDataString());
        click(screen.findViewById(R.id.tv_tel));
        assertEquals("tel:400-000-0000", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void informationDetailShowsTheMessageAndMarksItRead() {
        // The userid preference and the message's uid carry the same value, so the unread query
        // before and after the screen opens looks at the same row.
        PrefUtils.putLong("userid", 42L);
        FormMessage message = new FormMessage();
        message.setUid(42L);
        message.setType(601);
        message.setTimestamp("2024-06-15 08:00:00");
        FormMessageDao.getInstance().saveMessage(message);
        // Exactly one unread info message exists for that day before the screen opens; the
        // assertion after setup expects none, so creating the screen alone marks it read.
        assertEquals(1, FormMessageDao.getInstance().findUnreadInfoMessages("2024-06-15", 42L).size());

        // The detail extra is the four-letter text null, and the screen is expected to show an
        // empty detail for it rather than that text.
        Intent intent = new Intent().putExtra("KEY_MESSAGE_TIMESTAMP", "2024-06-15 08:00:00")
                .putExtra("KEY_MESSAGE_TYPE", "夏季骑行安全提示").putExtra("KEY_MESSAGE_DETAIL", "null");
        InfoMessageDetailActivity screen = Robolectric.buildActivity(InfoMessageDetailActivity.class, intent).setup().get();
        assertEquals("夏季骑行安全提示", text(screen, R.id.tv_alarm_type));
        assertEquals("2024-06-15 08:00:00", text(screen, R.id.tv_timestamp));
        assertEquals("", text(screen, R.id.tv_alarm_detail));
        assertEquals(0, FormMessageDao.getInstance().findUnreadInfoMessages("2024-06-15", 42L).size());
    }

    @Test
    public void ruleBreakDetailShowsTheRecordAndItsPlace() throws Exception {
        BreakRuleForm rule = new BreakRuleForm();
        rule.setBreakType("闯红灯");
        rule.setTime("2024-06-12 08:15:00");
        rule.setLat(22.5390);
        rule.setLon(113.9390);
        // The extra keys are spelled exactly as the screen reads them, so they must match
        // character for character.
        Intent intent = new Intent().putExtra("VIOLATION_DETIAL", rule).putExtra("VIOLATION_ADDRESS", "科技南路");
        BreakRulesDetailActivity screen = Robolectric.buildActivity(BreakRulesDetailActivity.class, intent).setup().get();
        assertEquals("违章详情", text(screen, R.id.title_content_text));
        assertEquals("闯红灯", text(screen, R.id.break_rules_type));
        assertEquals("2024-06-12 08:15:00", text(screen, R.id.break_rules_time));
        // the map search service is out of reach here: the reverse geocode overwrites the address
        // that came with the record by its fallback
        ServerSupport.idleUntil(() -> text(screen, R.id.break_rules_addr).equals("未获取到地址信息"));
        // The location button is only clicked, with nothing asserted; the test passes as long as
        // the click throws nothing.
        click(screen.findViewById(R.id.button_location));
    }

    @Test
    public void faultDetailIsLoadedById() throws Exception {
        MineTestSupport.login("13912345678", "123456");
        // Only the fault's id is passed; type, description, solution and time all arrive from the
        // server after the login above.
        Intent intent = new Intent().putExtra("FAULT_INQUIRY_ID", "F3");
        FaultDetailActivity screen = Robolectric.buildActivity(FaultDetailActivity.class, intent).setup().get();
        ServerSupport.idleUntil(() -> text(screen, R.id.fault_type).equals("转把故障"));
        assertEquals("故障描述：转把信号异常", text(screen, R.id.fault_desc));
        assertEquals("解决方案：请到服务网点检修", text(screen, R.id.fault_solution));
        // Only the time-of-day suffix is compared, leaving the date part of the shown time
        // unchecked.
        assertTrue(text(screen, R.id.fault_time).endsWith(" 17:00:00"));
        // As in the rule-break test, the address ends on the fallback text.
        ServerSupport.idleUntil(() -> text(screen, R.id.fault_addr).equals("未获取到地址信息"));
    }

    @Test
    public void driveScoreReportShowsTheEvaluationDate() throws Exception {
        MineTestSupport.login("13912345678", "123456");
        // Score and level name show at once from these preferences, while the evaluation date
        // arrives later, hence the wait on four digits, two and two.
        PrefUtils.putInt("driveScore", 62);
        PrefUtils.putString("levelName", "新手上路");
        DriveScoreReportActivity screen = Robolectric.buildActivity(DriveScoreReportActivity.class).setup().get();
        assertEquals("62", text(screen, R.id.tv_score));
        assertEquals("新手上路", text(screen, R.id.tv_level_name));
        ServerSupport.idleUntil(() -> text(screen, R.id.tv_estimate_date).matches("评估日期：\\d{4}-\\d\\d-\\d\\d"));
        // On this screen button_left acts as back: clicking it finishes the activity.
        click(screen.findViewById(R.id.button_left));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void badgeLevelsListEveryLevelAndMarkTheUsersOwn() throws Exception {
        MineTestSupport.login("13912345678", "123456");
        // Level 3 is the user's own; the adapter is zero-based, so row 2 takes the blue colour and
        // row 3 keeps the normal text colour.
        PrefUtils.putInt("level", 3);
        BadgeLevelActivity screen = Robolectric.buildActivity(BadgeLevelActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.list_level);
        // The adapter is set only once the level list has loaded, so a non-null adapter means the
        // load is done.
        ServerSupport.idleUntil(() -> list.getAdapter() != null);
        assertEquals(5, list.getAdapter().getCount());
        TextView own = list.getAdapter().getView(2, null, list).findViewById(R.id.tv_level_name);
        TextView other = list.getAdapter().getView(3, null, list).findViewById(R.id.tv_level_name);
        assertEquals("骑行达人", own.getText().toString());
        assertEquals(screen.getResources().getColor(R.color.text_color_blue), own.getCurrentTextColor());
        assertEquals(screen.getResources().getColor(R.color.text_color), other.getCurrentTextColor());
    }

    @Test
    public void feedbackNeedsVehicleTypeProblemTypeAndText() throws Exception {
        MineTestSupport.login("13912345678", "123456");
        saveVehicle(1003L, "品牌三");
        // the mine tab's 在线反馈 row opens the contact screen, and its 在线反馈 entry the form
        MainTabFragementActivity tabs = Robolectric.buildActivity(MainTabFragementActivity.class).setup().get();
        // Index 3 selects the tab that holds the rlyt_online_feedback row.
        tabs.selectTab(3);
        click(tabs.findViewById(R.id.rlyt_online_feedback));
        Intent next = shadowOf(tabs).getNextStartedActivity();
        ContactServiceActivity contact = Robolectric.buildActivity(ContactServiceActivity.class, next).setup().get();
        click(contact.findViewById(R.id.tv_online_feedback));
        next = shadowOf(contact).getNextStartedActivity();
        assertEquals(OnlineFeedbackActivity.class.getName(), next.getComponent().getClassName());
        OnlineFeedbackActivity screen = Robolectric.buildActivity(OnlineFeedbackActivity.class, next).setup().get();
        // With nothing chosen, the first submit stops on the vehicle type check, before any other
        // check.
        click(screen.findViewById(R.id.btn_submit));
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());

        click(screen.findViewById(R.id.tv_vehicle_type));
        AlertDialog types = ShadowAlertDialog.getLatestAlertDialog();
        // Choosing item 0 of the type dialog writes its label into tv_vehicle_type.
        shadowOf(types).clickOnItem(0);
        assertEquals("电动自行车", text(screen, R.id.tv_vehicle_type));
        click(screen.findViewById(R.id.tv_problem_type));
        // Item 1 of the problem dialog gives problemType 2, so the stored code is one above the
        // item's index.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("电池问题", text(screen, R.id.tv_problem_type));
        assertEquals(2, screen.problemType);
        click(screen.findViewById(R.id.btn_submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_content)).setText("充满电只能跑20公里");
        click(screen.findViewById(R.id.btn_submit));
        // Submission is asynchronous: the screen finishes only after the server answers, and
        // StandInServer.received returns what reached onlineFeedback.do so the typed text can be
        // checked there.
        ServerSupport.idleUntil(screen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(StandInServer.received("onlineFeedback.do").contains("充满电只能跑20公里"));
    }

    @Test
    public void aboutUsDialsShowsTheAgreementAndBacksUpOnTheFifthTap() {
        AboutUsActivity screen = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("电动车 V1.0", text(screen, R.id.tv_version));
        click(screen.findViewById(R.id.tv_tel));
        assertEquals("tel:400-000-0000", shadowOf(screen).getNextStartedActivity().getDataString());
        click(screen.findViewById(R.id.tv_agreement));
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebUrlActivity.class.getName(), web.getComponent().getClassName());
        // The agreement URL is the elecvehicle.server system property plus an article path, so the
        // expected value is built from the same property rather than a fixed host.
        assertEquals(System.getProperty("elecvehicle.server") + "article?id=serviceAgreement", web.getStringExtra("url"));

        // Toasts are reset so that the count below covers only the logo taps.
        ShadowToast.reset();
        // Four logo taps show nothing; the fifth starts the copy, and its failure toast is the
        // only outcome visible here.
        for (int i = 0; i < 4; i++) {
            click(screen.findViewById(R.id.iv_logo));
        }
        assertEquals(0, ShadowToast.shownToastCount());
        click(screen.findViewById(R.id.iv_logo));
        // the app's own data folder (/data/data/...) is not there under Robolectric
        assertEquals("拷贝PrefsSys失败", ShadowToast.getTextOfLatestToast());
    }

    /** The characteristic the vehicle answers on. */
    private BluetoothGattCharacteristic notify;

    /**
     * Takes whatever gatt the BluetoothService singleton currently holds, so it is called only
     * after the connect screen has started connecting.
     */
    private static BluetoothGatt gatt() throws ReflectiveOperationException {
        Field gatt = BluetoothService.class.getDeclaredField("gatt");
        gatt.setAccessible(true);
        return (BluetoothGatt) gatt.get(BluetoothService.getInstance());
    }

    /** The vehicle (a write and a notify characteristic) takes the connection the app asked for. */
    private ShadowBluetoothGatt vehicleConnects(String address) throws ReflectiveOperationException {
        // One primary service with a writable characteristic and a notifying one; the notifying
        // one carries a descriptor that permits writes.
        BluetoothGattService service = new BluetoothGattService(
                UUID.fromString("00000001-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("00000002-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        notify = new BluetoothGattCharacteristic(UUID.fromString("00000003-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        ShadowBluetoothGatt vehicle = shadowOf(gatt());
        // Services and notification permission are registered on the shadow before
        // notifyConnection, so a service discovery that follows the connection finds them.
        vehicle.addDiscoverableService(service);
        vehicle.allowCharacteristicNotification(notify);
        vehicle.notifyConnection(address);
        return vehicle;
    }

    /** A frame of the vehicle protocol with this body. */
    private byte[] frame(int... body) {
        // Each int is cast to a byte, keeping only its low eight bits, so values above 0xFF wrap.
        byte[] data = new byte[body.length];
        for (int i = 0; i < body.length; i++) {
            data[i] = (byte) body[i];
        }
        // The output buffer is eight bytes longer than the body for packFrame's framing: a
        // two-byte body gives a ten-byte frame.
        byte[] frame = new byte[body.length + 8];
        BluetoothProtocolSender.packFrame(data, data.length, frame);
        // The packed frame also becomes the notify characteristic's value, so a reader of that
        // characteristic sees the packed bytes.
        notify.setValue(frame);
        return frame;
    }

    @Test
    public void bluetoothListScansConnectsToATappedVehicleAndChats() throws Exception {
        // Clears the BluetoothService singleton so this test gets a new service and gatt instead
        // of ones left by an earlier test.
        Field instance = BluetoothService.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth enabled, LE support and high-accuracy location mode are all set before the
        // list opens, so the screen's scan can start.
        shadowOf(adapter).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        PrefUtils.putString("ble_scan_time", "");
        String address = "00:11:22:33:44:77";

        BLEBluetoothListActivity list = Robolectric.buildActivity(BLEBluetoothListActivity.class).setup().get();
        // Scanning starts on create, with a ten-second countdown shown on the right button.
        assertEquals("(10秒)停止扫描", text(list, R.id.button_right));
        // However many scan callbacks the scanner holds, each gets a result for the same device,
        // and the list still shows one row.
        for (ScanCallback scan : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            scan.onScanResult(1, new ScanResult(adapter.getRemoteDevice(address), null, -60, 0));
        }
        assertEquals(1, list.mListview.getAdapter().getCount());
        // One second of main-looper time moves the countdown from 10 to 9.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("(9秒)停止扫描", text(list, R.id.button_right));
        // Tapping a row stops scanning at once: the button reads 扫描 again and no scan callback
        // remains.
        MineTestSupport.clickRow(list.mListview, 0);
        assertEquals("扫描", text(list, R.id.button_right));
        assertTrue(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        // The connect screen is started after a delay; 1100 ms of looper time is enough for it to
        // appear.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        Intent connect = shadowOf(list).getNextStartedActivity();
        assertEquals(address, connect.getStringExtra("DEVICE_ADDRESS"));

        BLEDeviceConnectActivity screen = Robolectric.buildActivity(BLEDeviceConnectActivity.class, connect).setup().get();
        assertEquals("正在连接", text(screen, R.id.connection_state));
        // Called after the connect screen is set up, because gatt() reads the gatt that the
        // screen's connect call created.
        ShadowBluetoothGatt vehicle = vehicleConnects(address);
        ServerSupport.idleUntil(() -> text(screen, R.id.connection_state).equals("建立连接"));
        assertEquals("断开", text(screen, R.id.button_right));
        // A successful connection stores the address under bt_addr.
        assertEquals(address, PrefUtils.getString("bt_addr"));
        // The list started the connect screen for a result; handing that result code back by hand
        // makes the list finish.
        shadowOf(list).receiveResult(connect, shadowOf(screen).getResultCode(), null);
        assertTrue(list.isFinishing());

        // Send with empty text only toasts.
        click(screen.findViewById(R.id.button_send));
        assertEquals("请输入要发送的信息", ShadowToast.getTextOfLatestToast());
        screen.mEtMessage.setText("hi");
        click(screen.findViewById(R.id.button_send));
        // The typed text is written as its plain bytes, with no protocol framing added.
        assertArrayEquals("hi".getBytes(), vehicle.getLatestWrittenBytes());
        // A frame with body 0x01, 0x01 arrives on notify; the screen lists it as 未知 with type 1
        // and result 1.
        vehicle.getGattCallback().onCharacteristicChanged(gatt(), notify, frame(0x01, 0x01));
        ServerSupport.idleUntil(() -> screen.mListviewMessage.getAdapter().getCount() == 1);
        View line = screen.mListviewMessage.getAdapter().getView(0, null, screen.mListviewMessage);
        assertEquals("未知: type=1, result=1", ((TextView) line.findViewById(R.id.text_text)).getText().toString());
        // After setRssi, a second of looper time lets the screen pick up the new value; the
        // distance shown is worked out from that RSSI by the screen.
        vehicle.setRssi(-79);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ServerSupport.idleUntil(() -> text(screen, R.id.tv_rssi).equals("-79dBm"));
        assertEquals("10.0m", text(screen, R.id.tv_distance));

        // Disconnect flips the right button to 连接 at once, but the state text changes only when
        // the shadow reports the disconnection.
        click(screen.findViewById(R.id.button_right));
        assertEquals("连接", text(screen, R.id.button_right));
        vehicle.notifyDisconnection(address);
        ServerSupport.idleUntil(() -> text(screen, R.id.connection_state).equals("连接断开"));
        // Once disconnected, send answers with a different toast than for empty text.
        click(screen.findViewById(R.id.button_send));
        assertEquals("请先连接设备", ShadowToast.getTextOfLatestToast());
    }
}
