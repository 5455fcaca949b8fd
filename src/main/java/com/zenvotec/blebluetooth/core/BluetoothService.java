/*
 * Holds the app's single BLE central connection. The static init stores the application context
 * and looks up the BluetoothManager and adapter that the scan, connect and status methods rely on,
 * so init must run first. Scanning uses the LE scanner callback or the older LeScanCallback
 * depending on the API level, and the scan, connection and receive listener lists are
 * package-private so the callback objects built with this instance can reach them. connect opens a
 * GATT client and a local GATT server; after discovery, discoverCharacteristics picks the UUIDs
 * that sendData uses, and sendData splits a frame into 20-byte writes and arms a timeout timer.
 */
package com.zenvotec.blebluetooth.core;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.zenvotec.blebluetooth.api.OnYXBTConnectListener;
import com.zenvotec.blebluetooth.api.OnYXBTReceiverListener;
import com.zenvotec.blebluetooth.api.OnYXBTScanListener;
import com.zenvotec.blebluetooth.scheduler.TimedTask;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class BluetoothService {

    /**
     * These UUIDs are what the local GATT server offers, and discoverCharacteristics prefers a
     * remote write or notify characteristic whose UUID string matches them.
     */
    private static final String SERVICE_UUID_STRING = "00000001-0000-1000-8000-00805f9b34fb";
    private static String WRITE_CHAR_UUID_STRING = "00000002-0000-1000-8000-00805f9b34fb";
    private static final String NOTIFY_CHAR_UUID_STRING = "00000003-0000-1000-8000-00805f9b34fb";

    static final String TAG = "BluetoothService";
    /**
     * These are static and set by init, so every instance shares them; initAdapter and
     * isBluetoothEnabled fetch the adapter again.
     */
    private static BluetoothManager manager;
    private static BluetoothAdapter adapter;
    private static Context context;

    /**
     * connected is only read here, through isConnected; scanning is set by startScan when a
     * scanner was available and cleared by stopScan.
     */
    boolean connected;
    boolean scanning;

    /**
     * Each list rejects null and duplicate listeners on add and ignores unknown ones on remove.
     */
    List<OnYXBTScanListener> scanListeners = new ArrayList<>();
    List<OnYXBTConnectListener> connectListeners = new ArrayList<>();
    List<OnYXBTReceiverListener> receiveListeners = new ArrayList<>();

    BluetoothGatt gatt;

    private BluetoothGattServer gattServer;
    private BluetoothGattService service;
    private BluetoothGattCallback gattCallback = new GattCallback(this);
    private BluetoothGattServerCallback gattServerCallback = new GattServerCallback(this);

    /**
     * FILTER_CODE maps to the vendor UUID rather than a base-UUID form, so matchesFilter looks for
     * that full 128-bit UUID in scan records.
     */
    private UUID filterUuid = BleUuids.shortUuid(BleUuids.FILTER_CODE);

    /**
     * Chosen by discoverCharacteristics and never cleared by close or disconnect, so values from
     * an earlier connection remain until a new discovery overwrites them.
     */
    UUID notifyCharUuid;
    private UUID writeCharUuid;
    private UUID readCharUuid;
    private UUID indicateCharUuid;

    UUID notifyServiceUuid;
    private UUID writeServiceUuid;
    private UUID readServiceUuid;
    private UUID indicateServiceUuid;
    private ScanCallback scanCallback;
    private BluetoothAdapter.LeScanCallback leScanCallback;

    /**
     * volatile so the double-checked locking in getInstance cannot publish a partly constructed
     * instance.
     */
    private static volatile BluetoothService instance;

    /*
     * 连续发送多帧数据包的处理
     */
    int sendCount;
    /**
     * sendData replaces this array with the caller's frame, so after the first send it refers to
     * the last frame sent.
     */
    byte[] pendingData;
    /**
     * sendData arms this timer, and its TimeoutListener receives this service.
     */
    TimedTask timeoutTimer;

    /**
     * The scan callback type is chosen once here from the API level; startScan and stopScan use
     * whichever one was created.
     */
    public BluetoothService() {
        initScanCallback();
        sendCount = 0;
        pendingData = new byte[100];
        timeoutTimer = new TimedTask(new TimeoutListener(this));
    }

    /**
     * GATT连接成功后，获取读写的服务的uuid，通知和写的特征值的uuid
     */
    final void discoverCharacteristics() {
        // Must run after service discovery on the current gatt, since getServices is empty before
        // that.
        List<BluetoothGattService> services = gatt.getServices();

        // Loops through available GATT Services.
        for (BluetoothGattService gattService : services) {
            List<BluetoothGattCharacteristic> characteristics =
                    gattService.getCharacteristics();

            // Loops through available Characteristics.
            for (final BluetoothGattCharacteristic characteristic :
                    characteristics) {
                final int charaProp = characteristic.getProperties();
                // This is an equality test, not a bit test, so only characteristics whose sole
                // property is read are recorded.
                if (charaProp == BluetoothGattCharacteristic.PROPERTY_READ) {
                    //读特征值
                    readCharUuid = characteristic.getUuid();
                    readServiceUuid = gattService.getUuid();
                    Log.e(TAG, "read_chara=" + readCharUuid + "----read_service=" + readServiceUuid);
                }
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
                    //写特征值
                    if (writeCharUuid == null || !writeCharUuid.toString().equals(WRITE_CHAR_UUID_STRING)) {
                        writeCharUuid = characteristic.getUuid();
                        writeServiceUuid = gattService.getUuid();
                    }
                    Log.e(TAG, "write_chara=" + writeCharUuid + "----write_service=" + writeServiceUuid);
                }
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                    //获取通知
                    if (notifyCharUuid != null && notifyCharUuid.toString().equals(NOTIFY_CHAR_UUID_STRING)) {
                        gatt.readCharacteristic(characteristic);
                    } else {
                        notifyCharUuid = characteristic.getUuid();
                        notifyServiceUuid = gattService.getUuid();
                    }
                    Log.e(TAG, "notify_chara=" + notifyCharUuid + "----notify_service=" + notifyServiceUuid);
                }

                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
                    //Indicate
                    indicateCharUuid = characteristic.getUuid();
                    indicateServiceUuid = gattService.getUuid();
                    Log.e(TAG, "indicate_chara=" + indicateCharUuid + "----indicate_service=" + indicateServiceUuid);
                }
            }
        }
    }

    /**
     * 蓝牙连接成功后，同步手机时间到设备
     * 同步时间为加密数据
     */
    final void syncTime() {
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        byte[] dataArray = new byte[16];
        // substring(2) drops the century digits, and parsing a two-digit year with a yyyy pattern
        // takes it literally, so the year byte holds only the year within its century and fits in
        // one byte.
        String time = date.substring(2, date.length());
        byte[] data = parseDateToBytes(time);
        if (data == null)
            return;
        // The 16-byte plaintext is the same five-byte marker, the six time bytes, and the marker
        // again.
        byte[] head = {(byte) 0xAC, 0x60, (byte) 0xBE, 0x71, (byte) 0xCF};
        byte[] end = {(byte) 0xAC, 0x60, (byte) 0xBE, 0x71, (byte) 0xCF};
        System.arraycopy(head, 0, dataArray, 0, 5);
        System.arraycopy(data, 0, dataArray, 5, 6);
        System.arraycopy(end, 0, dataArray, 11, 5);
        // The encrypted block becomes the data of sendTimedData, which puts the time fields of the
        // full date and the 0xff operation byte in front of it.
        BluetoothProtocolSender.sendTimedData(date, FrameCipher.encrypt(dataArray));
    }

    private void initScanCallback() {
        // Api level 21 below use LeScanCallback
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only one of scanCallback and leScanCallback is created; the other stays null.
            scanCallback = new ScanCallbackImpl(this);
        } else {
            leScanCallback = new LeScanCallbackImpl(this);
        }
    }

    @SuppressWarnings("deprecation")
    public void startScan() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // getBluetoothLeScanner returns null while Bluetooth is off; then nothing starts and
            // scanning keeps its previous value.
            if (adapter != null && adapter.getBluetoothLeScanner() != null) {
                scanning = true;
                // An empty filter list in low-latency mode reports every nearby advertiser to
                // scanCallback.
                adapter.getBluetoothLeScanner().startScan(Collections.<ScanFilter>emptyList(), new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), scanCallback);
            }
        } else {
            if (adapter != null) {
                scanning = true;
                adapter.startLeScan(leScanCallback);
            }
        }
    }

    @SuppressWarnings("deprecation")
    public void stopScan() {
        // Cleared before the checks, so the flag resets even when no scanner is available.
        scanning = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (adapter != null && adapter.getBluetoothLeScanner() != null) {
                adapter.getBluetoothLeScanner().stopScan(scanCallback);
            }
        } else {
            if (adapter != null) {
                adapter.stopLeScan(leScanCallback);
            }
        }
    }

    /**
     * 移除连接监听
     *
     * @param listener 监听
     */
    public void removeConnectListener(OnYXBTConnectListener listener) {
        Log.v(TAG, "remove connect count = " + connectListeners.size());
        if (listener == null || !connectListeners.contains(listener))
            return;
        connectListeners.remove(listener);
        Log.v(TAG, "remove connect count = " + connectListeners.size());
    }

    /**
     * 移除接收数据监听
     *
     * @param listener 接收监听
     */
    public void removeReceiveListener(OnYXBTReceiverListener listener) {
        Log.v(TAG, "remove receive count = " + receiveListeners.size());
        if (listener == null || !receiveListeners.contains(listener))
            return;
        receiveListeners.remove(listener);
        Log.v(TAG, "remove receive count = " + receiveListeners.size());
    }

    /**
     * 移除扫描监听
     *
     * @param listener 扫描监听
     */
    public void removeScanListener(OnYXBTScanListener listener) {
        Log.v(TAG, "remove Scan count = " + scanListeners.size());
        if (listener == null || !scanListeners.contains(listener))
            return;
        scanListeners.remove(listener);
        Log.v(TAG, "remove Scan count = " + scanListeners.size());
    }

    /**
     * 设置蓝牙连接监听
     *
     * @param listener 连接监听
     */
    public void setConnectListener(OnYXBTConnectListener listener) {
        if (listener == null || connectListeners.contains(listener))
            return;
        connectListeners.add(listener);
        Log.v(TAG, "connect count = " + connectListeners.size());
    }

    /**
     * 设置蓝牙接收数据监听
     *
     * @param listener 接蓝牙收数据监听
     */
    public void setReceiveListener(OnYXBTReceiverListener listener) {
        if (listener == null || receiveListeners.contains(listener))
            return;
        receiveListeners.add(listener);
        Log.v(TAG, "receive count = " + receiveListeners.size());
    }

    /**
     * 设置蓝牙扫描监听
     *
     * @param listener 蓝牙扫描监听
     */
    public void setScanListener(OnYXBTScanListener listener) {
        if (listener == null || scanListeners.contains(listener))
            return;
        scanListeners.add(listener);
        Log.v(TAG, "Scan count = " + scanListeners.size());
    }


    /**
     * 获取蓝牙实例
     *
     * @return 单例BluetoothService
     */
    public static BluetoothService getInstance() {
        // The unlocked check skips the lock once the instance exists, and the second check inside
        // the lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (BluetoothService.class) {
                if (instance == null) {
                    instance = new BluetoothService();
                }
            }
        }
        return instance;
    }

    /**
     * 断开GATT连接
     * 如果有GATT服务，关闭GATT服务
     */
    public void disconnect() {
        // disconnect keeps the gatt object so a later connect can reuse it through gatt.connect(),
        // while close releases it; errors from the stack are swallowed.
        if (gatt != null) {
            try {
                gatt.disconnect();
            } catch (Throwable e) {
            }
        }
        if (gattServer != null) {
            try {
                gattServer.clearServices();
                gattServer.close();
            } catch (Throwable e) {
            }
            // Nulling the field lets the next connect open a fresh server.
            gattServer = null;
        }
    }

    /**
     * 启动蓝牙设备
     *
     * @return 是否成功
     */
    public boolean enableAdapter() {
        // Requires init to have found an adapter; a null adapter throws here.
        return adapter.enable();
    }

    /**
     * @return 是否连接
     */
    public boolean isConnected() {
        return connected;
    }

    /**
     * @return 扫描状态
     */
    public boolean isScanning() {
        return scanning;
    }

    /**
     * API 23及以上，定位需要打开
     *
     * @return 定位是否开启
     */
    public boolean isLocationEnabled() {
        // Below Android M, location mode is not consulted, so it counts as on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        int locationMode;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Exception e) {
            // A setting that cannot be read counts as location off.
            return false;
        }
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    /**
     * @return 蓝牙是否开启
     */
    public boolean isBluetoothEnabled() {
        // Fetches the adapter from the manager first, so a failed lookup reports Bluetooth as
        // disabled.
        if (!initAdapter()) {
            return false;
        }
        return adapter.isEnabled();
    }

    /**
     * @return 是否有低功耗蓝牙模块
     */
    public boolean hasBleFeature() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /**
     * 初始化蓝牙
     *
     * @return 是否成功
     */
    public boolean initAdapter() {
        // Needs the context from init; repeats init's lookup but reports failure through the
        // return value.
        if (manager == null) {
            manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (manager == null) {
                Log.e(TAG, "Unable to initialize BLEBluetoothService.");
                return false;
            }
        }

        adapter = manager.getAdapter();
        if (adapter == null) {
            Log.e(TAG, "Unable to obtain a BLEBluetoothAdapter.");
            return false;
        }
        return true;
    }


    /**
     * 读取连接设备的信号强度
     *
     * @return 是否成功发起读取
     */
    public boolean readRssi() {
        if (gatt != null) {
            return gatt.readRemoteRssi();
        }
        return false;
    }

    /**
     * 刷新GATT缓存
     *
     * @return 是否刷新成功
     */
    public boolean refreshGattCache() {
        if (gatt == null) {
            return false;
        }
        try {
            // refresh is a hidden BluetoothGatt method reached by reflection; any failure,
            // including a missing method, is logged and returns false.
            Method refresh = gatt.getClass().getMethod("refresh");
            if (refresh != null) {
                return (boolean) refresh.invoke(gatt);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 匹配UUID
     *
     * @param scanRecord 广播数据
     * @return 广播数据中是否包含过滤UUID
     */
    private boolean matchesFilter(byte[] scanRecord) {
        // Null advertising data, or data without UUID lists, yields an empty list and so no match.
        List<UUID> uuids = BleUuids.parseServiceUuids(scanRecord);
        return uuids.contains(filterUuid);
    }

    /**
     * 开启GATT服务
     *
     * @param context 上下文
     */
    private void startGattServer(Context context) {
        // If the manager returns no server, gattServer stays null and no service is added.
        gattServer = manager.openGattServer(context, gattServerCallback);
        if (gattServer == null) {
            return;
        }
        // The primary service offers a writable characteristic and a notify characteristic under
        // the same UUIDs that discoverCharacteristics prefers on the remote side.
        service = new BluetoothGattService(
                UUID.fromString(SERVICE_UUID_STRING), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic pairingCharacteristic = new BluetoothGattCharacteristic(
                UUID.fromString(WRITE_CHAR_UUID_STRING),
                BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE
        );
        service.addCharacteristic(pairingCharacteristic);
        BluetoothGattCharacteristic mainCharacteristic = new BluetoothGattCharacteristic(
                UUID.fromString(NOTIFY_CHAR_UUID_STRING),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ
        );
        service.addCharacteristic(mainCharacteristic);
        gattServer.addService(service);
    }

    /**
     * 初始化蓝牙管理器和适配器
     *
     * @param appContext 应用上下文
     */
    public static void init(Context appContext) {
        // context must be set before any instance method reads it; manager is looked up only once,
        // but adapter is fetched on every call.
        context = appContext;
        if (manager == null) {
            manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (manager == null) {
                Log.e(TAG, "Unable to initialize BLEBluetoothService.");
                return;
            }
        }
        adapter = manager.getAdapter();
        if (adapter == null) {
            Log.e(TAG, "Unable to obtain a BLEBluetoothAdapter.");
        }
    }

    /**
     * 时间格式转换为字节数组
     *
     * @param date 格式"yyyy-MM-dd HH:mm:ss"的时间
     * @return 年月日时分秒
     */
    private static byte[] parseDateToBytes(String date) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dt;
        try {
            dt = df.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        byte[] res = new byte[6];
        res[0] = (byte) (dt.getYear() + 1900);
        res[1] = (byte) (dt.getMonth() + 1);
        res[2] = (byte) dt.getDate();
        res[3] = (byte) dt.getHours();
        res[4] = (byte) dt.getMinutes();
        res[5] = (byte) dt.getSeconds();
        return res;
    }


    /**
     * 连接GATT
     *
     * @param address GATT地址
     */
    public void connect(String address) {
        // adapter must have been set by init, and an address Android cannot parse makes
        // getRemoteDevice throw.
        BluetoothDevice device = adapter.getRemoteDevice(address);
        if (device == null) {
            Log.e(TAG, "Device not found.  Unable to connect.");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // With an existing gatt the address plays no part in the connection: gatt.connect()
            // reconnects to the device that object was made for, so close must run first to switch
            // devices.
            if (gatt == null) {
                // autoConnect false asks for a direct connection, and TRANSPORT_LE, available from
                // M, forces an LE link on dual-mode devices.
                gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
            } else {
                gatt.connect();
            }
        } else {
            if (gatt == null) {
                gatt = device.connectGatt(context, false, gattCallback);
            } else {
                gatt.connect();
            }
        }
        // 启动GATT服务
        startGattServer(context);
    }

    /**
     * GATT参数置空
     */
    public void close() {
        try {
            // With a null gatt the call throws and is swallowed, so close can be called in any
            // state.
            gatt.close();
        } catch (Throwable e) {
        }
        gatt = null;
        Log.e("disconnect ", "mBluetoothGatt is null");
        if (gattServer != null) {
            try {
                gattServer.clearServices();
                gattServer.close();
            } catch (Throwable e) {
            }
            gattServer = null;
        }
    }

    /**
     * @param mtu 最大传输单元
     * @return 是否设置成功
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean requestMtu(int mtu) {
        if (gatt != null) {
            // Returns only whether the request started; the granted MTU arrives later through the
            // GATT callback.
            return gatt.requestMtu(mtu);
        }
        return false;
    }

    /**
     * 发送数据，android低功耗蓝牙每次写入数据限制20byte，每次只能写入20byte的数据
     *
     * @param data 待发送数据
     */
    public void sendData(byte[] data) {
        // Without a connection or a discovered write service the frame is dropped silently and the
        // timer is not armed.
        if (gatt == null) return;
        if (writeServiceUuid == null)
            return;
        BluetoothGattService service = gatt.getService(writeServiceUuid);
        if (service == null) {
            return;
        }
        pendingData = data;
        BluetoothGattCharacteristic characteristic =
                service.getCharacteristic(writeCharUuid);
        // 底层限制，android蓝牙低功耗每次最大传输20字节
        if (data.length > 20) {
            Log.e(TAG, "writeData: length=" + data.length);
            int limit = 20;
            int count = 0;
            // For a 45-byte frame, 45 % 20 = 5, so count is 3 and chunks of 20, 20 and 5 bytes are
            // written in order.
            if (data.length % limit != 0) {
                count = data.length / limit + 1;
            } else {
                count = data.length / limit;
            }
            for (int i = 0; i < count; i++) {
                byte[] sendByte = new byte[0];
                if (i == count - 1) {
                    sendByte = new byte[data.length - i * limit];
                    System.arraycopy(data, i * limit, sendByte, 0,
                            data.length - i * limit);
                } else {
                    sendByte = new byte[limit];
                    System.arraycopy(data, i * limit, sendByte, 0, limit);
                }
                characteristic.setValue(sendByte);
                gatt.writeCharacteristic(characteristic);
            }
        } else {
            characteristic.setValue(data);
            gatt.writeCharacteristic(characteristic);
        }
        // Armed only when idle, so back-to-back sends keep the first deadline instead of pushing
        // it back; the delay passed is 3*1000.
        if (timeoutTimer != null && !timeoutTimer.isScheduled()) {
            timeoutTimer.schedule(3*1000);
        }
    }


    public boolean enableNotifications(BluetoothGatt gatt, UUID serviceUUID,
                                       UUID CharacteristicUUID) {
        boolean success = true;
        BluetoothGattService service;
        BluetoothGattCharacteristic characteristic;
        service = gatt.getService(serviceUUID);
        if (service != null) {
            characteristic = findNotifiableCharacteristic(service,
                    CharacteristicUUID);

            if (characteristic == null) {
                return false;
            }

            // This enables local delivery of changes; the remote side also needs its configuration
            // descriptor set, whose value is prepared next.
            boolean ret = gatt.setCharacteristicNotification(characteristic, true);
            // 0x2902 is the standard Client Characteristic Configuration descriptor.
            BluetoothGattDescriptor clientConfig = characteristic
                    .getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
            // 蓝牙开启通知
            Log.e("订阅结果:", ret + " characteristic:" + characteristic.getUuid());
            // setValue only changes the local descriptor copy; the NotifyTask started on its own
            // thread is handed gatt, the descriptor and the characteristic.
            success = clientConfig.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            if (success) {
                Thread t = new Thread(new NotifyTask(this, gatt, clientConfig, characteristic));
                t.start();
            } else {
                Log.e("描述设置值失败", "descriptor.setValue失败");
                return false;
            }
        }
        return success;
    }

    private BluetoothGattCharacteristic findNotifiableCharacteristic(
            BluetoothGattService service, UUID characteristicUUID) {
        List<BluetoothGattCharacteristic> characteristics = service
                .getCharacteristics();
        BluetoothGattCharacteristic characteristic = null;
        for (BluetoothGattCharacteristic c : characteristics) {
            // The first pass looks for a notifying characteristic with the given UUID, and only if
            // none exists does the second pass accept an indicating one; null means neither
            // matched.
            if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                if (characteristicUUID.equals(c.getUuid())) {
                    characteristic = c;
                    break;
                }
            }
        }

        if (characteristic != null) {
            return characteristic;
        }

        for (BluetoothGattCharacteristic c : characteristics) {
            if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
                if (characteristicUUID.equals(c.getUuid())) {
                    characteristic = c;
                    break;
                }
            }
        }

        return characteristic;
    }
}
