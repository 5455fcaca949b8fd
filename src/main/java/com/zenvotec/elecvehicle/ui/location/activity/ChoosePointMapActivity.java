/*
 * Shows a map for picking a point and returns the result to the calling screen as a PoiItem.
 * onCreate binds the views and wires the map's load and camera-change listeners and a reverse
 * geocoder. It then centres the camera on the stored GPS position at zoom 12 and shows the stored
 * address text. Reverse-geocode replies arrive in onRegeocodeSearched, which stores the formatted
 * address and shows it in the label. Pressing confirm packs latLonPoint and that address into a
 * PoiItem and finishes with RESULT_OK. This class never assigns latLonPoint itself, so the point
 * returned is whatever it holds when confirm is pressed.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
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
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import app.util.ClickUtils;
import app.util.PrefUtils;

/**
 * 选点地图
 */
public class ChoosePointMapActivity extends BaseMVPActivity implements GeocodeSearch.OnGeocodeSearchListener  {
    /**
     * Fetched from mapView only once, on the first initMap call; every later map call relies on it
     * being non-null.
     */
    private AMap aMap;
    private GeocodeSearch geocodeSearch;

    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.text_addr)
    TextView mTextAddr;
    @BindView(R.id.text_sure)
    TextView mTextSure;

    private Marker centerMarker = null;

    /**
     * Converts the camera's target into screen pixels and adds a marker with hue 210 at that pixel
     * position. The 0.5/0.5 anchor puts the centre of the icon on the point.
     */
    private void addCenterMarker() {
        LatLng mapCenter = aMap.getCameraPosition().target;
        Projection projection = aMap.getProjection();
        Point markerPoint = projection.toScreenLocation(mapCenter);
        centerMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.defaultMarker(210.0f)));
        centerMarker.setPositionByPixels(markerPoint.x, markerPoint.y);
    }

    final void refreshCenterMarker(){
        addCenterMarker();
    }

    /**
     * The load and camera listeners keep a reference to this activity. Geocoder replies come back
     * to this class's OnGeocodeSearchListener methods.
     */
    private void initMap()
    {
        if (aMap == null)
        {
            aMap = mapView.getMap();
        }

        aMap.setOnMapLoadedListener(new ChoosePointMapLoadedListener(this));

        aMap.setOnCameraChangeListener(new ChoosePointCameraChangeListener(this));

        geocodeSearch=new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    private void initViews()
    {
        mTitle.setText("地图选点");
        mButtonLeft.setOnClickListener(new ChoosePointBackClickListener(this));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pushdes_choosepoint_map_activity);
        ButterKnife.bind(this);
        mapView.onCreate(savedInstanceState);
        initViews();
        initMap();
        // stored coordinates are in millionths of a degree
        double lat = PrefUtils.getInt("gpslat",0);
        double lon = PrefUtils.getInt("gpslon",0);
        // Dividing by one million turns the stored integers into degrees; for example, 31230416
        // becomes 31.230416. If nothing is stored, the default of 0 centres the map at 0,0.
        LatLng latng = new LatLng(lat/1000000,lon/1000000);
        aMap.moveCamera(CameraUpdateFactory
                .changeLatLng(latng));
        // The zoom is a second camera update applied after the centre has moved, so the zoom
        // change keeps the new centre.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
        mTextAddr.setText(PrefUtils.getString("udescribe"));
    }
    /**
     * Each lifecycle callback is passed on to the MapView, because the map SDK needs these events
     * to create, pause, resume, save and release its rendering state.
     */
    @Override  
    public void onDestroy()
    {  
        super.onDestroy();  
        mapView.onDestroy();
    }
    @Override  
    protected void onPause()
    {  
        super.onPause();  
        mapView.onPause();
    }  

    @Override  
    protected void onResume()
    {  
        super.onResume();  
        mapView.onResume();
    }  

    @Override  
    protected void onSaveInstanceState(Bundle outState)
    {  
        super.onSaveInstanceState(outState);  
        mapView.onSaveInstanceState(outState);  
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel; for example, 10dp at density 2.75
     * gives 27.5 + 0.5, which is 28.
     */
    private static int dpToPx(Context context, float dp)
    {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }


    /**
     * No request is made when either coordinate is exactly 0. Otherwise it asks for the address
     * within 200 metres of the point. The lookup is asynchronous, and its reply arrives in
     * onRegeocodeSearched.
     */
    void requestRegeocode(double lat,double lon)
    {
        if (lat != 0 && lon != 0)
        {
            LatLonPoint lp = new LatLonPoint(lat, lon);
            RegeocodeQuery query = new RegeocodeQuery(lp, 200, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result,int rcode){}
    //地址获取监听
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // A failure code, or a missing address, leaves the stored address and the label as they
        // were.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null)
            {
                address = result.getRegeocodeAddress().getFormatAddress();
                mTextAddr.setText(address);
            }
        }
    }

    /*
     * 返回选择地址
     */
    @OnClick(R.id.text_sure)
    void onSureTextClickListener()
    {
        // A tap that closely follows an earlier one is ignored, so the result cannot be set twice.
        if (ClickUtils.isFastClick(R.id.text_sure))
        {
            return ;
        }

        // The id, title and snippet are empty; the caller reads the address from adName. That
        // value is null if no reverse lookup has succeeded yet.
        PoiItem pi = new PoiItem("",latLonPoint,"","");
        pi.setAdName(address);

        Intent it = new Intent();
        it.putExtra("PoiInfo", pi);
        setResult(Activity.RESULT_OK, it);
        finish();
    }

    @Override
    protected BasePresenter bindPresenter() {
        // This screen has no presenter.
        return null;
    }

    LatLonPoint latLonPoint ;
    private String address;
}
