/*
 * Shows one violation record on an AMap map. onCreate reads the record and a ready-made address
 * string from the launching Intent, converts the record's coordinates, starts an asynchronous
 * reverse-geocode lookup, configures the map and places a single marker that the camera centres at
 * zoom 16. These steps must run in this order, because the marker and camera calls read location,
 * which initLocation sets, and aMap, which setupMap sets. The MapView is driven through its own
 * onCreate, onDestroy and onSaveInstanceState calls, and the location button recentres the camera
 * on the same point.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.map.GeoPoint;
import app.util.ClickUtils;
import app.util.CoordConverter;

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
import com.zenvotec.commonvehicle.responsebean.BreakRuleForm;
import com.zenvotec.elecvehicle.R;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

public class BreakRulesDetailActivity extends BaseMVPActivity implements AMap.OnMarkerClickListener {

    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.map)
    MapView aMapView;
    @BindView(R.id.button_location)
    Button buttonLocation;
    @BindView(R.id.break_rules_type)
    TextView breakRulesType;
    @BindView(R.id.break_rules_time)
    TextView breakRulesTime;
    @BindView(R.id.break_rules_addr)
    TextView breakRulesAddr;

    /**
     * Map handle taken from aMapView in setupMap; it stays null until then.
     */
    private AMap aMap;

    private BreakRuleForm breakRuleForm;
    /**
     * Converted record position, set once in initLocation and reused by the geocode query, the
     * marker and both camera moves.
     */
    private LatLng location;
    private Marker marker;
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_violation_detail);
        ButterKnife.bind(this);
        // The Intent must carry a BreakRuleForm under exactly this key, since initLocation
        // dereferences it straight away; a missing extra ends in a NullPointerException.
        breakRuleForm = (BreakRuleForm) this.getIntent().getSerializableExtra("VIOLATION_DETIAL");
        address = this.getIntent().getStringExtra("VIOLATION_ADDRESS");
        // The MapView receives onCreate with the saved state before setupMap asks it for the map.
        aMapView.onCreate(savedInstanceState);
        initLocation();
        setupTitleBar();
        setupMap();
        showBreakRuleOnMap();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        aMapView.onDestroy();
    }

    @Override
    protected BasePresenter bindPresenter() {
        // This screen has no presenter, so the base class is handed null.
        return null;
    }

    /**
     * Fires the query asynchronously and sends the result to BreakRulesGeocodeListener, not back
     * to this method. location must therefore be set before this runs.
     */
    private void reverseGeocode() {
        GeocodeSearch search = new GeocodeSearch(this);
        search.setOnGeocodeSearchListener(new BreakRulesGeocodeListener(this));
        LatLonPoint latlonpoint = new LatLonPoint(location.latitude, location.longitude);
        float RADIUS = 200; //逆地理编码查询的半径范围
        String mPOITYPE = "autonavi";   //坐标类型
        RegeocodeQuery query = new RegeocodeQuery(latlonpoint, RADIUS, mPOITYPE);
        search.getFromLocationAsyn(query);
    }

    private void initLocation() {
        // Raw record coordinates pass through CoordConverter before they become a map LatLng; the
        // inquiry screen applies the same conversion to each record.
        GeoPoint geoPoint = CoordConverter.convert(breakRuleForm.getLat(), breakRuleForm.getLon());
        location = new LatLng(geoPoint.getLat(), geoPoint.getLon());
        reverseGeocode();
    }

    private void setupMap() {
        // The map is fetched only when it is not yet set, so repeat calls reuse the same map.
        if (aMap == null) {
            aMap = aMapView.getMap();
        }
        // Zoom buttons are hidden, and both button zoom and gesture scaling pivot on the map
        // centre, where the camera puts the marker.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setLogoLeftMargin(9000);
        aMap.getUiSettings().setZoomInByScreenCenter(true);//设置缩放是否按屏幕中心还是手势手指区域
        aMap.getUiSettings().setGestureScaleByMapCenter(true);
        aMap.setOnMarkerClickListener(this);
    }


    private void setupTitleBar() {
        mTitle.setText("违章详情");
        mButtonLeft.setOnClickListener(new BreakRulesDetailCloseListener(this));
    }

    private void showBreakRuleOnMap() {
        breakRulesType.setText(breakRuleForm.getBreakType());
        breakRulesTime.setText(breakRuleForm.getTime());
        // The address shown here comes from the Intent extra, not from the reverse-geocode started
        // in initLocation; it is null when the caller sent none.
        breakRulesAddr.setText(address);
        // Adds the only marker, with an empty title and snippet, using the vehicle icon decoded
        // from resources.
        marker = aMap.addMarker(new MarkerOptions().position(location)
                .title("")
                .snippet("")
                .icon(BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_map_elevehicle))));
        // Bounds built from a single point put the camera target on location with 50 px padding;
        // the zoomTo that follows then sets the scale to 16 with an animation.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(location);
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
        aMap.animateCamera(CameraUpdateFactory.zoomTo(16f));

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Info windows are turned off for the tapped marker. Returning false leaves the click
        // unconsumed, so the map's default marker handling still runs.
        marker.setInfoWindowEnable(false);
        this.marker = marker;
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        aMapView.onSaveInstanceState(outState);
    }

    @OnClick(R.id.button_location)
    public void onViewClicked() {
        // Rapid repeat taps, as judged by ClickUtils.isFastClick for this view id, are ignored.
        if (ClickUtils.isFastClick(R.id.button_location)) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(location);
        // Repeats the centring from showBreakRuleOnMap, but here zoom 16 is applied with
        // moveCamera, so the view jumps instead of animating.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16f));
    }

}
