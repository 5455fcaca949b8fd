/*
 * Swipe-list adapter over vehicles, where each row shows name, plate, brand, model, a code, a bind
 * or grant date and a picture loaded by Glide. fillValues sets the shared hint field for the row
 * being bound, and the VehicleItemClickListener built right after copies it, so each row keeps its
 * own prompt. Row clicks go through a ConfirmDialog to the presenter's deleteVehicle.
 */
package com.zenvotec.elecvehicle.ui.message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.litepal.FormVehicle;
import com.zenvotec.elecvehicle.ui.mine.presenter.VehiclePresenter2;
import com.yx.framework.views.zlistview.BaseSwipeAdapter;

import java.util.ArrayList;

import org.json.JSONException;

public class VehicleListAdapter extends BaseSwipeAdapter {
    Activity activity;
    ArrayList<FormVehicle> vehicles;
    VehiclePresenter2 presenter;
    /**
     * Each fillValues call overwrites this prompt, and the listener constructor reads it right
     * after it is set.
     */
    String hint = "";

    public VehicleListAdapter(Activity activity, ArrayList<FormVehicle> vehicles, VehiclePresenter2 presenter) {
        this.activity = activity;
        this.vehicles = vehicles;
        this.presenter = presenter;
    }

    @Override
    public int getCount() {
        return this.vehicles.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View createView(int i, ViewGroup viewGroup) {
        return this.activity.getLayoutInflater().inflate(R.layout.vehicle_listview_item, viewGroup, false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void fillValues(int i, View view) throws JSONException {
        LinearLayout llView = (LinearLayout) view.findViewById(R.id.ll);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
        LinearLayout llyt = (LinearLayout) view.findViewById(R.id.llyt);
        TextView vehName = (TextView) view.findViewById(R.id.text_text);
        TextView brand = (TextView) view.findViewById(R.id.tv_brand);
        TextView lpn = (TextView) view.findViewById(R.id.tv_lpn);
        TextView vehtype = (TextView) view.findViewById(R.id.tv_vehType);
        TextView devicecode = (TextView) view.findViewById(R.id.tv_device_code);
        TextView bindDate = (TextView) view.findViewById(R.id.tv_bind_date);
        TextView del = (TextView) view.findViewById(R.id.text_swipe);
        ImageView veh = (ImageView) view.findViewById(R.id.iv_vehicle);
        FormVehicle vehicle = this.vehicles.get(i);

        vehName.setText(vehicle.getVehName());

        // Owner flag 0 labels the action as stop following, and any other value labels it delete.
        // The prompt is set to match.
        if (vehicle.getIsOwner() == 0) {
            del.setText("不再关注");
            hint = "是否不再关注该车辆?";
        } else {
            del.setText("删除");
            hint = "是否删除该车辆?";
        }
        // This must come after the hint assignment above, because the listener copies hint in its
        // constructor.
        llView.setOnClickListener(new VehicleItemClickListener(this, vehicle, i));
        lpn.setText("车  牌 号: " + vehicle.getLpn());
        brand.setText("车辆品牌: " + vehicle.getBrand());
        vehtype.setText("车辆型号: " + vehicle.getVehType());
        // The device-code line is filled from getVehTypeCode.
        devicecode.setText("设备编码: " + vehicle.getVehTypeCode());

        // This check tests for 1 while the one above tests for 0, so a flag of 2 gets the delete
        // label and the grant-date label. The bind date string must hold at least ten characters,
        // and only the first ten are shown.
        if (vehicle.getIsOwner() == 1) {
            bindDate.setText("绑定日期: " + vehicle.getBindDate().substring(0, 10));
        } else {
            bindDate.setText("授权日期: " + vehicle.getBindDate().substring(0, 10));
        }

        // Glide shows the default vehicle drawable while the image loads and also when the URL
        // fails to load.
        Glide.with(this.activity).load(vehicle.getVehPicUrl()).apply(new RequestOptions().placeholder(R.drawable.elec_vehicle).error(R.drawable.elec_vehicle)).into(veh);
        llyt.setBackground(activity.getResources().getDrawable(R.drawable.selector_list_item_bg_both));
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        return R.id.swipe_item;
    }
}
