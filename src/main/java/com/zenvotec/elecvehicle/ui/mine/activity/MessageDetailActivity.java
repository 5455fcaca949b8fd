/*
 * Shows one alarm message on a map. onCreate reads a VehicleBean from the intent extra
 * PAGE_MESSAGE, drops repeated track points, maps the status code to a label and an icon, converts
 * the remaining points with CoordConverter and starts one reverse-geocode query per point.
 * addMarkers then puts one marker on each converted point, titled with the point's label and given
 * whatever address text snippets holds for its index. The info panel shows the last marker added
 * until a marker click replaces it. The fields alarms, uniqueAlarms, latLngs, snippets and iconRes
 * are shared state, so dedupeAlarms must run before geocodePoints, and setAlarmType must run
 * before addMarkers.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.CoordConverter;
import app.util.PrefUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.litepal.FormMessageDao;
import com.zenvotec.elecvehicle.model.GeoPoint;
import com.zenvotec.elecvehicle.model.VehicleBean;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 报警消息详情
 */
public class MessageDetailActivity extends BaseMVPActivity implements AMap.OnMarkerClickListener {


    @BindView(R.id.map)
    MapView aMapView;
    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.alarm_type)
    TextView mAlarmType;
    @BindView(R.id.alarm_time)
    TextView mAlarmTime;
    @BindView(R.id.alarm_addr)
    TextView mAlarmAddr;
    @BindView(R.id.button_location)
    Button buttonLocation;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    /**
     * Taken from aMapView in initMap and null until then.
     */
    private AMap aMap;
    private VehicleBean message;
    /**
     * Holds the last marker added by addMarkers, then whichever marker was clicked; its title and
     * snippet feed the info panel.
     */
    private Marker selectedMaker;
    private String alarmTypeName;
    /**
     * Converted points kept in the same order as uniqueAlarms, so index i in both lists refers to
     * the same alarm.
     */
    private ArrayList<LatLng> latLngs = new ArrayList<>();
    ArrayList<GeoPoint> alarms = new ArrayList<>();
    ArrayList<GeoPoint> uniqueAlarms = new ArrayList<>();
    /**
     * Address text keyed by point index and read by addMarkers through snippets.get(i); an index
     * with no entry gives a null snippet.
     */
    HashMap<Integer, String> snippets = new HashMap<>();
    /**
     * Drawable id chosen by setAlarmType; it stays 0 unless a code with an icon was seen.
     */
    int iconRes;

    /**
     * 报警转换为经纬度\用户界面展示点
     */
    private void geocodePoints() {
        int i;
        for (i = 0; i < uniqueAlarms.size(); i++) {
            // Y is passed first and X second, and the converted point's lat and lon build the
            // LatLng, so latLngs ends with one entry per unique alarm.
            app.map.GeoPoint tencentGeoPoint = CoordConverter.convert(uniqueAlarms.get(i).getY(), uniqueAlarms.get(i).getX());
            LatLng latLng2 = new LatLng(tencentGeoPoint.getLat(), tencentGeoPoint.getLon());
            latLngs.add(latLng2);
        }
        for (i = 0; i < latLngs.size(); i++) {
            LatLonPoint latLonPoint = new LatLonPoint(latLngs.get(i).latitude, latLngs.get(i).longitude);
            // Each query carries its index i so that its answer can be matched to the point at the
            // same position.
            reverseGeocode(latLonPoint, latLngs.size(), i);
        }
    }

    /**
     * 去除重复的坐标点
     */
    private void dedupeAlarms() {
        // Keeps the first occurrence of each X/Y pair in the original order, e.g. A, B, A, C gives
        // A, B, C. An empty track leaves uniqueAlarms empty.
        alarms = message.getTrackPoints();
        if (alarms.isEmpty()) {
            return;
        }
        uniqueAlarms.add(alarms.get(0));
        // Starts at 1 because the first point was already kept above.
        for (int i = 1; i < alarms.size(); i++) {
            for (int j = 0; j < uniqueAlarms.size(); j++) {
                // Compared with equals, so a point is a repeat only when both its X and its Y
                // match a kept point.
                if (uniqueAlarms.get(j).getY().equals(alarms.get(i).getY()) && uniqueAlarms.get(j).getX().equals(alarms.get(i).getX())) {
                    break;
                }
                // Reached only when no kept point matched. The add grows the list, so the next
                // pass compares the point with itself and breaks. For example, with only A kept, B
                // is added at j = 0 and then matches itself at j = 1.
                if (j == uniqueAlarms.size() - 1) {
                    uniqueAlarms.add(alarms.get(i));
                }
            }
        }
    }

    private void initMap() {
        if (aMap == null) {
            aMap = aMapView.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setLogoLeftMargin(9000);
        aMap.getUiSettings().setZoomInByScreenCenter(true);
        aMap.getUiSettings().setGestureScaleByMapCenter(true);
        aMap.setOnMarkerClickListener(this);
    }


    private void initViews() {
        mTitle.setText("通知详情");
        mButtonLeft.setOnClickListener(v -> finish());
    }

    /**
     * 设置报警类型
     *
     * @param alarmType 报警类型
     */
    private void setAlarmType(int alarmType) {
        // Each listed code sets both the icon and the label. Code 601 sets only the label, and any
        // other code sets an empty label, so in those two cases iconRes keeps its earlier value.
        if (alarmType == 101) {
            iconRes = R.drawable.icon_map_steal;
            alarmTypeName = "防盗报警";
        } else if (alarmType == 102) {
            iconRes = R.drawable.icon_map_alarm;
            alarmTypeName = "震动报警";
        } else if (alarmType == 103) {
            iconRes = R.drawable.icon_map_steal;
            alarmTypeName = "电池移除报警";
        } else if (alarmType == 201) {
            iconRes = R.drawable.icon_map_savety;
            alarmTypeName = "车辆故障报警";
        } else if (alarmType == 202) {
            iconRes = R.drawable.icon_map_savety;
            alarmTypeName = "事故报警";
        } else if (alarmType == 203) {
            iconRes = R.drawable.icon_map_savety;
            alarmTypeName = "充电异常报警";
        } else if (alarmType == 204) {
            iconRes = R.drawable.icon_map_savety;
            alarmTypeName = "漏电报警";
        } else if (alarmType == 301) {
            iconRes = R.drawable.icon_map_breakrules;
            alarmTypeName = "违章类-逆行";
        } else if (alarmType == 302) {
            iconRes = R.drawable.icon_map_breakrules;
            alarmTypeName = "违章类-机动车道";
        } else if (alarmType == 303) {
            iconRes = R.drawable.icon_map_breakrules;
            alarmTypeName = "违章类-路口未减速";
        } else if (alarmType == 304) {
            iconRes = R.drawable.icon_map_breakrules;
            alarmTypeName = "违章类-非法进入桥隧";
        } else if (alarmType == 305) {
            iconRes = R.drawable.icon_map_breakrules;
            alarmTypeName = "违章类-违规停放";
        } else if (alarmType == 306) {
            iconRes = R.drawable.icon_map_breakrules;
            alarmTypeName = "违章类-禁行区驶入";
        } else if (alarmType == 401) {
            iconRes = R.drawable.icon_map_service;
            alarmTypeName = "充电提醒";
        } else if (alarmType == 402) {
            iconRes = R.drawable.icon_map_service;
            alarmTypeName = "电池保养提醒";
        } else if (alarmType == 403) {
            iconRes = R.drawable.icon_map_service;
            alarmTypeName = "车辆倒伏提醒";
        } else if (alarmType == 501) {
            iconRes = R.drawable.icon_map_arrive;
            alarmTypeName = "到家提醒/离家提醒";
        } else if (alarmType == 601) {
            alarmTypeName = "交通咨询广播";
        } else {
            alarmTypeName = "";
        }
    }


    final void addMarkers() {
        // One marker per converted point; with an empty latLngs no marker is added and
        // selectedMaker stays null, which leads to the else branch below.
        for (int i = 0; i < latLngs.size(); i++) {
            //添加定位图标
            selectedMaker = aMap.addMarker(new MarkerOptions()
                    .position(latLngs.get(i))
                    .title("时间：" + uniqueAlarms.get(i).getLabel())
                    .snippet(snippets.get(i))
                    .icon(BitmapDescriptorFactory
                            .fromBitmap(BitmapFactory.decodeResource(getResources(), iconRes))));
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // A non-null marker means at least one point exists, so the bounds builder is never empty
        // and the panel shows the last marker's title and snippet.
        if (selectedMaker != null) {
            for (int i = 0; i < latLngs.size(); i++) {
                builder.include(latLngs.get(i));
            }
            mAlarmType.setText(alarmTypeName);
            mAlarmTime.setText(selectedMaker.getTitle());
            mAlarmAddr.setText(selectedMaker.getSnippet());
            // Checked after the panel text is set, so this label changes only the last marker's
            // title and not the time already shown.
            if (snippets.get(0) == null) {
                selectedMaker.setTitle("未获取到地址信息");
            }
            // moveCamera applies at once, so the second move replaces the bounds move and the view
            // ends centred on the first unique point at zoom 15.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngs.get(0), 15));
        } else {
            // With no points, the info panel and the locate button are hidden and a network error
            // toast is shown.
            llInfo.setVisibility(View.GONE);
            buttonLocation.setVisibility(View.GONE);
            toast("网络异常");
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_detail);
        ButterKnife.bind(this);//绑定ButterKnife
        // The rest of onCreate uses message without a null check, so the intent has to carry a
        // VehicleBean under PAGE_MESSAGE.
        message = (VehicleBean) getIntent().getSerializableExtra("PAGE_MESSAGE");
        // geocodePoints reads the uniqueAlarms built here, and addMarkers reads the iconRes and
        // alarmTypeName that setAlarmType sets.
        dedupeAlarms();
        setAlarmType(message.getStatus());
        geocodePoints();
        initViews();
        // The MapView gets its lifecycle call before initMap asks it for the AMap.
        aMapView.onCreate(savedInstanceState);
        initMap();
        addMarkers();

        // Passes the stored userid, or 0 when none is saved, together with this message's status
        // code.
        FormMessageDao.getInstance().markAsRead(PrefUtils.getLong("userid", 0L), message.getStatus());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        aMapView.onDestroy();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Turns off the info window for the tapped marker, so its details appear only in the
        // panel.
        marker.setInfoWindowEnable(false);
        selectedMaker = marker;
        mAlarmType.setText(alarmTypeName);
        mAlarmTime.setText(marker.getTitle());
        mAlarmAddr.setText(marker.getSnippet());
        // Returning false leaves AMap's default marker-click handling in place.
        return false;
    }


    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Forwards the saved state so the MapView can restore itself.
        aMapView.onSaveInstanceState(outState);
    }

    @Override
    protected BasePresenter bindPresenter() {
        // This screen works without a presenter.
        return null;
    }


    @OnClick(R.id.button_location)
    public void onViewClicked() {
        // With no points there is nothing to frame.
        if (latLngs.size() == 0) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < latLngs.size(); i++) {
            builder.include(latLngs.get(i));
        }
        // As in addMarkers, the second move replaces the bounds move, here leaving zoom 18 on the
        // first point.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 12));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngs.get(0), 18));
    }

    private void reverseGeocode(LatLonPoint latLonPoint, int latLngsSize, int index) {
        // Builds a new GeocodeSearch for each point, each with its own listener bound to index.
        // The query uses 200 as the search radius in metres, and GeocodeSearch.AMAP marks the
        // point as AMap coordinates.
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        //响应逆地理编码
        geocoderSearch.setOnGeocodeSearchListener(new MessageDetailGeocodeListener(this, index));
        //异步查询
        geocoderSearch.getFromLocationAsyn(new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP));
    }
}
