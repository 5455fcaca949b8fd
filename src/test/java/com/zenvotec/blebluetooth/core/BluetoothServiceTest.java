/*
 * Robolectric tests of the Bluetooth stack through YXBluetoothManager: scanning into a device
 * list, connecting with service discovery and notification set-up, command frames written to GATT,
 * notified reply frames parsed into acks, the reply timeout, and RSSI-to-distance. Every listener
 * call lands in the events queue through Recorder, so tests read replies in the order they were
 * reported. setUp clears the BluetoothService singleton and sets the frame sequence to 1, which
 * makes the sequence numbers in written frames predictable. tearDown cancels the timeout timer so
 * a pending timeout cannot reach a later test.
 */
package com.zenvotec.blebluetooth.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.bluetooth.BluetoothDeviceAdapter;

import com.zenvotec.blebluetooth.api.OnYXBTConnectListener;
import com.zenvotec.blebluetooth.api.OnYXBTReceiverListener;
import com.zenvotec.blebluetooth.api.YXBTBaseAck;
import com.zenvotec.blebluetooth.api.YXBTControlType;
import com.zenvotec.blebluetooth.api.YXBTControlerAck;
import com.zenvotec.blebluetooth.api.YXBTVehStateAck;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.blebluetooth.api.YXBluetoothStateType;
import com.zenvotec.elecvehicle.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * The vehicle is Robolectric's Bluetooth shadows: a GATT service with a write and a notify
 * characteristic, and its replies handed to the code's own GATT callback.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothServiceTest {

    private static final String ADDRESS = "00:11:22:33:44:55";
    /**
     * In a frame, this date becomes the six bytes 24, 5, 6, 7, 8, 9.
     */
    private static final String DATE = "24-05-06 07:08:09";

    /** What the listeners were told, in order. */
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
    private BluetoothGattCharacteristic notify;
    private BluetoothGattDescriptor clientConfig;

    @Before
    public void setUp() throws Exception {
        // Both fields are private statics, so they are set through reflection. The next
        // getInstance call then builds a fresh service with its own gatt.
        setStatic(BluetoothService.class, "instance", null);
        setStatic(BluetoothProtocolSender.class, "sequence", 1);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        YXBluetoothManager.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        BluetoothService.getInstance().timeoutTimer.cancel();
    }

    @Test
    public void scanReportsDeviceWithRssi() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BluetoothDeviceAdapter list = new BluetoothDeviceAdapter(activity, new ArrayList<>(), new ArrayList<>());
        // Each scan result goes to the device list's addDevice, so the row built from it shows
        // what the scan reported.
        YXBluetoothManager.setScanListener(list::addDevice);
        YXBluetoothManager.startScanDevice();

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The fake result, with RSSI -60, is handed to every registered scan callback, as the
        // scanner would do.
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(1, new ScanResult(adapter.getRemoteDevice(ADDRESS), null, -60, 0));
        }
        View row = list.getView(0, null, null);
        assertEquals(ADDRESS, ((TextView) row.findViewById(R.id.tv_mac)).getText().toString());
        // RSSI is shown with a dBm suffix, so -60 becomes "-60dBm".
        assertEquals("-60dBm", ((TextView) row.findViewById(R.id.tv_rssi)).getText().toString());
    }

    @Test
    public void connectFindsServiceEnablesNotificationAndSyncsTime() throws Exception {
        BluetoothGatt gatt = connect();
        assertTrue(YXBluetoothManager.getBluetoothConnectStatus());
        // Notifications were enabled by writing ENABLE_NOTIFICATION_VALUE to the 0x2902 descriptor
        // of the notify characteristic.
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, clientConfig.getValue());
        // The time sync frame (31 bytes) leaves in two writes; the last one carries month, day,
        // hour, minute, second, the 5-byte end mark and the checksum.
        byte[] tail = shadowOf(gatt).getLatestWrittenBytes();
        // Two writes sharing 31 bytes leave 20 bytes for the first write.
        assertEquals(11, tail.length);
        // The test does not fix the month and day, so it only checks that they are nonzero.
        assertNotEquals(0, tail[0]);
        assertNotEquals(0, tail[1]);
        // Bytes 5 to 9 are the end mark. The checksum at byte 10 is not checked.
        assertArrayEquals(new byte[]{(byte) 0xAC, 0x60, (byte) 0xBE, 0x71, (byte) 0xCF},
                Arrays.copyOfRange(tail, 5, 10));
    }

    @Test
    public void controlCommandLeavesAsFrame() throws Exception {
        BluetoothGatt gatt = connect();
        YXBluetoothManager.requestControlTypeProtocol(DATE, YXBTControlType.VEH_LOCK, 1);
        // "##", length 12, sequence 3 (the time sync took 2), operation 1, date, lock, 1, XOR.
        byte[] frame = {'#', '#', 0, 12, 0, 3, 1, 24, 5, 6, 7, 8, 9, 1, 1, 0x1C};
        assertArrayEquals(frame, shadowOf(gatt).getLatestWrittenBytes());
    }

    @Test
    public void replyReachesReceiverAsAck() throws Exception {
        BluetoothGatt gatt = connect();
        YXBluetoothManager.requestControlTypeProtocol(DATE, YXBTControlType.VEH_LOCK, 1);
        // Body 0x01 0x02 arrives as a base ack of type 1 with result 2. Receiving it also stops
        // the timeout timer.
        reply(gatt, 0x01, 0x02);
        YXBTBaseAck ack = (YXBTBaseAck) events.poll();
        assertEquals(1, ack.getType());
        assertEquals(2, ack.getResult());
        assertFalse(BluetoothService.getInstance().timeoutTimer.isScheduled());

        // A body starting with 0x11 comes back as a controller ack instead. Its next bytes are
        // read as result, lock and power.
        reply(gatt, 0x11, 0x01, 1, 0);
        YXBTControlerAck controller = (YXBTControlerAck) events.poll();
        assertEquals(1, controller.getResult());
        assertEquals(1, controller.getLock());
        assertEquals(0, controller.getPower());

        // A frame with a wrong checksum is dropped.
        byte[] bad = {'#', '#', 0, 6, 0, 9, 1, 1, 1, 0};
        // The XOR of operation and data bytes is 1^1^1 = 1, but the last byte is 0, so the frame
        // is dropped without any listener call.
        notify.setValue(bad);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, bad);
        assertTrue(events.isEmpty());
    }

    @Test
    public void noReplyTimesOut() throws Exception {
        connect();
        // No reply is sent for this command.
        YXBluetoothManager.requestControlTypeProtocol(DATE, YXBTControlType.VEH_POWER, 1);
        // The scheduler's timer thread ticks every 10 ms through a Handler on the main looper.
        Object event = null;
        // The loop is capped at 15 s of wall-clock time. Each round runs posted main-looper work,
        // then waits up to 10 ms for an event.
        long end = System.currentTimeMillis() + 15000;
        while (event == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            event = events.poll(10, TimeUnit.MILLISECONDS);
        }
        // The queued entry is the bare enum, which Recorder only adds when onYXReceiveData gets no
        // ack.
        assertEquals(YXBluetoothStateType.OVERTIME, event);
    }

    @Test
    public void rssiReadTurnsIntoDistance() throws Exception {
        BluetoothGatt gatt = connect();
        shadowOf(gatt).setRssi(-79);
        // true means the read request went out. The value itself arrives through
        // onYXReadRemoteRssi as an Integer in events.
        assertTrue(YXBluetoothManager.readRemoteRssi());
        // Both points fit a tenfold rise in distance for every 20 dB below -59 dBm: -59 gives 1 m
        // and -79 gives 10 m.
        assertEquals(10.0, YXBluetoothManager.getDistance((Integer) events.poll()), 1e-9);
        assertEquals(1.0, YXBluetoothManager.getDistance(-59), 1e-9);
    }

    /**
     * Connects to the vehicle through the manager and waits until the connection is reported.
     */
    private BluetoothGatt connect() throws InterruptedException {
        Recorder recorder = new Recorder();
        YXBluetoothManager.setConnectListener(recorder);
        YXBluetoothManager.setReceiveListener(recorder);
        // The connect runs first because it creates the gatt that the shadow set-up below takes
        // from the service.
        YXBluetoothManager.startConnectAndFindService(ADDRESS);

        BluetoothGattService service = new BluetoothGattService(
                UUID.fromString("00000001-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("00000002-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        notify = new BluetoothGattCharacteristic(UUID.fromString("00000003-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        // 0x2902 is the standard Client Characteristic Configuration descriptor, the one written
        // to switch notifications on.
        clientConfig = new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE);
        notify.addDescriptor(clientConfig);
        service.addCharacteristic(notify);

        BluetoothGatt gatt = BluetoothService.getInstance().gatt;
        ShadowBluetoothGatt vehicle = shadowOf(gatt);
        vehicle.addDiscoverableService(service);
        // Lets the shadow accept the notification request for notify.
        vehicle.allowCharacteristicNotification(notify);
        // Reports the link as up. Both connection events must then arrive within 5 s each, with
        // the state change first.
        vehicle.notifyConnection(ADDRESS);
        assertEquals("state SUCCESS", events.poll(5, TimeUnit.SECONDS));
        assertEquals("connected SUCCESS", events.poll(5, TimeUnit.SECONDS));
        return gatt;
    }

    /**
     * The vehicle notifies a reply frame with the given body.
     */
    private void reply(BluetoothGatt gatt, int... body) {
        byte[] data = new byte[body.length];
        for (int i = 0; i < body.length; i++) {
            data[i] = (byte) body[i];
        }
        // The frame leaves room for 8 bytes around the body, as in the 16-byte command frame with
        // its 8-byte body: two marker bytes, two length, two sequence, one operation and one
        // checksum.
        byte[] frame = new byte[body.length + 8];
        BluetoothProtocolSender.packFrame(data, data.length, frame);
        notify.setValue(frame);
        // Calls the service's own GATT callback directly, as an incoming notification would.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, frame);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Turns each listener call into one queue entry. The two connection events become strings,
     * RSSI becomes an Integer, and a reply becomes its ack object, or the bare state when
     * onYXReceiveData gets no ack.
     */
    private class Recorder implements OnYXBTConnectListener, OnYXBTReceiverListener {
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
        public void onYXReceiveData(YXBluetoothStateType state, YXBTBaseAck baseAck) {
            events.add(baseAck == null ? state : baseAck);
        }

        @Override
        public void onYXReceiveControllerData(YXBluetoothStateType state, YXBTControlerAck controlerAck) {
            events.add(controlerAck);
        }

        @Override
        public void onYXReceiveVehData(YXBluetoothStateType state, YXBTVehStateAck vehStateAck) {
            events.add(vehStateAck);
        }
    }
}
