/*
 * Shows a vehicle's position next to the phone's on an AMap map, with a distance label, a
 * reverse-geocoded address and an animated track of recent points. Both positions are read from
 * preferences as integer microdegrees and divided by 1,000,000 into LatLng values. TripPresenter
 * reports back through the PointListView callbacks: clearPoints redraws the car marker and
 * distance, and showPoints feeds drawTrack. drawTrack slides a car marker along the points with
 * MovingPointOverlay, and a CustomRenderer posts a polyline update to the UI thread on each frame.
 * Address lookups are asynchronous and come back to onRegeocodeSearched.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Pair;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CustomRenderer;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.zenvotec.elecvehicle.CrmApplication;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.ui.presenter.TripPresenter;
import com.zenvotec.elecvehicle.ui.trip.PointListView;
import com.zenvotec.enterprisevehicle.responsebean.Point;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import app.util.Logger;
import app.map.GeoPoint;
import app.util.CountdownTimer;
import app.util.AppInfoUtil;
import app.util.ClickUtils;
import app.util.CoordConverter;
import app.util.NumberUtils;
import app.util.PermissionUtil;
import app.util.PrefUtils;
import app.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Implements PointListView so TripPresenter can push refreshed vehicle data and track points into
 * the map, and the geocode listener so address results update the address label.
 */
