/*
 * Shows one BLE device's details, connects to it, polls its signal strength and exchanges text
 * messages with it. onCreate reads the name and address extras and fills the views. When Bluetooth
 * is supported, it registers this activity for connect and receive callbacks, then calls
 * connectDevice. That either asks the presenter to connect or, if a connection is already up,
 * starts polling RSSI. Connection callbacks start or stop rssiTimer and update the state label and
 * right button, and each RSSI reading goes through updateRssi. Typed text goes to the presenter as
 * bytes; received data is appended to messages, which messageAdapter displays.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.CountdownTimer;
import app.util.ClickUtils;
import app.util.NumberUtils;
import app.util.PrefUtils;
import app.bluetooth.ChatMessage;
import com.zenvotec.elecvehicle.ui.message.TextItemAdapter;
import com.zenvotec.elecvehicle.ui.mine.presenter.DeviceConnectPresenter;
import com.zenvotec.elecvehicle.ui.mine.view.DeviceConnectView;
import com.yx.framework.views.ToastUtil;

import com.zenvotec.blebluetooth.api.OnYXBTConnectListener;
import com.zenvotec.blebluetooth.api.OnYXBTReceiverListener;
import com.zenvotec.blebluetooth.api.YXBTBaseAck;
import com.zenvotec.blebluetooth.api.YXBTControlerAck;
import com.zenvotec.blebluetooth.api.YXBTVehStateAck;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.blebluetooth.api.YXBluetoothStateType;
import com.zenvotec.elecvehicle.R;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import java.util.ArrayList;

public class BLEDeviceConnectActivity extends BaseMVPActivity implements DeviceConnectView, OnYXBTConnectListener, OnYXBTReceiverListener {

    private static final String TAG = "BLEDeviceConnectActivity";
    public static final String EXTRA_DEVICE_NAME = "DEVICE_NAME";
    public static final String EXTRA_DEVICE_ADDRESS = "DEVICE_ADDRESS";
    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.button_right)
    Button mButtonRight;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.et_message)
    public EditText mEtMessage;
    @BindView(R.id.listviewMessage)
    public ListView mListviewMessage;
    @BindView(R.id.device_name)
    public TextView mTvName;
    @BindView(R.id.tv_rssi)
    public TextView mTvRssi;
    @BindView(R.id.connection_state)
    public TextView mTvConnectState;
    @BindView(R.id.tv_distance)
    public TextView mTvDistance;
    @BindView(R.id.device_address)
    public TextView mTvDeviceAddress;
    private DeviceConnectPresenter presenter;
    private String deviceName;
    private String deviceAddress;
    private TextItemAdapter messageAdapter;

    /**
     * Handler on the main looper, used to post the presenter's connect and reset calls.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Backing list of messageAdapter; it is changed only inside runOnUiThread blocks, each
     * followed by notifyDataSetChanged.
     */
    private ArrayList<ChatMessage> messages = new ArrayList<>();

    /**
     * Repeating timer for RSSI reads. It is created once a connection is up and stopped in
     * resetConnection and onDestroy.
     */
    private CountdownTimer rssiTimer;

    private void readIntentExtras() {
        final Intent intent = this.getIntent();

        deviceName = intent.getStringExtra(EXTRA_DEVICE_NAME);
        // A missing or empty name falls back to "未知"; the address has no fallback and may be null.
        if (deviceName == null || deviceName.length() == 0) {
            deviceName = "未知";
        }

        deviceAddress = intent.getStringExtra(EXTRA_DEVICE_ADDRESS);
    }

    private void initTitleBar() {
        mTitle.setText(deviceName);
        mButtonLeft.setOnClickListener(new DeviceConnectBackListener(this));
    }

    private void initViews() {
        mTvDeviceAddress.setText(deviceAddress);
        if (deviceName == null || deviceName.length() == 0) {
            mTvName.setText("未知");
        } else {
            mTvName.setText(deviceName);
        }

        messageAdapter = new TextItemAdapter(this, messages);
        mListviewMessage.setAdapter(messageAdapter);

        mButtonRight.setText("连接中");
        mButtonRight.setOnClickListener(new ConnectToggleListener(this));

        // The labels reflect the manager's connection status at startup: "断开" if already
        // connected, otherwise "连接中".
        if (YXBluetoothManager.getBluetoothConnectStatus()) {
            mButtonRight.setText("断开");
            mTvConnectState.setText("建立连接");
        } else {
            mTvConnectState.setText("正在连接");
            mButtonRight.setText("连接中");
        }
    }

    final void connectDevice() {
        // When not connected, the presenter's connect call is posted to the main handler. When
        // connected, RSSI polling through presenter.readRssi starts at once. loadDevice runs with
        // the address in both cases.
        if(!YXBluetoothManager.getBluetoothConnectStatus()) {
            //蓝牙未连接
            mainHandler.post(() -> {
                this.presenter.connect(this, deviceAddress);
            });
        }else {
            //蓝牙已经连接
            runOnUiThread(() -> {
                rssiTimer = new CountdownTimer(timer -> {
                    presenter.readRssi(this);
                });
                rssiTimer.start(1000);
            });
        }

        this.presenter.loadDevice(this.deviceAddress);
    }

    public void resetConnection() {
        // The timer is stopped and dropped before the presenter reset is posted, so a later
        // connection builds a new one.
        if (rssiTimer != null && rssiTimer.isRunning()) {
            rssiTimer.stop();
            rssiTimer = null;
        }

        mainHandler.post(() -> {
            presenter.resetConnection(this);
        });
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    public void updateRssi(int rssi) {
        runOnUiThread(() -> {
            // A distance is derived from the same reading with YXBluetoothManager.getDistance and
            // formatted through NumberUtils.divideScaled before "m" is appended.
            mTvRssi.setText(rssi + "dBm");

            final double distance = YXBluetoothManager.getDistance(rssi);
            mTvDistance.setText(NumberUtils.divideScaled(distance, 1, 2) + "m");
        });
    }

    @Override
    public void showConnectState(int status) {
        // Status 1 counts as connected here; any other value shows the disconnected texts and puts
        // "连接" on the button.
        if (status == 1) {
            runOnUiThread(() -> {
                mTvRssi.setText("-dBm");
                mTvDistance.setText("-m");
                mTvConnectState.setText("连接成功");
            });
        } else {
            runOnUiThread(() -> {
                mTvRssi.setText("-dBm");
                mTvDistance.setText("-m");
                mTvConnectState.setText("连接断开");
                mButtonRight.setText("连接");
            });
        }
    }

    @Override
    public void onServicesDiscovered(int status) {
        // Status 1 starts RSSI polling and sets result 100 for the caller; any other value resets
        // the connection.
        if (status == 1) {
            Log.e(TAG,"onServicesDiscovered()---建立连接");
            runOnUiThread(() -> {
                Log.e(TAG,"建立连接");
                mTvConnectState.setText("建立连接");
                mButtonRight.setText("断开");

                // This timer calls YXBluetoothManager.readRemoteRssi directly, and the reading
                // comes back through onYXReadRemoteRssi.
                rssiTimer = new CountdownTimer(timer -> {
                    YXBluetoothManager.readRemoteRssi();
                });
                rssiTimer.start(1000);

                setResult(100, new Intent());
            });
        } else {
            resetConnection();

            mTvConnectState.setText("连接断开");
            mButtonRight.setText("连接");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_device_connect);
        ButterKnife.bind(this);

        this.presenter = new DeviceConnectPresenter(this);

        this.readIntentExtras();
        this.initTitleBar();
        this.initViews();

        // Without Bluetooth support the screen keeps its initial labels; no listeners are
        // registered and no connection is attempted.
        if (!YXBluetoothManager.isSupportBTFeature()) {
            return;
        }

        YXBluetoothManager.setConnectListener(this);
        YXBluetoothManager.setReceiveListener(this);

        this.connectDevice();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Once the listeners are removed and the timer is stopped, this activity no longer
        // receives manager callbacks or triggers RSSI reads.
        YXBluetoothManager.removeConnectListener(this);
        YXBluetoothManager.removeReceiveListener(this);

        if (rssiTimer != null && rssiTimer.isRunning()) {
            rssiTimer.stop();
            rssiTimer = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the screen. Returning false for every key means no key event is
            // reported as consumed.
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onYXConnectedState(YXBluetoothStateType state) {
        // On success, the name and address are saved under "bt_name" and "bt_addr", then polling
        // starts and result 100 is set. On failure, the connection is reset on the UI thread.
        if (state == YXBluetoothStateType.SUCCESS) {
            Log.e(TAG,"onServicesDiscovered()---建立连接");
            runOnUiThread(() -> {
                Log.e(TAG,"建立连接");
                PrefUtils.save("bt_name", deviceName);
                PrefUtils.save("bt_addr", deviceAddress);

                mTvConnectState.setText("建立连接");
                mButtonRight.setText("断开");

                rssiTimer = new CountdownTimer(timer -> {
                    YXBluetoothManager.readRemoteRssi();
                });
                rssiTimer.start(1000);

                setResult(100, new Intent());
            });
        } else {
            runOnUiThread(() -> {
                resetConnection();

                mTvConnectState.setText("连接断开");
                mButtonRight.setText("连接");
            });
        }
    }

    @Override
    public void onYXConnectionStateChange(YXBluetoothStateType state) {
        // Only the labels change; RSSI and distance are blanked until the next reading.
        if (state == YXBluetoothStateType.SUCCESS) {
            runOnUiThread(() -> {
                mTvRssi.setText("-dBm");
                mTvDistance.setText("-m");
                mTvConnectState.setText("连接成功");
            });
        } else {
            runOnUiThread(() -> {
                mTvRssi.setText("-dBm");
                mTvDistance.setText("-m");
                mTvConnectState.setText("连接断开");
                mButtonRight.setText("连接");
            });
        }
    }


    @Override
    public void onYXReadRemoteRssi(int rssi) {
        this.updateRssi(rssi);
    }

    @Override
    public void onYXReceiveControllerData(YXBluetoothStateType state, YXBTControlerAck controlerAck) {
        // Controller data is only logged.
        Log.e("onYXReceiveController", "onYXReceiveControllerData");
    }

    @Override
    public void onYXReceiveData(YXBluetoothStateType state, YXBTBaseAck baseAck) {
        // Only successful, non-null acks are shown, as their toString text prefixed with the
        // device name.
        if (baseAck != null && state == YXBluetoothStateType.SUCCESS) {
            runOnUiThread(() -> {
                final String receivedMsg = baseAck.toString();
                messages.add(new ChatMessage(deviceName + ": " + receivedMsg, (byte) 0));
                messageAdapter.notifyDataSetChanged();
            });
        }
    }

    @Override
    public void onYXReceiveVehData(YXBluetoothStateType state, YXBTVehStateAck vehStateAck) {
        // Vehicle-state data is only logged.
        Log.e("onYXReceiveVehData", "onYXReceiveControllerData");
    }

    @OnClick(R.id.button_send)
    void send() {
        // Checks run in order: fast tap, connection, empty input. If any fails, the method returns
        // before anything is sent.
        if (ClickUtils.isFastClick(R.id.button_send)) {
            return;
        }

        if (!YXBluetoothManager.getBluetoothConnectStatus()) {
            new ToastUtil().show(this, "请先连接设备");
            return;
        }

        if (mEtMessage.getText().toString().length() == 0) {
            new ToastUtil().show(this, "请输入要发送的信息");
            return;
        }

        // getBytes() with no argument encodes with the platform default charset; onMessageReceived
        // decodes the same way.
        byte[] sendData = mEtMessage.getText().toString().getBytes();

        presenter.sendMessage(this, sendData);
    }

    @Override
    public void onMessageReceived(Message msg) {
        runOnUiThread(() -> {
            // msg.obj must hold a byte array, or the cast throws ClassCastException inside this
            // runnable.
            final String receivedMsg = new String((byte[]) msg.obj);
            messages.add(new ChatMessage(deviceName + ": " + receivedMsg, (byte) 0));
            messageAdapter.notifyDataSetChanged();
        });
    }

}
