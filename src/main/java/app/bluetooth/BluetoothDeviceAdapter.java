/*
 * Feeds a list view with discovered Bluetooth devices, one row per device showing its name, bond
 * state, address and signal strength. The devices list and the rssi list run in parallel, so index
 * i in each belongs to the same device. addDevice keeps them aligned by appending to both
 * together, and getView reads both by position, so the two lists must stay the same length.
 */
package app.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvotec.elecvehicle.R;

import java.util.ArrayList;

public class BluetoothDeviceAdapter extends BaseAdapter {
	private Activity activity;
	private ArrayList<BluetoothDevice> devices;
	private ArrayList<Integer> rssiList;

	public BluetoothDeviceAdapter(Activity activity, ArrayList<BluetoothDevice> devices, ArrayList<Integer> rssiList) {
		this.activity = activity;
		this.devices = devices;
		this.rssiList = rssiList;
	}

	/**
	 * Duplicates are dropped by list equality, so a device seen again keeps its first signal
	 * reading. Only a new device triggers a redraw.
	 */
	public void addDevice(BluetoothDevice device, int rssi) {
		if (!devices.contains(device)) {
			devices.add(device);
			rssiList.add(rssi);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		// A null list is replaced with an empty one so later calls see zero rows; rssiList is left
		// as it is.
		if (devices == null) {
			devices = new ArrayList<BluetoothDevice>();
			return 0;
		}
		return devices.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call; convertView is not reused.
		View deviceView = activity.getLayoutInflater().inflate(R.layout.listview_item_bluetooth, null);
		TextView tvName = (TextView) deviceView.findViewById(R.id.tv_name);
		TextView tvMac = (TextView) deviceView.findViewById(R.id.tv_mac);
		TextView rssi = (TextView) deviceView.findViewById(R.id.tv_rssi);
		// A reading of -60, for example, shows as "-60dBm".
		rssi.setText(String.valueOf(rssiList.get(position))+"dBm");
		// 名字
		if (devices.get(position).getName() == null || devices.get(position).getName().length() == 0) {
			tvName.setText("未知");
		} else {
			tvName.setText(devices.get(position).getName());
		}
		
		// 配对情况
		if (devices.get(position).getBondState() == BluetoothDevice.BOND_NONE) {
			tvName.setText(tvName.getText().toString() + "(未配对)");
		} else if (devices.get(position).getBondState() == BluetoothDevice.BOND_BONDING) {
			tvName.setText(tvName.getText().toString() + "(配对中)");
		}
		if (devices.get(position).getBondState() == BluetoothDevice.BOND_BONDED) {
			tvName.setText(tvName.getText().toString() + "(已配对)");
		}
		// 地址
		tvMac.setText(devices.get(position).getAddress());

		return deviceView;
	}

}
