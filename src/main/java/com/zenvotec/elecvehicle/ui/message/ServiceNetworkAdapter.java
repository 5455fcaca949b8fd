/*
 * Binds a list of service networks into rows showing name, address, grade, open state and the
 * straight-line distance from the phone's last saved position. The activity supplies the list, and
 * setData swaps it and triggers a redraw. Each row's phone area gets a DialClickListener built
 * with this adapter and the row position.
 */
package com.zenvotec.elecvehicle.ui.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.map.GeoPoint;

import app.util.CoordConverter;
import app.util.NumberUtils;
import app.util.PrefUtils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.ui.mine.activity.ServiceNetworkActivity;
import com.zenvotec.enterprisevehicle.responsebean.ServiceNetworksForm;
import com.yx.framework.views.HalfRatingBar;

import java.util.ArrayList;

public class ServiceNetworkAdapter extends BaseAdapter {
    ServiceNetworkActivity activity;
    ArrayList<ServiceNetworksForm> networks;

    public ServiceNetworkAdapter(ServiceNetworkActivity activity, ArrayList<ServiceNetworksForm> networks) {
        this.activity = activity;
        this.networks = networks;
    }

    @Override
    public int getCount() {
        return networks.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The last GPS fix is stored in millionths of a degree.
        double lat = PrefUtils.getInt("gpslat", 0) / 1e6;
        double lon = PrefUtils.getInt("gpslon", 0) / 1e6;
        // Both the phone point and the network point pass through CoordConverter.convert before
        // measuring. With no stored fix, getInt's default 0 gives a lat and lon of 0.0, while a
        // stored 31230000 gives 31.23.
        GeoPoint phonePoint = CoordConverter.convert(lat, lon);
        GeoPoint networkPoint = CoordConverter.convert(networks.get(position).getLat(), networks.get(position).getLon());
        // calculateLineDistance returns the straight-line distance in metres between the two
        // converted points, and NumberUtils.formatDistance turns it into the row text.
        float distance = AMapUtils.calculateLineDistance(new LatLng(phonePoint.getLat(), phonePoint.getLon()), new LatLng(networkPoint.getLat(), networkPoint.getLon()));
        byte isService = networks.get(position).getIsService();
        // A fresh row is inflated on every call, so each row's views are looked up and filled
        // anew.
        View view = LayoutInflater.from(this.activity).inflate(R.layout.item_service_network, null);
        TextView tv_isService = (TextView) view.findViewById(R.id.tv_isService);
        TextView tv_addr = (TextView) view.findViewById(R.id.tv_addr);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_distance = (TextView) view.findViewById(R.id.tv_distance);
        HalfRatingBar ratingBar = (HalfRatingBar) view.findViewById(R.id.ratingBar);
        LinearLayout line_tel = (LinearLayout) view.findViewById(R.id.line_tel);
        LinearLayout line_addr = (LinearLayout) view.findViewById(R.id.line_addr);
        TextView score = (TextView) view.findViewById(R.id.tv_score);

        tv_addr.setText(this.networks.get(position).getAddress());
        tv_name.setText(this.networks.get(position).getName());
        ratingBar.setStar((float) this.networks.get(position).getGrade());
        tv_distance.setText(NumberUtils.formatDistance(distance));
        // Concatenating with an empty string prints the grade in its default string form next to
        // the stars.
        score.setText(""+this.networks.get(position).getGrade());
        // isService 0 shows the resting label, and any other value shows the open-for-business
        // label.
        if (isService == 0) {
            tv_isService.setText("（休息中）");
        } else
            tv_isService.setText("（营业中）");
        line_tel.setOnClickListener(new DialClickListener(this,position));
        return view;
    }

    /**
     * Keeps the caller's list reference instead of copying it, then asks the list view to redraw,
     * and getCount follows the new list.
     */
    public void setData(ArrayList<ServiceNetworksForm> networks) {
        this.networks = networks;
        notifyDataSetChanged();
    }
}