public class CarTrackActivity extends BaseMVPActivity implements PointListView, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Both colours use alpha 52 of 255, so the accuracy circle around the phone position is a
     * faint translucent blue.
     */
    private final static int locationStrokeColor = Color.argb(52, 49, 168, 217);
    private final static int locationFillColor = Color.argb(52, 49, 168, 217);

    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.text_distance)
    TextView mTextViewDistance;
    @BindView(R.id.text_address)
    TextView mTextViewAddress;

    /**
     * Fetched once from the MapView in initMap, so it stays null until onCreate has run initMap.
     */
    private AMap aMap;
    private Marker previousMarker = null;
    private Marker startMarker = null;
    private Marker carMarker = null;
    public Handler handler = new Handler();
    /**
     * Index 0 is the vehicle when a vehicle position is stored, otherwise the phone; index 1 is
     * the phone, present only when location is available and a vehicle position exists.
     */
    private ArrayList<LatLng> latLngPoints = new ArrayList<>();
    MovingPointOverlay movingOverlay;
    /**
     * Phone position in microdegrees, read once from preferences in onCreate, for example 31230416
     * meaning 31.230416 degrees.
     */
    int gpsLon;
    int gpsLat;
    private int vehicleLon;
    private int vehicleLat;
    private GeocodeSearch geocodeSearch;
    private CountdownTimer refreshTimer;
    private final int initialZoom = 15;
    String currentTime;
     /**
      * Set once a smooth move starts in drawTrack; while true, the locate button does nothing.
      */
     boolean moving;

    /**
     * Returns true when location cannot be used: either location permission is missing, or the
     * stored "gpsstatus" flag is 0 (also the default when unset). It shows a toast for the first
     * failing check.
     */
    private boolean checkLocationSetting() {
        if (!PermissionUtil.hasPermission(CrmApplication.getInstance(), "android.permission.ACCESS_FINE_LOCATION")) {
            toast("\u60a8\u8fd8\u6ca1\u6709\u6388\u6743\u201c\u5b9a\u4f4d\u201d\u6743\u9650\uff0c\u8bf7\u5728\u201c\u8bbe\u7f6e\u201d\u4e2d\u5f00\u542f");
            return true;
        } else if (!PermissionUtil.hasPermission(CrmApplication.getInstance(), "android.permission.ACCESS_COARSE_LOCATION")) {
            toast("\u60a8\u8fd8\u6ca1\u6709\u6388\u6743\u201c\u5b9a\u4f4d\u201d\u6743\u9650\uff0c\u8bf7\u5728\u201c\u8bbe\u7f6e\u201d\u4e2d\u5f00\u542f");
            return true;
        }else if(PrefUtils.getInt("gpsstatus", 0) == 0){
            toast("\u83b7\u53d6\u4f4d\u7f6e\u5931\u8d25\uff0c\u8bf7\u786e\u8ba4\u5b9a\u4f4d\u5f00\u5173\u548c\u7f51\u7edc\u5df2\u5f00\u542f\uff0c\u8bf7\u91cd\u8bd5");
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Same three checks and order as checkLocationSetting but without any toast, for the redraw
     * paths that only change the distance label.
     */
    private boolean isLocationUnavailable() {
        if (!PermissionUtil.hasPermission(CrmApplication.getInstance(), "android.permission.ACCESS_FINE_LOCATION")) {
            return true;
        } else if (!PermissionUtil.hasPermission(CrmApplication.getInstance(), "android.permission.ACCESS_COARSE_LOCATION")) {
            return true;
        }else if(PrefUtils.getInt("gpsstatus", 0) == 0){
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Configures the map once: zoom and scale controls on, rotate and tilt off, and the built-in
     * my-location layer on with a custom style. It also stamps both time fields with now and marks
     * that the next drawn track needs a start marker.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            if (aMap != null) {
                aMap.getUiSettings().setZoomControlsEnabled(true);
                aMap.getUiSettings().setScaleControlsEnabled(true);
                aMap.getUiSettings().setZoomInByScreenCenter(true);
                aMap.getUiSettings().setGestureScaleByMapCenter(true);
                aMap.getUiSettings().setRotateGesturesEnabled(false);
                aMap.getUiSettings().setTiltGesturesEnabled(false);
                aMap.getUiSettings().setMyLocationButtonEnabled(false);
                aMap.setMyLocationEnabled(true);
                applyLocationStyle();
            }
        }
        trackTime = TimeUtils.getNowTime();
        currentTime = TimeUtils.getNowTime();
        checkLocationSetting();
        // Consumed by drawTrack, so only the first non-empty batch of track points replaces the
        // start marker.
        needStartMarker = true;
    }

    private void initRefreshTimer() {
        refreshTimer = new CountdownTimer(new CarTrackDataCallback(this));
        // The callback holds this activity; the timer must be cancelled in onDestroy.
        refreshTimer.start(15000);
    }

    private void initTitleBar() {
        mTitle.setText("\u8f66\u8f86\u8ffd\u8e2a");
        mButtonLeft.setOnClickListener(new CarTrackBackClickListener(this));
    }

     /**
      * Rebuilds latLngPoints from stored preferences and updates the distance label and address,
      * without clearing map overlays. If no vehicle position is stored, it only centres on the
      * phone at the current zoomLevel.
      */
     final void showVehicleLocation() {
        latLngPoints.clear();
        if (previousMarker != null) {
            previousMarker.remove();
        }
        boolean unavailable = isLocationUnavailable();
        if (unavailable) {
            mTextViewDistance.setText("\u672a\u83b7\u53d6\u5230\u624b\u673a\u4f4d\u7f6e(\u8bf7\u786e\u8ba4\u5b9a\u4f4d\u5f00\u5173\u662f\u5426\u5f00\u542f)");
        }
        if (PrefUtils.getInt("vehicle_lat", 0) != 0 && PrefUtils.getInt("vehicle_lon", 0) != 0) {
            // Both stored values must be non-zero, so a vehicle exactly on the equator or prime
            // meridian counts as having no position.
            latLngPoints.add(new LatLng(PrefUtils.getInt("vehicle_lat", 0) / 1000000.0, PrefUtils.getInt("vehicle_lon", 0) / 1000000.0));

            if (!unavailable) {
                latLngPoints.add(new LatLng((double) gpsLat / 1000000.0, (double) gpsLon / 1000000.0));
                float distance = AMapUtils.calculateLineDistance(latLngPoints.get(0), latLngPoints.get(1));
                String content = "\u8f66\u8f86\u4e0e\u60a8\u7684\u76f4\u7ebf\u8ddd\u79bb\u4e3a" + NumberUtils.formatDistance(distance);
                SpannableStringBuilder ssb = new SpannableStringBuilder(content);
                int color = getResources().getColor(R.color.text_color_blue);
                // Index 10 matches the ten characters of the fixed prefix literal, so only the
                // appended formatted distance is coloured blue and set to 18dp.
                ssb.setSpan(new ForegroundColorSpan(color), 10, content.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new AbsoluteSizeSpan(18, true), 10, content.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTextViewDistance.setText(ssb);
            }

            // The result arrives later in onRegeocodeSearched; there is no callback when the query
            // fails.
            searchAddress(new LatLonPoint(PrefUtils.getInt("vehicle_lat", 0)/1000000.0,
                    PrefUtils.getInt("vehicle_lon", 0)/1000000.0));
        } else {
            if (!unavailable) {
                latLngPoints.add(new LatLng((double)gpsLat / 1000000.0, (double) gpsLon / 1000000.0));
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngPoints.get(0), zoomLevel));
            }
        }
    }
    String trackTime = "";
    /**
     * Clears every overlay on the map, redraws the car icon at the vehicle position, picks a zoom
     * from the phone-to-vehicle distance, centres on the vehicle and requests its address.
     */
    private void refreshCarMarker() {
        // Removes the start marker, car marker and route polyline too, so drawTrack redraws them
        // all on its next call.
        aMap.clear();
        latLngPoints.clear();
        boolean unavailable = isLocationUnavailable();
        if (unavailable) {
            mTextViewDistance.setText("\u672a\u83b7\u53d6\u5230\u624b\u673a\u4f4d\u7f6e(\u8bf7\u786e\u8ba4\u5b9a\u4f4d\u5f00\u5173\u662f\u5426\u5f00\u542f)");
        }
        if (PrefUtils.getInt("vehicle_lat", 0) != 0 && PrefUtils.getInt("vehicle_lon", 0) != 0) {
            // The marker uses vehicleLat/vehicleLon captured in onCreate, while the guard and the
            // address query read the preferences again each time.
            latLngPoints.add(new LatLng((double) vehicleLat / 1000000.0, (double) vehicleLon / 1000000.0));
            //重新添加Marker
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLngPoints.get(0))
                    .title("")
                    .snippet(" ")
                    .icon(BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(getResources(), R.drawable.icon_car)))
                    .anchor(0.5f, 1.0f);
            startMarker = aMap.addMarker(markerOptions);
            startMarker.setClickable(false);
            if (!unavailable) {
                latLngPoints.add(new LatLng((double) gpsLat / 1000000.0, (double) gpsLon / 1000000.0));
                float distance = AMapUtils.calculateLineDistance(latLngPoints.get(0), latLngPoints.get(1));
                // The distance is in metres. The first threshold it falls below picks the zoom:
                // for example, 420 m fails 150 and 300, passes 500, and gives zoomLevel 16.
                if (distance < 150){
                    zoomLevel = 18;
                } else if (distance < 300){
                    zoomLevel = 17;
                } else if (distance < 500){
                    zoomLevel = 16;
                } else if (distance < 1000){
                    zoomLevel = 15;
                } else if (distance < 2000){
                    zoomLevel = 14;
                } else if (distance < 5000){
                    zoomLevel = 13;
                } else if (distance < 10000){
                    zoomLevel = 12;
                } else if (distance < 50000){
                    zoomLevel = 11;
                } else if (distance < 100000){
                    zoomLevel = 10;
                } else if (distance < 500000){
                    zoomLevel = 8;
                } else if (distance < 1000000){
                    zoomLevel = 5;
                } else if (distance < 5000000){
                    zoomLevel = 4;
                } else if (distance < 20000000){
                    zoomLevel = 3;
                } else {
                    zoomLevel = 13;
                }
                String content = "\u8f66\u8f86\u4e0e\u60a8\u7684\u76f4\u7ebf\u8ddd\u79bb\u4e3a" + NumberUtils.formatDistance(distance);
                SpannableStringBuilder ssb = new SpannableStringBuilder(content);
                int color = getResources().getColor(R.color.text_color_blue);
                ssb.setSpan(new ForegroundColorSpan(color), 10, content.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new AbsoluteSizeSpan(18, true), 10, content.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTextViewDistance.setText(ssb);
            }

            // Centres on the vehicle, not the phone, even when the phone is far away.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngPoints.get(0), zoomLevel));
            searchAddress(new LatLonPoint(PrefUtils.getInt("vehicle_lat", 0)/1000000.0,
                    PrefUtils.getInt("vehicle_lon", 0)/1000000.0));
        } else {
            if (!unavailable) {
                latLngPoints.add(new LatLng((double)gpsLat / 1000000.0, (double) gpsLon / 1000000.0));
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngPoints.get(0), zoomLevel));
                mTextViewDistance.setText("\u672a\u83b7\u53d6\u5230\u8f66\u8f86\u4f4d\u7f6e");
            }
        }
    }
    /**
     * Shared zoom for camera moves. refreshCarMarker updates it from the distance, and the locate
     * button sets it to 18.
     */
    private int zoomLevel = 13;
    private void applyLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));
        myLocationStyle.strokeColor(locationStrokeColor);
        myLocationStyle.strokeWidth(0);
        myLocationStyle.radiusFillColor(locationFillColor);
        // The blue dot follows the phone's location without re-centring the camera on it, so the
        // vehicle-focused camera set elsewhere is kept.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    TripPresenter presenter;
    /**
     * The order matters: views must be bound before the map and title are set up; mapView.onCreate
     * must run before initMap calls getMap; and the geocoder and listener must exist before the
     * presenter can trigger searchAddress.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_cartrack);
        ButterKnife.bind(this);
        vehicleLon = PrefUtils.getInt("vehicle_lon", 0);
        vehicleLat = PrefUtils.getInt("vehicle_lat", 0);
        presenter = new TripPresenter(this);
        gpsLon = PrefUtils.getInt("gpslon", 0);
        gpsLat = PrefUtils.getInt("gpslat", 0);
        mapView.onCreate(savedInstanceState);
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        initTitleBar();
        initMap();
        initRefreshTimer();
        this.presenter.loadLastPos();
    }

    /**
     * Stops the refresh timer and any running animation so neither callback reaches this activity
     * after the map is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        if(movingOverlay != null){
            movingOverlay.stopMove();
        }
    }

    /**
     * Centres on latLngPoints[0] at zoom 18. It is ignored on a rapid repeat tap, during a track
     * animation, or before any position has been loaded.
     */
    @OnClick(R.id.button_location)
    void onLocationClickListener() {
        if(ClickUtils.isFastClick(R.id.button_location)){
            return;
        }
        if(moving){
            return;
        }
        if(latLngPoints.isEmpty()){
            return;
        }
        zoomLevel = 18;
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngPoints.get(0), zoomLevel));
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Updates the address only on a success code with a non-null formatted address; otherwise the
     * previous address text stays.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                mTextViewAddress.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @OnClick(R.id.button_trace)
    void onTraceClickListener() {
        if(ClickUtils.isFastClick(R.id.button_trace))
            return;
        startActivity(new Intent(this, TraceSelectTimeActivity.class));
    }

    /**
     * Picks the track start time, then redraws the car marker.
     */
    @Override
    public void clearPoints() {
        String lastTime = PrefUtils.getString("vehicle_last_time");
        // If the vehicle's last report time T is less than five minutes old, trackTime becomes T.
        // For example, at T plus 3 minutes T is kept, while at T plus 6 minutes the current time
        // is used.
        if (TimeUtils.isBefore(TimeUtils.getNowTime(), TimeUtils.addMillis(lastTime, 5 * 60 * 1000))) {
            trackTime = lastTime;
        } else {
            trackTime = TimeUtils.getNowTime();
        }

        refreshCarMarker();
    }
    ArrayList<LatLng> trackPoints = new ArrayList<>();
    private ArrayList<Point> trackPointList = new ArrayList<>();
    Polyline routePolyline;
    /**
     * Stores the batch and draws it, then resets trackTime to the time captured when the map was
     * initialised.
     */
    @Override
    public void showPoints(ArrayList<Point> points) {
        trackPointList = points;
        drawTrack();
        trackTime = currentTime;
    }
    private boolean needStartMarker;
    /**
     * Draws one batch of track points. An empty batch is ignored. A single point extends the route
     * polyline and centres on that point. Two or more points extend the route from the first point
     * and animate a new car marker along the rest.
     */
    private void drawTrack() {
        ArrayList<LatLng> latLngs = new ArrayList<>();
        if(trackPointList.size() == 0){
            return;
        }
        // Put at vehicleLat/vehicleLon from onCreate, and replaces any earlier start marker such
        // as the car icon from refreshCarMarker.
        if(needStartMarker){
            if(startMarker != null){
                startMarker.remove();
            }
            MarkerOptions markerOptions = new MarkerOptions();

            markerOptions.position(new LatLng((double)vehicleLat / 1000000.0, (double) vehicleLon / 1000000.0))
                    .title("")
                    .snippet(" ")
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                            R.drawable.nav_route_result_start_point)))
                    .anchor(0.5f, 1.0f);
            startMarker = aMap.addMarker(markerOptions);
            startMarker.setClickable(false);
            needStartMarker = false;
        }
        for(int i = 0; i < trackPointList.size(); i++){
            Point point = trackPointList.get(i);
            // Each point's latitude and longitude pass through CoordConverter before being turned
            // into map coordinates.
            GeoPoint geoPoint = CoordConverter.convert(point.getLat(), point.getLon());
            double lat = geoPoint.getLat();
            double lon = geoPoint.getLon();
            latLngs.add(new LatLng(lat, lon));
            Log.v("track", i + "lon " + latLngs.get(i).longitude + " lat " + latLngs.get(i).latitude);
        }
        // A single point cannot be animated, so it is only appended to the accumulated route.
        if(trackPointList.size() == 1){
            trackPoints.add(latLngs.get(0));
            if (routePolyline != null) {
                routePolyline.remove();
            }
            routePolyline = aMap.addPolyline(new PolylineOptions().addAll(trackPoints)
                    .color(Color.rgb(9, 129, 240)).width(AppInfoUtil.dp2px(4.0f)));

            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngs.get(0), zoomLevel));
            return;
        }
        // A fresh marker and a fresh overlay are created for every multi-point batch; the old
        // marker is removed first so only one car icon is shown.
        if(carMarker != null){
            carMarker.remove();
        }
        carMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_car))
                .anchor(0.5f, 0.5f));
        movingOverlay = new MovingPointOverlay(aMap, carMarker);
        LatLng firstPoint = latLngs.get(0);
        // Finds the index of the list point closest to the first point. The path is overwritten at
        // that index with the first point and cut to start there, so the animation begins where
        // the route line ends.
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(latLngs, firstPoint);
        latLngs.set(pair.first, firstPoint);
        List<LatLng> points = latLngs.subList(pair.first, latLngs.size());
        // trackPoints grows across calls, so the polyline shows every batch start received so far.
        trackPoints.add(firstPoint);
        Logger.e("track", "start");
        if (routePolyline != null) {
            routePolyline.remove();
        }
        routePolyline = aMap.addPolyline(new PolylineOptions().addAll(trackPoints)
                .color(Color.rgb(9, 129, 240)).width(AppInfoUtil.dp2px(4.0f)));
        // Keeps the user's current zoom instead of zoomLevel, so panning to the new segment does
        // not reset the zoom.
        float zoom = aMap.getCameraPosition().zoom;
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(firstPoint, zoom));

        movingOverlay.setPoints(points);

        Logger.e("track", "size is " + points.size());
        // The whole path of this batch animates over 15 seconds, whatever its number of points.
        movingOverlay.setTotalDuration(15);
        movingOverlay.setMoveListener(new CarTrackMoveListener(this));
        aMap.setCustomRenderer(new TrackRenderer(aMap, points));
        movingOverlay.startSmoothMove();// 开始动画
        // Stays true after this method; the move listener receives this activity.
        moving = true;
    }
    /**
     * Sends an asynchronous reverse-geocode query with a 200-metre search radius, in AMap
     * coordinates, for the given point.
     */
    public void searchAddress(LatLonPoint convert) {
        //构造regeocode
        RegeocodeQuery mQuery = new RegeocodeQuery(convert, 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(mQuery);
    }

    /**
     * Hooks into the map's GL render loop so the track polyline can be updated on every drawn
     * frame while the car marker moves.
     */
    public class TrackRenderer implements CustomRenderer {

        final CarTrackActivity activity = CarTrackActivity.this;
        List<LatLng> points;
        AMap map;

        /**
         * Progress state kept on the renderer for the runnable posted in onDrawFrame; it starts at
         * 0 for each new renderer made by drawTrack.
         */
        int passedPointIndex = 0;
        private TrackRenderer(AMap map, List<LatLng> points) {
            this.map = map;
            this.points = points;
        }
        @Override
        public void OnMapReferencechanged() {

        }
        @Override
        public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
        }

        @Override
        public void onSurfaceChanged(GL10 gl10, int i, int i1) {
        }

        /**
         * Runs on the GL thread, so map overlays are not touched here; the work is posted to the
         * UI thread. Any throwable is printed, so one failed post does not break rendering.
         */
        @Override
        public void onDrawFrame(GL10 gl10) {
            try {
                runOnUiThread(new CarTrackPolylineRunnable(this));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
