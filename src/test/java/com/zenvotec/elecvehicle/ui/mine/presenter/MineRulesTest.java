package com.zenvotec.elecvehicle.ui.mine.presenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Message;

import app.util.PrefUtils;
import app.util.TimeUtils;

import com.zenvotec.blebluetooth.api.OnYXBTConnectListener;
import com.zenvotec.blebluetooth.api.OnYXBTReceiverListener;
import com.zenvotec.blebluetooth.api.YXBTBaseAck;
import com.zenvotec.blebluetooth.api.YXBTControlerAck;
import com.zenvotec.blebluetooth.api.YXBTVehStateAck;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.blebluetooth.api.YXBluetoothStateType;
import com.zenvotec.blebluetooth.core.BluetoothProtocolSender;
import com.zenvotec.blebluetooth.core.BluetoothService;
import com.zenvotec.commonvehicle.responsebean.BreakRuleForm;
import com.zenvotec.commonvehicle.responsebean.GetInformationByCityAckBean;
import com.zenvotec.commonvehicle.responsebean.Information;
import com.zenvotec.elecvehicle.ui.mine.activity.MineTestSupport;
import com.zenvotec.elecvehicle.ui.mine.view.BluetoothListView;
import com.zenvotec.elecvehicle.ui.mine.view.BreakRuleView;
import com.zenvotec.elecvehicle.ui.mine.view.DeviceConnectView;
import com.zenvotec.elecvehicle.ui.mine.view.FaultInquiryView;
import com.zenvotec.elecvehicle.ui.mine.view.InfoMessageView;
import com.zenvotec.enterprisevehicle.responsebean.FaultInquiryForm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothGatt;

import standin.ServerSupport;

/**
 * The rules under the mine lists: pages with hasMore, pull-down refreshes that leave hasMore alone,
 * month queries, how often the Bluetooth list may scan, and the device connection.
 */
@RunWith(RobolectricTestRunner.class)
public class MineRulesTest {

