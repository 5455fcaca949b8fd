/*
 * Shows a list of BLE devices that fills while a scan runs, with a countdown on the right title
 * button. onCreate binds the views and builds the presenter and the list adapter. Only if the
 * device supports BLE and Bluetooth does it then register this activity as the scan listener and
 * create the countdown timer. startScan checks location access, then starts the timer and the
 * presenter's scan. Each timer callback lowers remainingSeconds and relabels the button until it
 * reaches zero, when resetScanState stops both the timer and the scan. Scan hits pass from
 * OnYXScanResult through onDeviceFound into the adapter, which holds the devices and rssiList
 * lists.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.zenvotec.blebluetooth.api.OnYXBTScanListener;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.elecvehicle.R;
import app.bluetooth.BluetoothDeviceAdapter;
import app.util.ClickUtils;
import app.util.CountdownTimer;
import com.zenvotec.elecvehicle.ui.mine.presenter.BluetoothScanPresenter;
import com.zenvotec.elecvehicle.ui.mine.view.BluetoothListView;
import com.zenvotec.framework.view.CornerListView;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.CountDownDialog;

import java.util.ArrayList;

public class BLEBluetoothListActivity extends BaseMVPActivity implements OnYXBTScanListener, BluetoothListView {

    public static final String TAG = "BluetoothListActivity";
    private final static int REQUEST_ENABLE_BT = 1;
    private final static int REQUEST_CONNECT = 100;
    @BindView(R.id.listview)
    public CornerListView mListview;
    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.button_right)
    Button mButtonRight;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    BluetoothDeviceAdapter adapter;
    private CountdownTimer scanTimer;
    private BluetoothScanPresenter presenter;
    private CountDownDialog mCountDownDialog;
    /**
     * Seconds left in the current scan. Only onScanRestart and onScanRetry set it back to 10, so a
     * startScan that begins with it at 0 stops the scan at the first timer callback.
     */
    int remainingSeconds = 10;
    /**
     * These same list objects are given to the adapter in initAdapter, so the adapter and this
     * activity refer to one pair of lists.
     */
    ArrayList<BluetoothDevice> devices = new ArrayList<>();
    ArrayList<Integer> rssiList = new ArrayList<>();

    private void initView() {
        mTitle.setText("蓝牙列表");
        mButtonLeft.setOnClickListener(new BleBluetoothBackClickListener(this));
        mButtonRight.setText("(10秒)停止扫描");
        mButtonRight.setOnClickListener(new BleBluetoothScanClickListener(this));
    }

    private void initAdapter(){
        adapter = new BluetoothDeviceAdapter(this, devices,rssiList);
        this.mListview.setAdapter(adapter);
    }

    final void startScan() {
        // Without location access no scan starts; the user is sent to the system location settings
        // instead, and startScan has to be called again afterwards.
        if (!YXBluetoothManager.hasLocationEnablePermission()) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            // onCreate skips creating the timer on devices without BLE or Bluetooth support, so it
            // is created here when missing.
            if (scanTimer == null) {
                scanTimer = new CountdownTimer(timer -> {
                    // Starting from 10, ten callbacks count the label down to "(0秒)" and the
                    // eleventh stops the scan. remainingSeconds then stays at 0.
                    if (remainingSeconds <= 0) {
                        resetScanState();
                        remainingSeconds = 0;
                    } else {
                        remainingSeconds--;
                        mButtonRight.setText("(" + remainingSeconds + "秒)停止扫描");
                    }
                });
            }
            scanTimer.start(1000);
            presenter.startScan();
        }
    }

    final void stopScan() {
        // Hands whatever the scan has gathered to the presenter; onResume calls this every time
        // the screen comes back.
        presenter.processScanResult();
    }

    final void resetScanState() {

        mButtonRight.setText("扫描"); //未处于扫描状态

        // The timer is null when onCreate returned early on an unsupported device, and onDestroy
        // also relies on this null check.
        if (scanTimer != null && scanTimer.isRunning()) {
            scanTimer.stop();
        }

        presenter.stopScan();
    }


    @Override
    public void OnYXScanResult(BluetoothDevice device, int rssi) {
        // On LOLLIPOP and above the result goes to the adapter on the callback's own thread; below
        // that it is posted to the UI thread.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            onDeviceFound(device, rssi);
        }else {
            runOnUiThread(() -> onDeviceFound(device, rssi));
        }
        if (device != null && device.getName() != null) {
            Log.v("bluetooth device ", device.getName());
        }
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    public void onScanRestart() {
        // Restart and retry both give a fresh 10-second window before calling startScan.
        remainingSeconds = 10;
        mButtonRight.setText("(" + remainingSeconds + "秒)停止扫描");

        startScan();
    }

    @Override
    public void onScanRetry() {
        remainingSeconds = 10;
        mButtonRight.setText("(" + remainingSeconds + "秒)停止扫描");

        startScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Declining the enable-Bluetooth prompt closes this list, and so does any result for
        // request 100.
        if (requestCode == REQUEST_ENABLE_BT && resultCode == RESULT_CANCELED) {
            finish();
            return;
        }

        if (requestCode == REQUEST_CONNECT) {
            finish();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_bluetooth_list);
        ButterKnife.bind(this);

        this.presenter = new BluetoothScanPresenter(this, this);

        this.initView();
        initAdapter();

        // On devices without BLE or Bluetooth support the method returns before the scan listener
        // and timer are set up, so no scan results are delivered here.
        if (!YXBluetoothManager.isSupportBLEFeature()) {
            Toast.makeText(this, "此设备不支持BLE", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!YXBluetoothManager.isSupportBTFeature()) {
            Toast.makeText(this, "此设备不支持蓝牙功能", Toast.LENGTH_SHORT).show();
            return;
        }

        YXBluetoothManager.setScanListener(this);

        scanTimer = new CountdownTimer(timer -> {
            if (remainingSeconds <= 0) {
                resetScanState();
                remainingSeconds = 0;
            } else {
                remainingSeconds--;
                mButtonRight.setText("(" + remainingSeconds + "秒)停止扫描");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //返回的时候停止扫描
        resetScanState();

        // Unregistering after the scan is stopped means this activity no longer receives scan
        // results.
        YXBluetoothManager.removeScanListener(this);
    }

    @OnItemClick(R.id.listview)
    void onItemClick(int position) {
        // A repeat tap within the ClickUtils window is ignored.
        if (ClickUtils.isFastClick(R.id.listview)) {
            return;
        }

        // Scanning stops before the connection dialog opens; the dialog's listener gets the tapped
        // position.
        resetScanState();

        mCountDownDialog = new CountDownDialog(this, new BleDeviceSelectListener(this, position), 1000);
        mCountDownDialog.setMessage("连接中，请稍候");
        mCountDownDialog.setCanceledOnTouchOutside(false);
        mCountDownDialog.setCancelable(true);
        mCountDownDialog.setCountdown(1000);
        mCountDownDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // If Bluetooth is off, the system enable prompt opens under REQUEST_ENABLE_BT and
        // onActivityResult finishes on cancel. stopScan still runs right away.
        if (!YXBluetoothManager.isEnableBluetooth()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        }

        stopScan();
    }

    @Override
    public void onDeviceFound(BluetoothDevice device, int rssi) {
        adapter.addDevice(device, rssi);
    }

    @Override
    public void onReloadCountdown(long millisUntilFinished) {
        mButtonRight.setText("扫描");

        // The dialog gets 30 seconds minus millisUntilFinished; with 12000 ms left it receives
        // 18000.
        mCountDownDialog = new CountDownDialog(this, new ScanCountdownListener(this), (int) (30 * 1000L - millisUntilFinished));
        mCountDownDialog.setMessage("正在重新加载蓝牙模块,请稍候");
        mCountDownDialog.setCanceledOnTouchOutside(false);
        mCountDownDialog.setCancelable(true);
        mCountDownDialog.show();
    }
}
