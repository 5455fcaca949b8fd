/*
 * Started service that keeps vehicle state fresh in the background. onCreate starts a 15 s
 * heartbeat timer and a 3 s poll timer. It also creates unlockTimer, which runs only when
 * checkUnlockNeeded starts it. The timers and Bluetooth listeners are built with this service, so
 * they can reach its package-private methods and fields. checkDistance sends a lock or power
 * command after three readings in a row under 1 m. onDestroy stops every timer and, while a user
 * is logged in, starts the service again through ServiceHandler.
 */
package com.zenvotec.elecvehicle;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.Nullable;

import app.util.Logger;
import app.util.CountdownTimer;
import app.util.PrefUtils;
import app.util.TimeUtils;

import com.zenvotec.blebluetooth.api.OnYXBTConnectListener;
import com.zenvotec.blebluetooth.api.OnYXBTReceiverListener;
import com.zenvotec.blebluetooth.api.OnYXBTScanListener;
import com.zenvotec.blebluetooth.api.YXBTControlType;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.views.ToastUtil;

import java.util.ArrayList;

public class VehConditionService extends Service {
    final static String TAG = VehConditionService.class.getSimpleName();
    /**
     * Static, so registrations are kept beyond any single service instance; removeHandler ignores
     * null.
     */
    static ArrayList<Handler> handlers = new ArrayList<>();
    private final int heartbeatIntervalMs = 15 * 1000;
    private final int pollIntervalMs = 3*1000;
    private final int scanIntervalMs = 1*1000;
    /**
     * Number of consecutive readings under 1 m needed before checkDistance sends a command.
     */
    private final int distanceCheckCount = 3;
    private final int maxRetries = 15;
    private final int stateOn = 1;
    /**
     * showNotLockedWarning warns once lastDistance reaches this many meters while vehicleLockState
     * equals stateOn.
     */
    private final int distanceLimitMeters = 8;
    private final int stateOff = 2;
    private CountdownTimer heartbeatTimer;
    private CountdownTimer pollTimer;
    private ServiceHandler messageHandler = new ServiceHandler();
    boolean sending = false;
    private boolean scanning = false;
    private int nearCount = 0;
    int reconnectAttempts = 0;
    /**
     * Package-private so the listener objects holding this service can read and update them.
     */
    double lastDistance = 0;
    int vehicleLockState = -1;
    /**
     * checkDistance sends VEH_POWER when this is 1 and VEH_LOCK otherwise.
     */
    int controlType = 0;
    CountdownTimer unlockTimer;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private NotificationManager notificationManager;
    private boolean channelCreated = false;
    private static final String CHANNEL_NAME = "BackgroundUploadPhotoService";
    private static final int NOTIFY_ID_FOREGROUND_ON = 1;
    private static final int NOTIFY_ID_FOREGROUND_OFF = 2;

    /**
     * Each listener receives this service, which is how its callbacks reach the package-private
     * members.
     */
    OnYXBTReceiverListener receiveListener = new BluetoothReceiverListener(this);
    OnYXBTConnectListener connectListener = new BluetoothConnectListener(this);
    private OnYXBTScanListener scanListener = new BluetoothScanListener(this);

    public VehConditionService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The heartbeat and poll timers start as soon as the service is created, before any start
        // command arrives.
        initTimers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each timer is stopped and nulled so none fires against a destroyed service.
        if (heartbeatTimer != null) {
            heartbeatTimer.stop();
            heartbeatTimer = null;
        }

