/*
 * Shows one service network on an AMap map. The network record arrives as the "networkInfo" intent
 * extra, and its coordinates go through CoordConverter.toMapCoordinate. An asynchronous
 * reverse-geocode query then names the marker placed at that point. onCreate fixes the order: bind
 * views, create the MapView, configure aMap, read the record, start the query, then place a first
 * marker. Info windows are built from networkForm rather than from the marker, so every marker
 * shows the same network, and the MapView lifecycle is forwarded from the activity callbacks.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.map.GeoPoint;
import app.util.CoordConverter;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.enterprisevehicle.responsebean.ServiceNetworksForm;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.HalfRatingBar;

import java.util.List;

/**
 * Description    :网点详情
 */
public class NetWorksDetailActivity extends BaseMVPActivity implements AMap.OnMarkerClickListener, AMap.InfoWindowAdapter {

    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.map)
    MapView aMapView;
    private AMap aMap;
    ServiceNetworksForm networkForm;
    /**
     * Last marker added or clicked; its info window is the one opened.
     */
    Marker selectedMarker;
    /**
     * Converted map coordinate, set synchronously in reverseGeocode before the query starts and
     * read by showLocationMarker.
     */
    private GeoPoint location;
    /**
     * Marker title; stays null until a successful geocode callback assigns it.
     */
    String markerTitle;

    //根据经纬度地图中找地址
    private void reverseGeocode() {
        // networkForm must already have been read by initViews, so this runs after it.
        location=CoordConverter.toMapCoordinate(networkForm.getLat(),networkForm.getLon());
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                // Any other result code leaves markerTitle unset and adds no marker from this
                // callback.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
                    List<AoiItem> aoiList = address.getAois();
                    // Title preference is the first AOI name; otherwise district, township and
                    // street are joined, each null turned into "", so district "A", null township
                    // and street "B" give "AB".
                    if (!aoiList.isEmpty()) {
                        markerTitle=aoiList.get(0).getAoiName();
                    }else{
                        String district = address.getDistrict();
                        if (district==null)
                            district="";
                        String township = address.getTownship();
                        if (township==null)
                            township="";
                        String street = address.getStreetNumber().getStreet();
                        if (street==null)
                            street="";
                        markerTitle= district + township+ street;
                    }
                    showLocationMarker();
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        LatLonPoint latLonPoint = new LatLonPoint(location.getLat(),location.getLon());
        // Searches within a 200 m radius, with the point given in AMap's own coordinate type
        // ("autonavi"); the result arrives on the listener set above.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
    }

    private void initMap() {
        // Fetch the map only once; the MapView must already have had onCreate.
        if (aMap == null) {
            aMap = aMapView.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);//去掉缩放按钮
        aMap.getUiSettings().setLogoLeftMargin(9000);//隐藏高德地图logo
        // Zoom-in and pinch scaling keep the screen centre fixed, so the point the camera is moved
        // to stays centred.
        aMap.getUiSettings().setZoomInByScreenCenter(true);
        aMap.getUiSettings().setGestureScaleByMapCenter(true);
        // The activity itself handles marker clicks and supplies info windows.
        aMap.setOnMarkerClickListener(this);
        aMap.setInfoWindowAdapter(this);
    }

    private void initViews(){
        networkForm= (ServiceNetworksForm) getIntent().getSerializableExtra("networkInfo");
        mTitle.setText("服务网点");
        // aMap must exist here, which is why initMap runs before initViews.
        aMap.setOnInfoWindowClickListener(new NetWorksDetailInfoWindowListener(this));
    }

    @OnClick(R.id.button_left)
    void back(){
        finish();
    }

    /**
     * Each call adds a new marker: once from onCreate with a null title and again after a
     * successful geocode. It moves the camera there at zoom level 15 and opens the info window,
     * which calls getInfoWindow.
     */
    final void showLocationMarker() {
        LatLng latLng = new LatLng(location.getLat(), location.getLon());
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_network_point);
        MarkerOptions options = new MarkerOptions().position(latLng).title(markerTitle).snippet("")
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        selectedMarker = aMap.addMarker(options);
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, 15);
        aMap.animateCamera(update);
        selectedMarker.showInfoWindow();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_works_detail);
        // Bind first; every view field below is null until this runs.
        ButterKnife.bind(this);

        // The MapView needs onCreate before getMap is called in initMap.
        aMapView.onCreate(savedInstanceState);
        initMap();
        initViews();
        reverseGeocode();
        // Runs before the query returns: location is already set, but markerTitle is still null.
        showLocationMarker();
    }

    @Override
    protected void onResume() {
        super.onResume();
        aMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        aMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        aMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        aMapView.onDestroy();
    }

    @Override
    protected BasePresenter bindPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        selectedMarker = marker;
        selectedMarker.showInfoWindow();
        return true;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View inoflayout = LayoutInflater.from(this).inflate(R.layout.networks_marker_window, null, false);
        TextView name = (TextView) inoflayout.findViewById(R.id.tv_network);
        TextView tv_addr = (TextView) inoflayout.findViewById(R.id.tv_addr);
        HalfRatingBar ratingBar = (HalfRatingBar) inoflayout.findViewById(R.id.ratingBar);
        TextView tv_score = (TextView) inoflayout.findViewById(R.id.tv_score);
        tv_addr.setText(networkForm.getAddress());
        ratingBar.setStar((float) networkForm.getGrade());
        name.setText(networkForm.getName());
        tv_score.setText(""+networkForm.getGrade());
        inoflayout.findViewById(R.id.btn_go).setOnClickListener(new GoButtonClickListener(this));
        return inoflayout;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
