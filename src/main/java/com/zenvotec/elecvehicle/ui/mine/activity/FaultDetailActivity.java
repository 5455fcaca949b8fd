/*
 * Shows one fault record on a map. onCreate prepares the map and asks FaultDetailPresenter for the
 * record whose id comes in the launching intent. The result arrives in showFaultDetail, which
 * fills the texts, converts and stores the position in location, and places a marker and the
 * camera there. It then calls reverseGeocode, which turns location into an address line. location
 * is the state shared by showFaultDetail, reverseGeocode and the recenter tap, so the other two
 * rely on showFaultDetail having run first.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.map.GeoPoint;
import app.util.ClickUtils;
import app.util.CoordConverter;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.ui.mine.presenter.FaultDetailPresenter;
import com.zenvotec.elecvehicle.ui.mine.view.FaultDetailView;
import com.zenvotec.enterprisevehicle.responsebean.FaultDetailAckBean;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

/**
 * 故障详情: the fault with the id in the extra FAULT_INQUIRY_ID, loaded from the server and shown
 * with its place on the map.
 */
public class FaultDetailActivity extends BaseMVPActivity implements FaultDetailView {
    /**
     * These views are read only after ButterKnife.bind(this) in onCreate; before that they are
     * null.
     */
    Button mButtonLeft;
    TextView mTitle;
    MapView aMapView;
    Button buttonLocation;
    TextView faultType;
    TextView faultDesc;
    TextView faultSolution;
    TextView faultAddr;
    TextView faultTime;

    /**
     * Map controller taken from aMapView once in onCreate; every marker and camera move goes
     * through it.
     */
    private AMap aMap;
    /**
     * Fault position in map coordinates; null until showFaultDetail runs, which is why
     * onViewClicked checks it.
     */
    private LatLng location;
    private FaultDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, and MapView.onCreate must receive the
        // saved state before getMap is used.
        setContentView(R.layout.activity_fault_detail);
        ButterKnife.bind(this);
        aMapView.onCreate(savedInstanceState);
        aMap = aMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        mTitle.setText("故障详情");
        mButtonLeft.setOnClickListener(new FaultDetailBackClickListener(this));
        presenter = new FaultDetailPresenter(this);
        // If the extra is absent, getStringExtra returns null and that null is passed on as the
        // id.
        presenter.getFaultDetail(getIntent().getStringExtra("FAULT_INQUIRY_ID"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the MapView release its map along with the activity.
        aMapView.onDestroy();
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    public void showFaultDetail(FaultDetailAckBean bean) {
        faultType.setText(bean.getFaultType());
        faultTime.setText(bean.getTime());
        // A null description shows only the label, e.g. "故障描述：" followed by nothing.
        faultDesc.setText("故障描述：" + (bean.getDesc() == null ? "" : bean.getDesc()));
        faultSolution.setText("解决方案：" + (bean.getSolution() == null ? "" : bean.getSolution()));
        // The bean's coordinates are converted before use, and the converted point is stored so
        // that the address lookup and recentering use the same place as the marker.
        GeoPoint geoPoint = CoordConverter.convert(bean.getLat(), bean.getLon());
        location = new LatLng(geoPoint.getLat(), geoPoint.getLon());
        aMap.addMarker(new MarkerOptions().position(location)
                .icon(BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_map_elevehicle))));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 16f));
        // Must run after location is set, because reverseGeocode builds its query from it.
        reverseGeocode();
    }

    /**
     * 逆地理编码：坐标转地址，去掉省市部分后显示
     */
    private void reverseGeocode() {
        // A new GeocodeSearch is made per call; its listener fills faultAddr later, on callback.
        GeocodeSearch search = new GeocodeSearch(this);
        search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // Only the success code yields an address; any other code leaves it null so the
                // fallback text is shown.
                String address = rCode == AMapException.CODE_AMAP_SUCCESS ? result.getRegeocodeAddress().getFormatAddress() : null;
                if (address != null && !address.isEmpty()) {
                    // Removes the city name and then the province name, so "XX省YY市ZZ区…" becomes
                    // "ZZ区…".
                    address = address.replace(result.getRegeocodeAddress().getCity(), "")
                            .replace(result.getRegeocodeAddress().getProvince(), "");
                    faultAddr.setText(address);
                } else {
                    faultAddr.setText("未获取到地址信息");
                }
            }

            // Forward geocoding is not requested here, so this callback stays empty.
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
            }
        });
        // Searches within 200 metres of location, with the point given in AMap coordinates.
        search.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(location.latitude, location.longitude), 200, "autonavi"));
    }

    /**
     * 回到故障位置
     */
    void onViewClicked() {
        // Ignores taps that ClickUtils.isFastClick reports as repeats on this id, and taps made
        // before the detail has loaded.
        if (ClickUtils.isFastClick(R.id.button_location) || location == null) {
            return;
        }
        // Uses the same zoom of 16 as the first view of the fault.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 16f));
    }
}