        if (pollTimer != null) {
            pollTimer.stop();
            pollTimer = null;
        }
        if(unlockTimer != null){
            unlockTimer.stop();
            unlockTimer = null;
        }
        // While a user is logged in, a message with what 0 goes to ServiceHandler, which calls
        // startService for this class again.
        if (PrefUtils.getBoolean("user_login")) {
            Log.e(TAG, "send msg");
            Message message = messageHandler.obtainMessage();
            message.what = 0;
            messageHandler.sendMessage(message);
        }

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // After startForegroundService the service must call startForeground promptly;
                // 2001 is the notification id, and any failure is swallowed.
                startForeground(2001, buildForegroundNotification()); //开启前台服务, 把服务保持活跃状态
            } catch (Exception e) {
            }
        }

        // The restart behaviour after the process is killed comes from the base class result.
        return super.onStartCommand(intent, flags, startId);
    }


    @SuppressLint("NewApi")
    private Notification buildForegroundNotification () {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
            }

            // The package name serves as the channel id. channelCreated makes sure one service
            // instance creates the IMPORTANCE_MIN channel only once.
            String channelId = getPackageName();//CHANNEL_ID
            if (!channelCreated) {//如果之前没设置通道
                // 通道id, 通道名称, 重要性
                NotificationChannel notificationChannel = new
                        NotificationChannel(channelId, CHANNEL_NAME, NotificationManager.IMPORTANCE_MIN);
                notificationChannel.enableLights(false);//关闭指示灯
                notificationChannel.setLightColor(Color.BLUE);//设置指示灯颜色
                notificationChannel.setShowBadge(false);//是否在久按桌面图标时显示此渠道的通知
                notificationManager.createNotificationChannel(notificationChannel);//在通知管理器中创建这个通道
                channelCreated = true;//标记通道已经设置过
            }

            builder = new Notification.Builder(this, channelId);
        } else {
            builder = new Notification.Builder(this);
        }

        builder.setDefaults(Notification.DEFAULT_SOUND);

        return builder
                .setSmallIcon(R.drawable.icon)//应用图标
                .setContentTitle("电动车")//应用名字
                .setContentText("正在后台运行")//应用在后台运行
                .setWhen(System.currentTimeMillis())
                .build();
    }

    /**
     * The enterprise check runs only when CrmApplication has debug mode on.
     */
    final void checkEnterpriseValidity() {
        if (CrmApplication.isDebugEnabled()) {
            YXProtocolAPI.checkEnterpriseValidity("ENTERPRISE_KEY_PLACEHOLDER", this, new ValidityCallback(this));
        }
    }

    private void initTimers() {
        heartbeatTimer = new CountdownTimer(new ServiceRefreshListener(this));
        heartbeatTimer.start(heartbeatIntervalMs);
        unlockTimer = new CountdownTimer(new RssiReadListener(this));

        pollTimer = new CountdownTimer(new BluetoothPollListener(this));
        pollTimer.start(pollIntervalMs);
    }

    /**
     * receiveListener is installed before the query so the reply reaches it; the timestamp is
     * getDateTime without its first two characters.
     */
    final void queryController() {
        YXBluetoothManager.setReceiveListener(receiveListener);
        String time = TimeUtils.getDateTime().substring(2);
        YXBluetoothManager.requestControlTypeProtocol(time, YXBTControlType.QUERY_CONTROLLER, 0);
    }


    /**
     * Does nothing when logged out or when no vehicle id is stored (vid 0); otherwise it asks for
     * both vehicle condition and last position.
     */
    final void requestVehicleData() {
        if (!PrefUtils.getBoolean("user_login")) { return; }
        long vid = PrefUtils.getLong("vid", 0L);
        if (vid > 0) {
            YXProtocolAPI.getVehCondition(vid, new VehConditionCallback(this));
            YXProtocolAPI.getLastPos(vid, new LastPositionCallback(this));
        }
    }

    final void showNotLockedWarning() {
        // For example, lastDistance 8.0 with vehicleLockState 1 shows the toast, while 7.9 or any
        // other lock state does not.
        if (lastDistance >= distanceLimitMeters  && vehicleLockState == stateOn) {//show warning
            new ToastUtil().show(CrmApplication.getAppContext(), "车还未上锁，请进行上锁");
        }
    }

    /**
     * When connected, unlockTimer is started with 1000; otherwise scanListener is installed before
     * scanning starts, so scan results reach it.
     */
    final void checkUnlockNeeded() {
        Logger.e(TAG,"判断是否需要解防");
        if (YXBluetoothManager.getBluetoothConnectStatus()) {//已连接
            Log.v(TAG, "蓝牙已连接");
            unlockTimer.start(1000);
        } else {
            Log.v(TAG, "搜索蓝牙设备");
            YXBluetoothManager.setScanListener(scanListener);
            YXBluetoothManager.startScanDevice();
        }
    }


    /**
     * Bound to the looper of the thread that builds the service. A message with what 0 restarts
     * this service through startService.
     */
    private class ServiceHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 0) {
                Log.e(TAG,"recv msg linkservice");
                Intent intent = new Intent();
                intent.setClass(VehConditionService.this, VehConditionService.class);
                startService(intent);
            }
        }
    }

    public static void addHandler(Handler handler) {
        handlers.add(handler);
    }

    public static void removeHandler(Handler handler) {
        if (handler == null) { return; }
        handlers.remove(handler);
    }

    /**
     * Counts consecutive RSSI-derived distances under 1 m; any reading of 1 m or more resets the
     * count. For example, 0.5, 0.8, 0.6 reach 3 and send a command, while 0.5, 1.2, 0.4 leave the
     * count at 1.
     */
    void checkDistance(int rssi) {
        double distance = YXBluetoothManager.getDistance(rssi);
        if (distance < 1.0) {
            nearCount += 1;
            Log.v(TAG,"距离小于1米："+nearCount);
        } else {
            nearCount = 0;
            Log.v(TAG,"距离大于1米：");
        }
        if (nearCount >= distanceCheckCount) {//连续三次距离小于1米
            // unlockTimer is stopped if running, and receiveListener is installed before the
            // command, so the reply is handled.
            if(unlockTimer!=null)
                if(unlockTimer.isRunning())unlockTimer.stop();
            YXBluetoothManager.setReceiveListener(receiveListener);

            if (controlType != 1) {
                requestControlType(YXBTControlType.VEH_LOCK, 1);
                Logger.e(TAG,"自动发送数据解防");
            } else {
                requestControlType(YXBTControlType.VEH_POWER,1);
                Logger.e(TAG,"自动发送启动");
            }

            // After a command the count returns to 0, so the next one needs three fresh near
            // readings.
            nearCount = 0;
            if(unlockTimer!=null)
                if(unlockTimer.isRunning())unlockTimer.stop();
        }
    }

    /**
     * Sends one control command stamped with the shortened date-time; checkDistance installs
     * receiveListener before calling it.
     */
    final void requestControlType(int type, int state) {
        String time = TimeUtils.getDateTime().substring(2);
        YXBluetoothManager.requestControlTypeProtocol(time, type, state);
    }

}
