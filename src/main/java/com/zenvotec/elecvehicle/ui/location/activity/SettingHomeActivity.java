/*
 * Sets a home point and an alarm radius on an AMap map and saves them. onCreate restores the saved
 * home or falls back to the last phone position, and handleMapLoaded centres the camera and draws
 * the marker and circle through updateCenter. The point also changes when a place is picked in
 * POISearchResultActivity. requestAddress turns a point into text, which onRegeocodeSearched
 * shows. On submit, the map point is turned back to WGS-84 and posted with the range, and the
 * preferences are written only when rc is 0.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import app.map.GeoPoint;
import app.util.ClickUtils;
import app.util.CoordConverter;
import app.util.NumberUtils;
import app.util.PrefUtils;

/**
 * 家地址设置: the home is the map's centre, chosen by moving the map or by a place picked in the
 * search, with an alarm range around it. Saving sends both to the server and keeps them in the
 * preferences the location tab reads (home_lat/home_lon in WGS-84, home_alarm_range in km).
 */
public class SettingHomeActivity extends BaseMVPActivity implements GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Bound by SettingHomeActivity_ViewBinding. The address and range texts double as tap targets
     * for onPushdesClickListener and onChooseScaleClickListener.
     */
    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.text_pushdes)
    TextView mTextAddress;
    @BindView(R.id.text_choose_scale)
    TextView mTextChooseScale;

    /**
     * Alarm range in metres, 400 to 2000.
     */
    int scaleMeters = 400;
    /**
     * The home point in map (GCJ-02) coordinates.
     */
    double latitude;
    double longitude;
    double centerLatitude;
    double centerLongitude;
    boolean cameraInitialized;
    /**
     * Text that is shown and submitted. When it is empty or null, submit is blocked.
     */
    private String address;
    /**
     * Taken from mapView in onCreate. Every camera, marker and circle call goes through it.
     */
    private AMap aMap;
    /**
     * Reports back to this activity's onRegeocodeSearched, which is registered as its listener.
     */
    private GeocodeSearch geocodeSearch;
    /**
     * The single marker and circle on the map. They are kept so updateCenter can remove them
     * before drawing new ones, so only one of each is shown.
     */
    private Marker homeMarker;
    private Circle rangeCircle;

    /**
     * The MapView has to receive onCreate with the saved state before getMap is used.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_home);
        ButterKnife.bind(this);
        mTitle.setText("家地址设置");
        mButtonLeft.setOnClickListener(new SettingHomeBackListener(this));
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setOnMapLoadedListener(new SettingHomeMapLoadedListener(this));
        aMap.setOnCameraChangeListener(new SettingHomeCameraListener(this));
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);

        // Starts on the saved home, or else on the phone's position.
        double homeLat = NumberUtils.parseDoubleOr(PrefUtils.getString("home_lat"), 0.0);
        double homeLon = NumberUtils.parseDoubleOr(PrefUtils.getString("home_lon"), 0.0);
        // A missing or unparsable value parses to 0.0, and 0.0 in either coordinate counts as no
        // saved home.
        if (homeLat != 0.0 && homeLon != 0.0) {
            // The saved values are WGS-84, so they are converted into map coordinates before use.
            GeoPoint home = CoordConverter.convert(homeLat, homeLon);
            latitude = home.getLat();
            longitude = home.getLon();
            address = PrefUtils.getString("home_address");
            // The range is saved in km, so "0.4" gives 0.4 × 1000 = 400 m, and a missing value
            // gives the same 400. Rounding before the int cast keeps a product such as 849.9999
            // from truncating to 849.
            scaleMeters = (int) Math.round(NumberUtils.parseDoubleOr(PrefUtils.getString("home_alarm_range"), 0.4) * 1000);
        } else {
            // gpslat and gpslon are read as millionths of a degree, so 30123456 becomes 30.123456,
            // and a missing value gives 0.0.
            latitude = PrefUtils.getInt("gpslat", 0) / 1000000.0;
            longitude = PrefUtils.getInt("gpslon", 0) / 1000000.0;
            address = PrefUtils.getString("udescribe");
        }
        mTextAddress.setText(address);
        // Shows the metres with the 米 suffix, for example "400米".
        mTextChooseScale.setText(scaleMeters + "米");
    }

    /**
     * Draws the starting point only once the map has loaded.
     */
    final void handleMapLoaded() {
        moveCenter(new LatLng(latitude, longitude));
    }

    /**
     * Zoom level 15 is fixed, so every move also resets the zoom.
     */
    final void moveCenter(LatLng latLng) {
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        updateCenter(latLng);
    }

    /**
     * Makes the point the home and draws it with its range.
     */
    final void updateCenter(LatLng latLng) {
        // Setting the point here means submit sends the point that was last drawn.
        latitude = latLng.latitude;
        longitude = latLng.longitude;
        if (homeMarker != null) {
            homeMarker.remove();
        }
        if (rangeCircle != null) {
            rangeCircle.remove();
        }
        // The 0.5 anchor centres the icon on the point.
        homeMarker = aMap.addMarker(new MarkerOptions().position(latLng).anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_home)));
        // The circle takes scaleMeters as it is at drawing time, so a new range is shown when
        // updateCenter runs again.
        rangeCircle = aMap.addCircle(new CircleOptions().center(latLng).radius(scaleMeters)
                .fillColor(Color.argb(52, 49, 168, 217)).strokeColor(Color.argb(52, 49, 168, 217)).strokeWidth(5));
    }

    /**
     * Asynchronous reverse lookup that treats the point as AMap coordinates, matching the map. The
     * answer arrives in onRegeocodeSearched.
     */
    final void requestAddress(double lat, double lon) {
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(lat, lon), 200, GeocodeSearch.AMAP));
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only a found address replaces the shown one.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getRegeocodeAddress() != null
                && result.getRegeocodeAddress().getFormatAddress() != null) {
            address = result.getRegeocodeAddress().getFormatAddress();
            mTextAddress.setText(address);
        }
    }

    /**
     * Only reverse lookups are sent from here, so this result needs no handling.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    /**
     * Searches a place for the home.
     */
    @OnClick(R.id.text_pushdes)
    void onPushdesClickListener() {
        // The picked place comes back in onActivityResult under REQUEST_POI_PICK.
        startActivityForResult(new Intent(this, POISearchResultActivity.class), POISearchResultActivity.REQUEST_POI_PICK);
    }

    @OnClick(R.id.text_choose_scale)
    void onChooseScaleClickListener() {
        // The labels come from the home_alarm_ranges array. Both the chosen index and its label go
        // to ScaleOptionListener.
        final String[] ranges = getResources().getStringArray(R.array.home_alarm_ranges);
        final ScaleOptionListener listener = new ScaleOptionListener(this);
        new AlertDialog.Builder(this).setTitle("请选择提醒范围")
                .setItems(ranges, (dialog, which) -> listener.onItemSelected(which, ranges[which])).show();
    }

    @OnClick(R.id.button_submit)
    void onSubmitClickListener() {
        // A tap that ClickUtils counts as too fast returns without sending anything.
        if (ClickUtils.isFastClick(R.id.button_submit)) {
            return;
        }
        // Covers a start without any address text.
        if (TextUtils.isEmpty(address)) {
            toast("请选择家的位置");
            return;
        }
        // Back from the map's coordinates to WGS-84, as the vehicle reports its position: the
        // shift that CoordConverter adds is taken off once.
        GeoPoint shifted = CoordConverter.convert(latitude, longitude);
        // Example: if latitude is 30.002 and convert returns 30.004, which is a shift of 0.002,
        // then lat = 60.004 − 30.004 = 30.000.
        final double lat = 2 * latitude - shifted.getLat();
        final double lon = 2 * longitude - shifted.getLon();
        // 400 m becomes 0.4, the km unit that both the request and home_alarm_range use.
        final double range = scaleMeters / 1000.0;
        // The values are captured now, so what is saved on success matches what was sent even if
        // the map moves in between.
        final String homeAddress = address;
        showLoadingDialog("正在提交");
        // The user id falls back to 0 when none is stored.
        YXProtocolAPI.setHomeAddress(PrefUtils.getLong("userid", 0L), homeAddress, lon, lat, range,
                new YXProtocolCallback<BaseAckBean>() {
                    @Override
                    public void onResponse(BaseAckBean bean) {
                        dismissLoadingDialog();
                        // A null reply only closes the dialog, and the screen stays open.
                        if (bean == null) {
                            return;
                        }
                        // A refusal shows the server's errMsg and keeps the screen open for
                        // another try.
                        if (bean.getRc() != 0) {
                            toast(bean.getErrMsg());
                            return;
                        }
                        // Saved only after rc 0, in WGS-84 and km, the same form that onCreate
                        // reads back.
                        PrefUtils.putString("home_lat", String.valueOf(lat));
                        PrefUtils.putString("home_lon", String.valueOf(lon));
                        PrefUtils.putString("home_address", homeAddress);
                        PrefUtils.putString("home_alarm_range", String.valueOf(range));
                        toast("设置成功");
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Network and parse errors are shown with the throwable's message.
                        dismissLoadingDialog();
                        showNetError(throwable.getMessage());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, cancelled picks and results without data are ignored.
        if (requestCode != POISearchResultActivity.REQUEST_POI_PICK || resultCode != RESULT_OK || data == null) {
            return;
        }
        PoiItem item = data.getParcelableExtra("PoiInfo");
        // A place without coordinates changes nothing, not even the address text.
        if (item == null || item.getLatLonPoint() == null) {
            return;
        }
        // The place's getAdName becomes the shown and submitted text.
        address = item.getAdName();
        mTextAddress.setText(address);
        moveCenter(new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude()));
    }

    /**
     * The MapView needs the activity's lifecycle calls forwarded to it: resume, pause and destroy.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * No presenter is used, so all work happens in this activity.
     */
    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }
}