    /** What a presenter told its screen, in order. */
    private final List<Object> told = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ServerSupport.start();
    }

    /** The screen side every presenter may use: loading dialog, toasts. */
    private abstract class Screen implements com.yx.framework.common.BaseView {
        @Override
        public void toast(String msg) {
            told.add("toast " + msg);
        }

        @Override
        public void toast(int resId) {
        }

        @Override
        public void showNetError(String msg) {
            told.add("net " + msg);
        }

        @Override
        public void showLoadingDialog(String msg) {
        }

        @Override
        public void dismissLoadingDialog() {
        }
    }

    private class RuleScreen extends Screen implements BreakRuleView, FaultInquiryView {
        @Override
        public void showBreakRules(ArrayList<BreakRuleForm> rules) {
            rules.forEach(r -> told.add(r.getBreakId()));
        }

        @Override
        public void replaceBreakRules(ArrayList<BreakRuleForm> rules) {
            told.add("month");
            rules.forEach(r -> told.add(r.getTime()));
        }

        @Override
        public void showFaultList(ArrayList<FaultInquiryForm> list) {
            list.forEach(f -> told.add(f.getFaultId()));
        }

        @Override
        public void replaceFaultList(ArrayList<FaultInquiryForm> list) {
            told.add("month");
            list.forEach(f -> told.add(f.getTime()));
        }

        @Override
        public void setHasMore(boolean hasMore) {
            told.add("hasMore " + hasMore);
        }

        @Override
        public void setNoMoreData(boolean hasMore) {
            told.add("hasMore " + hasMore);
        }

        @Override
        public void finishRefreshDelayed() {
            told.add("finish");
        }
    }

    /** Waits until the presenter has told count things, and hands them over. */
    private List<Object> await(int count) throws InterruptedException {
        ServerSupport.idleUntil(() -> told.size() >= count);
        List<Object> got = new ArrayList<>(told);
        told.clear();
        return got;
    }

    /** The month of the newest record, and whether every record of a month query lies in it. */
    private static void assertMonth(List<Object> got) {
        assertEquals("month", got.get(0));
        String month = ((String) got.get(1)).substring(0, 7);
        for (Object time : got.subList(1, got.size())) {
            assertTrue(((String) time).startsWith(month));
        }
    }

    @Test
    public void ruleBreaksComePageByPageAndByMonth() throws Exception {
        BreakRulePresenter presenter = new BreakRulePresenter(new RuleScreen());
        String vin = "LZVEV000000001001";
        String now = TimeUtils.getCurrentTime();
        presenter.loadRules(vin, "", now, 0, 1, true, false);
        assertEquals(List.of("hasMore true", "B2"), await(2));
        presenter.loadRules(vin, "", now, 1, 1, false, false);
        assertEquals(List.of("hasMore false", "B1"), await(2));
        // a pull-down refresh for newer records leaves hasMore as it was
        presenter.loadRules(vin, "", now, 0, 1, false, true);
        assertEquals(List.of("B2"), await(1));
        presenter.loadRulesByMonth(vin, now.substring(0, 7));
        assertMonth(await(1));
    }

    @Test
    public void faultsComePageByPageAndByMonth() throws Exception {
        MineTestSupport.login("13800000000", "<VIRTUAL_ACCOUNT_PASSWORD>");
        FaultInquiryPresenter presenter = new FaultInquiryPresenter(new RuleScreen());
        String now = TimeUtils.getCurrentTime();
        presenter.getFaultList(1001L, "", now, 0, 1, true, false);
        assertEquals(List.of("hasMore true", "F2"), await(2));
        presenter.getFaultList(1001L, "", now, 1, 1, false, false);
        assertEquals(List.of("hasMore false", "F1"), await(2));
        presenter.getFaultList(1001L, "", now, 0, 1, false, true);
        assertEquals(List.of("F2"), await(1));
        presenter.getMonthFaultList(1001L, now.substring(0, 7));
        assertMonth(await(1));
        // not the user's vehicle
        presenter.getFaultList(1003L, "", now, 0, 10, false, false);
        assertEquals(List.of("toast 车辆不存在"), await(1));
    }

    @Test
    public void informationOfTheCityPagesAndPutsNewerAtTheHead() throws Exception {
        List<Information> list = new ArrayList<>();
        InformationPresenter presenter = new InformationPresenter(new InfoScreen());
        String now = TimeUtils.getCurrentTime();
        presenter.queryInformation(list, false, true, "深圳市", null, now, 1, 1);
        assertEquals(List.of("hasMore false"), await(1));
        assertEquals("夏季骑行安全提示", list.get(0).getTitle());
        // a pull-down asks for what is newer than the newest listed, as InfoMessageActivity does
        String after = TimeUtils.addMillis(TimeUtils.parseTime(list.get(0).getTimestamp()), 1000L);
        presenter.queryInformation(list, true, false, "深圳市", after, now, 0, 50);
        await(1);
        assertEquals(2, list.size());
        assertEquals("电动自行车登记上牌通知", list.get(0).getTitle());
    }

    private class InfoScreen extends Screen implements InfoMessageView {
        @Override
        public void onInformationLoaded(GetInformationByCityAckBean bean, List<Information> items) {
            told.add("hasMore " + bean.isHasMore());
        }

        @Override
        public void finishRefresh() {
        }
    }

    @Test
    public void fiveScansWithin30SecondsMakeTheListWait() {
        BluetoothScanPresenter presenter = new BluetoothScanPresenter(null, new ScanScreen());
        PrefUtils.putString("ble_scan_time", "");
        presenter.processScanResult();
        assertEquals(List.of("retry"), told);
        long now = System.currentTimeMillis();
        PrefUtils.putString("ble_scan_time", TimeUtils.formatTime(now - 50000) + "," + TimeUtils.formatTime(now - 20000) + ","
                + TimeUtils.formatTime(now - 15000) + "," + TimeUtils.formatTime(now - 10000) + "," + TimeUtils.formatTime(now - 5000));
        told.clear();
        // the oldest of five drops out: the last five span 20 s
        presenter.processScanResult();
        assertEquals(1, told.size());
        long waited = (Long) told.get(0);
        assertTrue(waited >= 19000 && waited <= 21000);
        assertEquals(5, PrefUtils.getString("ble_scan_time").split(",").length);

        PrefUtils.putString("ble_scan_time", TimeUtils.formatTime(now - 60000) + "," + TimeUtils.formatTime(now - 45000) + ","
                + TimeUtils.formatTime(now - 30000) + "," + TimeUtils.formatTime(now - 20000) + "," + TimeUtils.formatTime(now - 10000));
        told.clear();
        presenter.processScanResult();
        assertEquals(List.of("restart"), told);
    }

    private class ScanScreen extends Screen implements BluetoothListView {
        @Override
        public void onDeviceFound(BluetoothDevice device, int rssi) {
        }

        @Override
        public void onScanRestart() {
            told.add("restart");
        }

        @Override
        public void onScanRetry() {
            told.add("retry");
        }

        @Override
        public void onReloadCountdown(long interval) {
            told.add(interval);
        }
    }

    @Test
    public void deviceIsConnectedAnswersWhatIsSentAndIsLeft() throws Exception {
        String address = "00:11:22:33:44:66";
        Field instance = BluetoothService.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BlockingQueue<Object> events = new LinkedBlockingQueue<>();
        Recorder recorder = new Recorder(events);
        YXBluetoothManager.setConnectListener(recorder);
        YXBluetoothManager.setReceiveListener(recorder);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceConnectPresenter presenter = new DeviceConnectPresenter(new DeviceScreen());
        presenter.loadDevice(address);
        presenter.connect(activity, address);

        // the vehicle: a service with a write and a notify characteristic
        BluetoothGattService service = new BluetoothGattService(
                UUID.fromString("00000001-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("00000002-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.fromString("00000003-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        Field gattField = BluetoothService.class.getDeclaredField("gatt");
        gattField.setAccessible(true);
        BluetoothGatt gatt = (BluetoothGatt) gattField.get(BluetoothService.getInstance());
        ShadowBluetoothGatt vehicle = shadowOf(gatt);
        vehicle.addDiscoverableService(service);
        vehicle.allowCharacteristicNotification(notify);
        vehicle.notifyConnection(address);
        assertEquals("state SUCCESS", events.poll(5, TimeUnit.SECONDS));
        assertEquals("connected SUCCESS", events.poll(5, TimeUnit.SECONDS));

        byte[] command = frame(0x11);
        presenter.sendMessage(activity, command);
        assertArrayEquals(command, vehicle.getLatestWrittenBytes());
        byte[] reply = frame(0x01, 0x01);
        notify.setValue(reply);
        vehicle.getGattCallback().onCharacteristicChanged(gatt, notify, reply);
        assertEquals("ack 1/1", events.poll(5, TimeUnit.SECONDS));

        vehicle.setRssi(-79);
        presenter.readRssi(activity);
        assertEquals(-79, events.poll(5, TimeUnit.SECONDS));

        presenter.resetConnection(activity);
        vehicle.notifyDisconnection(address);
        assertEquals("state FAIL", events.poll(5, TimeUnit.SECONDS));
        assertFalse(YXBluetoothManager.getBluetoothConnectStatus());
        YXBluetoothManager.removeConnectListener(recorder);
        YXBluetoothManager.removeReceiveListener(recorder);
    }

    /** A frame of the vehicle protocol with this body. */
    private static byte[] frame(int... body) {
        byte[] data = new byte[body.length];
        for (int i = 0; i < body.length; i++) {
            data[i] = (byte) body[i];
        }
        byte[] frame = new byte[body.length + 8];
        BluetoothProtocolSender.packFrame(data, data.length, frame);
        return frame;
    }

    private static class Recorder implements OnYXBTConnectListener, OnYXBTReceiverListener {
        final BlockingQueue<Object> events;

        Recorder(BlockingQueue<Object> events) {
            this.events = events;
        }

        @Override
        public void onYXConnectedState(YXBluetoothStateType state) {
            events.add("connected " + state);
        }

        @Override
        public void onYXConnectionStateChange(YXBluetoothStateType state) {
            events.add("state " + state);
        }

        @Override
        public void onYXReadRemoteRssi(int rssi) {
            events.add(rssi);
        }

        @Override
        public void onYXReceiveData(YXBluetoothStateType state, YXBTBaseAck ack) {
            events.add(ack == null ? state : "ack " + ack.getType() + "/" + ack.getResult());
        }

        @Override
        public void onYXReceiveControllerData(YXBluetoothStateType state, YXBTControlerAck ack) {
        }

        @Override
        public void onYXReceiveVehData(YXBluetoothStateType state, YXBTVehStateAck ack) {
        }
    }

    private class DeviceScreen extends Screen implements DeviceConnectView {
        @Override
        public void updateRssi(int rssi) {
        }

        @Override
        public void showConnectState(int status) {
        }

        @Override
        public void onServicesDiscovered2(int status) {
        }

        @Override
        public void onMessageReceived(Message msg) {
        }
    }
}
