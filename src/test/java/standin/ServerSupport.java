/*
 * Helpers the tests share: waiting on the main looper for SDK replies, and playing the vehicle's
 * side of a Bluetooth link through Robolectric's GATT shadows. vehicleConnects keeps the app's
 * gatt and the notify characteristic in static fields, and wrote and vehicleReplies then use them.
 * It must therefore run first in a test, after resetBluetooth and after the app has asked to
 * connect.
 */
package standin;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import com.zenvotec.blebluetooth.api.OnYXBTConnectListener;
import com.zenvotec.blebluetooth.api.YXBluetoothStateType;
import com.zenvotec.blebluetooth.core.BluetoothProtocolSender;
import com.zenvotec.blebluetooth.core.BluetoothService;

import java.lang.reflect.Field;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Waits for replies that the SDK delivers on the main looper, and plays the vehicle on Bluetooth.
 */
public final class ServerSupport {

    /**
     * The app's link, taken from BluetoothService by vehicleConnects; null until that has run.
     */
    private static BluetoothGatt gatt;
    /**
     * The characteristic on which the vehicle's replies are notified.
     */
    private static BluetoothGattCharacteristic notify;

    /**
     * The stand-in server runs already (ServerListener), and CrmApplication, the manifest's
     * application, has started the SDK and the preferences: this only hands on the context.
     */
    public static Context start() throws Exception {
        StandInServer.start();
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds or 10 s pass. */
    public static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // The 10 s deadline is wall-clock time; the looper runs between 5 ms sleeps, so replies
        // from other threads can be posted in the meantime.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("no reply within 10 s");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        // One more run after the condition holds, so anything posted on the way to the reply is
        // handled before the caller goes on.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Forgets the Bluetooth link that another test left (BluetoothService is a singleton), with
     * Bluetooth on.
     */
    public static void resetBluetooth() throws ReflectiveOperationException {
        // Clearing the static instance field makes the next getInstance build a fresh service with
        // no link left over.
        Field instance = BluetoothService.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /**
     * The vehicle (Robolectric's Bluetooth shadows) answers the connection the app has asked for:
     * it offers the control service and lets notifications on; returns once the app holds the link
     * and has synchronised the time.
     */
    public static BluetoothGatt vehicleConnects() throws Exception {
        // A control service with a writable characteristic for commands, and a notifying one with
        // its descriptor for replies.
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("00000001-0000-1000-8000-00805f9b34fb"), 0);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("00000002-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        notify = new BluetoothGattCharacteristic(UUID.fromString("00000003-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        Field field = BluetoothService.class.getDeclaredField("gatt");
        field.setAccessible(true);
        // The gatt the app opened; it exists only once the app has asked to connect.
        gatt = (BluetoothGatt) field.get(BluetoothService.getInstance());
        boolean[] connected = new boolean[1];
        OnYXBTConnectListener listener = new OnYXBTConnectListener() {
            @Override
            public void onYXConnectedState(YXBluetoothStateType state) {
                // Turns true on SUCCESS, which is the flag the wait below watches.
                connected[0] = state == YXBluetoothStateType.SUCCESS;
            }

            @Override
            public void onYXConnectionStateChange(YXBluetoothStateType state) {
            }

            @Override
            public void onYXReadRemoteRssi(int rssi) {
            }
        };
        BluetoothService.getInstance().setConnectListener(listener);
        // Services and notification are offered before the connection is reported, so they are in
        // place when the app discovers services after connecting.
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(notify);
        shadowOf(gatt).notifyConnection(gatt.getDevice().getAddress());
        idleUntil(() -> connected[0]);
        // Removed so the listener does not outlive this call.
        BluetoothService.getInstance().removeConnectListener(listener);
        return gatt;
    }

    /** Whether the last frame the app wrote to the vehicle is this control command. */
    public static boolean wrote(int command, int value) {
        byte[] frame = shadowOf(gatt).getLatestWrittenBytes();
        // A control frame is 16 bytes, with the command at index 13 and the value at index 14; any
        // other length, or no write yet, gives false.
        return frame != null && frame.length == 16 && frame[13] == command && frame[14] == value;
    }

    /** The vehicle notifies a reply frame with this body (type, result...). */
    public static void vehicleReplies(int... body) {
        byte[] data = new byte[body.length];
        for (int i = 0; i < body.length; i++) {
            // Each int keeps only its low 8 bits, e.g. 255 becomes -1.
            data[i] = (byte) body[i];
        }
        // packFrame fills a frame eight bytes longer than the body, e.g. 11 bytes for a three-byte
        // body.
        byte[] frame = new byte[body.length + 8];
        BluetoothProtocolSender.packFrame(data, data.length, frame);
        // The value is set first, so reading the characteristic shows the same frame the callback
        // gets.
        notify.setValue(frame);
        // Calls the app's GATT callback directly, the way a notification from the vehicle arrives.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, frame);
    }

    /** A callback of either SDK that keeps what it got. */
    public static class Reply<T> implements com.zenvotec.enterprisevehicle.api.YXProtocolCallback<T>,
            com.zenvotec.commonvehicle.api.YXProtocolCallback<T> {
        /**
         * Volatile, so the polling loop sees the value whatever thread writes it.
         */
        public volatile T bean;
        public volatile Throwable error;

        @Override
        public void onResponse(T bean) {
            this.bean = bean;
        }

        @Override
        public void onFailure(Throwable t) {
            this.error = t;
        }

        public T await() throws InterruptedException {
            idleUntil(() -> bean != null || error != null);
            if (error != null) {
                // A failure callback becomes an assertion error, so a test expecting a reply fails
                // with the cause attached.
                throw new AssertionError(error);
            }
            return bean;
        }

        public Throwable awaitFailure() throws InterruptedException {
            idleUntil(() -> bean != null || error != null);
            // A reply arriving instead of a failure fails the test, and the message names that
            // reply.
            assertNotNull("expected a failure, got " + bean, error);
            return error;
        }
    }
}
