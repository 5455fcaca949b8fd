/*
 * Shows a logged-in user's vehicle and home on an AMap map, with a bottom panel for the last
 * position, and gates the location, track, trip, count, shop and add-vehicle actions on login and
 * a stored vehicle id. All state is read from PrefUtils on each call: vehicle coordinates as
 * integer millionths of a degree, and home coordinates and alarm range as strings. Presenter
 * callbacks (showVehiclePosition, showHomeAddress) and onResume redraw the markers and panel, then
 * call moveCameraByMode(0). mCameraState records the last camera target, so an automatic refresh
 * does not pull the camera away from a position the user chose.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import app.map.GeoPoint;
import app.util.ClickUtils;
import app.util.CoordConverter;
import app.map.NavigationLauncher;
import app.util.NumberUtils;
import app.util.PrefUtils;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.VehConditionService;
import com.zenvotec.elecvehicle.litepal.FormVehUserInfo;
import com.zenvotec.elecvehicle.litepal.FormVehUserInfoDao;
import com.zenvotec.elecvehicle.ui.MainTabVirtualFragementActivity;
import com.zenvotec.elecvehicle.ui.login.activity.LoginActivity;
import com.zenvotec.elecvehicle.ui.mine.activity.WebUrlActivity;
import com.zenvotec.elecvehicle.ui.mine.view.zbar.CaptureActivity;
import com.zenvotec.elecvehicle.ui.presenter.LocationPresenter;
import com.zenvotec.elecvehicle.ui.trip.TripControlView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BaseMVPFragment;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.ConfirmDialog;
import com.yx.framework.views.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LocationNewFragment extends BaseMVPFragment implements TripControlView,
        GeocodeSearch.OnGeocodeSearchListener, AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener {

    private static final String TAG = "LocationNewFragment";
    FragmentActivity mActivity;
    private View mRootView;
    private Unbinder mUnbinder;
    private LocationPresenter mPresenter;
    /**
     * Current vehicle marker. updateVehicleMarker removes it and adds a new one each time, so no
     * more than one vehicle marker is on the map.
     */
    Marker mCarMarker = null;
    private AMap mMap;
    private LatLng mVehiclePos;
    /**
     * Raw stored home values in degrees, before CoordConverter.convert. Several methods reload
     * them from prefs before use, so they are only as fresh as the last such call.
     */
    private double mHomeLat;
    private double mHomeLon;
    private GeocodeSearch mGeocodeSearch;
    @BindView(R.id.button_loc)
    Button mButtonLoc;
    @BindView(R.id.button_track)
    Button mButtonTrack;
    @BindView(R.id.button_trip)
    Button mButtonTrip;
    @BindView(R.id.button_homeloc)
    Button mButtonHomeLoc;
    @BindView(R.id.button_count)
    ImageButton mButtonCount;
    @BindView(R.id.text_address)
    TextView mTvAddress;
    @BindView(R.id.text_timedesc)
    TextView mTvTimeDesc;
    @BindView(R.id.text_hint)
    TextView mTvHint;
    @BindView(R.id.text_time)
    TextView mTvGpsTime;
    @BindView(R.id.layout_hascar)
    View mLayoutHasCar;
    @BindView(R.id.layout_bottom)
    LinearLayout mLayoutBottom;
    @BindView(R.id.layout_bottom_nopos)
    View mLayoutBottomNoPos;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.rlyt_virtual_tours)
    RelativeLayout mRlytVirtualTours;


    private Marker mHomeMarker;
    private Circle mAlarmCircle;
    // 0 none, 1 vehicle, 2 home, 3 vehicle by distance, 4 home range, 5 vehicle focus, 6 home focus
    private int mCameraState;

    /**
     * Zoom from the last distance or range lookup, or 18 after the locate button. Mode 5,
     * vehicle-only mode 0 and the no-position fallback reuse it.
     */
    private int mZoomLevel = 17;

    /**
     * Set once home info has arrived after login, so onResume redraws the home marker from prefs
     * and does not query again. Logging out clears it.
     */
    private boolean mHomeFocusPending;
    /**
     * Stroke and fill share one translucent color, and the alarm circle uses both.
     */
    private static final int STROKE_COLOR = Color.argb(52, 49, 168, 217);
    private static final int FILL_COLOR = Color.argb(52, 49, 168, 217);

    /**
     * The handler is removed from VehConditionService in onDestroyView.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new LocationHandler(this);

    /**
     * Draws the home marker and alarm circle from the stored home. It does nothing in virtual-tour
     * mode. The old marker and circle are removed before the zero check, so a cleared home also
     * erases them from the map.
     */
    private void showHomeMarker() {
        if (PrefUtils.getBoolean("virtual_tours")) {
            return;
        }
        mHomeLat = NumberUtils.parseDoubleOr(PrefUtils.getString("home_lat"), 0.0);
        mHomeLon = NumberUtils.parseDoubleOr(PrefUtils.getString("home_lon"), 0.0);
        if (mHomeMarker != null) {
            mHomeMarker.remove();
        }
        if (mAlarmCircle != null) {
            mAlarmCircle.remove();
        }
        // Either coordinate equal to 0.0 counts as no home, including a value that failed to parse
        // and fell back to 0.0.
        if (mHomeLat == 0.0 || mHomeLon == 0.0) {
            return;
        }
        // Stored home coordinates pass through CoordConverter.convert before use as a map
        // position. Vehicle coordinates are used as stored.
        GeoPoint home = CoordConverter.convert(mHomeLat, mHomeLon);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(home.getLat(), home.getLon())).title("").snippet(" ").icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_map_home))).anchor(0.5F, 0.5F);
        mHomeMarker = mMap.addMarker(markerOptions);
        mHomeMarker.setClickable(false);
        drawAlarmCircle(new LatLng(home.getLat(), home.getLon()));
    }

    /**
     * Picks a camera for the vehicle-and-home case. If the vehicle is inside the home alarm range,
     * the camera frames the home circle (state 4). Otherwise it centres on the vehicle at a zoom
     * taken from the distance (state 3).
     */
    private void zoomByDistance() {
        List<LatLng> latLngs = new ArrayList<>();
        latLngs.clear();
        // Integer prefs hold millionths of a degree. For example, 31230416 / 1000000.0 =
        // 31.230416.
        mVehiclePos = new LatLng(PrefUtils.getInt("vehicle_lat", 0) / 1000000.0, PrefUtils.getInt("vehicle_lon", 0) / 1000000.0);
        latLngs.add(mVehiclePos);
        GeoPoint home = CoordConverter.convert(NumberUtils.parseDoubleOr(PrefUtils.getString("home_lat"), 0.0), NumberUtils.parseDoubleOr(PrefUtils.getString("home_lon"), 0.0));
        latLngs.add(new LatLng(home.getLat(), home.getLon()));
        float distance = AMapUtils.calculateLineDistance(latLngs.get(0), latLngs.get(1));

        int zoom;
        // The range pref is in kilometres, so "1.5" gives 1500 m. A vehicle 1200 m from home is
        // inside that range.
        boolean insideHomeRange = distance <= NumberUtils.parseDoubleOr(PrefUtils.getString("home_alarm_range"), 0.0) * 1000;
        if (insideHomeRange) {
            zoom = 4;
            mCameraState = 4;
            moveCameraToHome();
        } else {
            // The bands get wider as the distance grows. For example, 800 m fails the 150, 300 and
            // 500 tests and matches < 1000, so the zoom is 15. Distances of 20,000 km or more fall
            // to the final branch and get 13.
            if (distance < 150) {
                zoom = 18;
            } else if (distance < 300) {
                zoom = 17;
            } else if (distance < 500) {
                zoom = 16;
            } else if (distance < 1000) {
                zoom = 15;
            } else if (distance < 2000) {
                zoom = 14;
            } else if (distance < 3500) {
                zoom = 13;
            } else if (distance < 5000) {
                zoom = 12;
            } else if (distance < 10000) {
                zoom = 11;
            } else if (distance < 50000) {
                zoom = 10;
            } else if (distance < 500000) {
                zoom = 8;
            } else if (distance < 1000000) {
                zoom = 5;
            } else if (distance < 5000000) {
                zoom = 4;
            } else if (distance < 20000000) {
                zoom = 3;
            } else {
                zoom = 13;
            }
            mZoomLevel = zoom;
            mCameraState = 3;
            // The camera centres on the vehicle only. The home point is used only to choose the
            // zoom.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngs.get(0), zoom));
        }
    }

    /**
     * Returns the straight-line distance in metres from the stored vehicle position to the
     * converted home. It also refreshes mVehiclePos as a side effect.
     */
    private float calculateDistanceToHome() {
        List<LatLng> latLngs = new ArrayList<>();
        latLngs.clear();
        mVehiclePos = new LatLng(PrefUtils.getInt("vehicle_lat", 0) / 1000000.0, PrefUtils.getInt("vehicle_lon", 0) / 1000000.0);
        latLngs.add(mVehiclePos);
        GeoPoint home = CoordConverter.convert(NumberUtils.parseDoubleOr(PrefUtils.getString("home_lat"), 0.0), NumberUtils.parseDoubleOr(PrefUtils.getString("home_lon"), 0.0));
        latLngs.add(new LatLng(home.getLat(), home.getLon()));
        return AMapUtils.calculateLineDistance(latLngs.get(0), latLngs.get(1));
    }

    /**
     * Map UI setup runs only while mMap is still null. Rotation and tilt are off, and zooming
     * keeps the map centre fixed. Taps on the info window go to onInfoWindowClick.
     */
    private void initMap() {
        if (mMap == null) {
            mMap = mapView.getMap();
            mMap.getUiSettings().setZoomControlsEnabled(false);
            mMap.getUiSettings().setScaleControlsEnabled(true);
            mMap.getUiSettings().setZoomInByScreenCenter(true);
            mMap.getUiSettings().setRotateGesturesEnabled(false);
            mMap.getUiSettings().setTiltGesturesEnabled(false);
            mMap.getUiSettings().setGestureScaleByMapCenter(true);
            mMap.setOnInfoWindowClickListener(this);
        }

        // Reverse-geocode results come back asynchronously to onRegeocodeSearched through this
        // listener.
        mGeocodeSearch = new GeocodeSearch(getContext());
        mGeocodeSearch.setOnGeocodeSearchListener(this);
        mMap.setOnMapClickListener(new LocationMapClickListener(this));
        // In virtual-tour mode the home button is hidden, and showHomeMarker draws nothing.
        if (PrefUtils.getBoolean("virtual_tours")) {
            mButtonHomeLoc.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses between the vehicle panel and the no-position panel, applies the user's rights to
     * the buttons, and fills the address and time texts. A logged-out user, or one with no vehicle
     * id, gets the no-position panel and nothing more.
     */
    final void updateVehicleView() {
        if (!PrefUtils.getBoolean("user_login")) {
            mLayoutHasCar.setVisibility(View.INVISIBLE);
            mLayoutBottomNoPos.setVisibility(View.VISIBLE);
            return;
        }
        // Before the vehicle-id check, this may report the stored city to the server through
        // setVehicleCity.
        setVehicleCity(PrefUtils.getString("cityname"));
        if (PrefUtils.getLong("vid", 0L) > 0L) {
            mLayoutHasCar.setVisibility(View.VISIBLE);
            mLayoutBottomNoPos.setVisibility(View.INVISIBLE);
        } else {
            mLayoutHasCar.setVisibility(View.INVISIBLE);
            mLayoutBottomNoPos.setVisibility(View.VISIBLE);
            return;
        }
        FormVehUserInfo info = FormVehUserInfoDao.getInstance().findByMobile(
                PrefUtils.getLong("vid", 0L), PrefUtils.getString("usermobile"));
        // With no stored record, all buttons are shown. Otherwise location and track need owner
        // status or the real-time location right.
        if (info == null || (info.getIsOwner() != 0 || info.getRealLocRight() != 0)) {
            mLayoutBottom.setVisibility(View.VISIBLE);
            mButtonLoc.setVisibility(View.VISIBLE);
            mButtonTrack.setVisibility(View.VISIBLE);
        } else {
            mLayoutBottom.setVisibility(View.INVISIBLE);
            mButtonLoc.setVisibility(View.INVISIBLE);
            mButtonTrack.setVisibility(View.INVISIBLE);
        }

        // Trip and count need owner status or the trace right, with the same fallback when there
        // is no record.
        if (info == null || (info.getIsOwner() != 0 || info.getTraceRight() != 0)) {
            mButtonTrip.setVisibility(View.VISIBLE);
            mButtonCount.setVisibility(View.VISIBLE);
        } else {
            mButtonTrip.setVisibility(View.INVISIBLE);
            mButtonCount.setVisibility(View.INVISIBLE);
        }
        // A position is shown only when both stored coordinates are positive. The address text is
        // filled later by the async reverse geocode.
        if (PrefUtils.getInt("vehicle_lon", 0) > 0 && PrefUtils.getInt("vehicle_lat", 0) > 0) {
            mTvGpsTime.setText(PrefUtils.getString("vehicle_last_time"));
            reverseGeocode(new LatLonPoint(PrefUtils.getInt("vehicle_lat", 0) / 1000000.0, PrefUtils.getInt("vehicle_lon", 0) / 1000000.0));
            mTvTimeDesc.setText(mPresenter.getTimeDesc());
            mTvHint.setText(R.string.vehicle_lastpos);
            return;
        }
        // With no position, the hint is shown and the address, time and time-description texts are
        // cleared.
        mTvHint.setText("未获取到车辆位置");
        mTvAddress.setText("");
        mTvGpsTime.setText("");
        mTvTimeDesc.setText("");

    }

    /**
     * Centres on the converted home, with a zoom chosen so that the alarm circle fits. For
     * example, a range pref of "0.5" gives 500 m, which fails < 500 and matches < 1000, so the
     * zoom is 15. It reads mHomeLat and mHomeLon, so callers must load them from prefs first.
     */
    private void moveCameraToHome() {
        GeoPoint home = CoordConverter.convert(mHomeLat, mHomeLon);
        int zoom;
        double range = NumberUtils.parseDoubleOr(PrefUtils.getString("home_alarm_range"), 0.0) * 1000;
        if (range < 150) {
            zoom = 18;
        } else if (range < 300) {
            zoom = 17;
        } else if (range < 500) {
            zoom = 16;
        } else if (range < 1000) {
            zoom = 15;
        } else if (range < 2000) {
            zoom = 14;
        } else if (range < 3500) {
            zoom = 13;
        } else if (range < 5000) {
            zoom = 12;
        } else if (range < 10000) {
            zoom = 11;
        } else if (range < 50000) {
            zoom = 10;
        } else if (range < 500000) {
            zoom = 8;
        } else if (range < 1000000) {
            zoom = 5;
        } else if (range < 5000000) {
            zoom = 4;
        } else {
            zoom = 13;
        }
        // The chosen zoom is kept in mZoomLevel, so later vehicle-only moves reuse it.
        mZoomLevel = zoom;
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(home.getLat(), home.getLon()), mZoomLevel));
    }

    private void setupLocationStyle() {
        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));
        myLocationStyle.strokeColor(STROKE_COLOR);  // 设置圆形的边框颜色
        myLocationStyle.strokeWidth(0.0F);
        myLocationStyle.radiusFillColor(FILL_COLOR);  // 设置圆形的填充颜色

        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER);
        mMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * Replaces the vehicle marker. The old one is removed first, even when the user is logged out
     * or has no position, so stale markers disappear.
     */
    final void updateVehicleMarker() {
        Marker marker = mCarMarker;
        if (marker != null) {
            marker.remove();
        }

        if (!PrefUtils.getBoolean("user_login")) {
            return;
        }

        // A zero coordinate in either axis means no stored position, and no marker is added.
        if (PrefUtils.getInt("vehicle_lat", 0) == 0 || PrefUtils.getInt("vehicle_lon", 0) == 0) {
            return;
        }

        mVehiclePos = new LatLng(PrefUtils.getInt("vehicle_lat", 0) / 1000000.0, PrefUtils.getInt("vehicle_lon", 0) / 1000000.0);
        MarkerOptions markerOptions = new MarkerOptions();
        List<LatLng> latLngs = new ArrayList<>();
        latLngs.add(mVehiclePos);
        mHomeLat = NumberUtils.parseDoubleOr(PrefUtils.getString("home_lat"), 0.0);
        mHomeLon = NumberUtils.parseDoubleOr(PrefUtils.getString("home_lon"), 0.0);
        float distance = 0.0F;
        boolean insideHomeRange = false;

        // Home only counts here when both stored values are positive. Without a home, insideHomeRange stays
        // false and the plain marker is used.
        if (mHomeLat > 0.0 && mHomeLon > 0.0) {
            GeoPoint home = CoordConverter.convert(NumberUtils.parseDoubleOr(PrefUtils.getString("home_lat"), 0.0), NumberUtils.parseDoubleOr(PrefUtils.getString("home_lon"), 0.0));
            latLngs.add(new LatLng(home.getLat(), home.getLon()));
            distance = AMapUtils.calculateLineDistance(latLngs.get(0), latLngs.get(1));
            insideHomeRange = distance <= NumberUtils.parseDoubleOr(PrefUtils.getString("home_alarm_range"), 0.0) * 1000;
        }

        // Inside the home range, the custom info window adapter is installed, and the marker opens
        // a window with a title and the formatted distance. For example, a range of "1" gives 1000
        // m, so a vehicle 650 m away shows 650 m formatted by NumberUtils.
        if (insideHomeRange) {
            mMap.setInfoWindowAdapter(this);
            markerOptions.position(mVehiclePos).title("离家").snippet(NumberUtils.formatDistance(distance)).icon(BitmapDescriptorFactory
                    .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_map_elevehicle))).anchor(0.5F, 0.9F);
            mCarMarker = mMap.addMarker(markerOptions);
            mCarMarker.setClickable(true);
            mCarMarker.showInfoWindow();
        } else {
            // Outside the range the adapter is cleared, so the plain marker gets no custom window.
            mMap.setInfoWindowAdapter(null);
            // The anchor at 0.9 height puts the point near the bottom of the icon on the position.
            markerOptions.position(mVehiclePos).icon(BitmapDescriptorFactory
                    .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_map_elevehicle))).anchor(0.5F, 0.9F);
            mCarMarker = mMap.addMarker(markerOptions);
            mCarMarker.setClickable(true);
        }
    }


    /**
     * Returns the presenter that onCreateView creates on first inflation.
     */
    @Override
    protected BasePresenter bindPresenter() {
        return mPresenter;
    }


    /**
     * Asks for confirmation before leaving virtual-tour mode. The exit and cancel callbacks
     * receive this fragment.
     */
    @OnClick(R.id.rlyt_virtual_tours)
    void closeVirtualTours() {
        new ConfirmDialog(mActivity, new LocationVirtualTourExitCallback(this),
                new LocationCancelCallback(this), "是否退出虚拟体验").show();
    }

    /**
     * Presenter callback that opens the virtual-tour tab activity and shows a toast.
     */
    @Override
    public void startVirtualTour() {
        Intent intent = new Intent(mActivity, MainTabVirtualFragementActivity.class);
        startActivity(intent);
        new ToastUtil().show(mActivity, "您已进入虚拟体验");
    }

    /**
     * Builds the whole info window from custom_info_window, filled with the marker's title and
     * snippet. getInfoContents is not used for content, because it returns null.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        View view = this.getLayoutInflater().inflate(R.layout.custom_info_window, null);
        fillInfoWindow(marker, view);
        return view;
    }

    /**
     * Presenter callback after new vehicle data. The marker is redrawn first, then the panel, then
     * the camera in automatic mode 0.
     */
    @Override
    public void showVehiclePosition() {
        updateVehicleMarker();
        updateVehicleView();
        moveCameraByMode(0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Request code 0 is the login screen started from onAddVehicleListener. A successful login
     * triggers a vehicle-info query.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            mPresenter.queryVehicleInfo();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A logged-out user goes to login for a result. A logged-in user with no vehicle id goes to
     * the scanner. Otherwise nothing happens.
     */
    @OnClick({R.id.btn_addvehicle})
    void onAddVehicleListener() {
        if (ClickUtils.isFastClick(R.id.btn_addvehicle)) {
            return;
        }

        if (!PrefUtils.getBoolean("user_login")) {
            Intent intent = new Intent(mActivity, LoginActivity.class);
            startActivityForResult(intent, 0);
            return;
        }
        if (PrefUtils.getLong("vid", 0L) == 0L) {
            Intent intent = new Intent(mActivity, CaptureActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Each action button ignores fast repeat clicks, then needs login and a non-zero vehicle id
     * before it opens its screen. Otherwise it shows a toast.
     */
    @OnClick({R.id.button_count})
    void onCountListener() {
        if (ClickUtils.isFastClick(R.id.button_count)) {
            return;
        }
        if (!PrefUtils.getBoolean("user_login")) {
            toast(R.string.please_login);
            return;
        }

        if (PrefUtils.getLong("vid", 0L) == 0L) {
            toast(R.string.please_addvehicle);
            return;
        }
        Intent intent = new Intent(mActivity, RideCountActivity.class);
        startActivity(intent);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and then reused, and is bound again after the view was
        // destroyed. It must be detached from its old parent, because Android refuses to add a
        // view that already has one.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_newlocation, container, false);
            mActivity = requireActivity();
            mUnbinder = ButterKnife.bind(this, mRootView);
            mPresenter = new LocationPresenter(this);
            // The MapView lifecycle and map setup start only on first inflation. A reused root
            // view keeps its map.
            mapView.onCreate(savedInstanceState);
            initMap();
        } else {
            mUnbinder = ButterKnife.bind(this, mRootView);
        }
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        // The virtual-tour exit bar is shown only while the virtual_tours pref is set.
        if (!PrefUtils.getBoolean("virtual_tours")) {
            mRlytVirtualTours.setVisibility(View.GONE);
        } else {
            mRlytVirtualTours.setVisibility(View.VISIBLE);
        }
        return mRootView;
    }

    /**
     * Unbinds the ButterKnife views and removes this fragment's handler from VehConditionService.
     */
    @Override
    public void onDestroyView() {
        mUnbinder.unbind();
        super.onDestroyView();
        VehConditionService.removeHandler(mHandler);
    }

    /**
     * When no home is stored, opens the home-setting screen. Otherwise it focuses the camera on
     * home (mode 6).
     */
    @OnClick(R.id.button_homeloc)
    void onHomeSetListener() {
        if (!PrefUtils.getBoolean("user_login")) {
            toast("请先进行登录");
            return;
        }

        if (NumberUtils.parseDoubleOr(PrefUtils.getString("home_lat"), 0.0) == 0.0
                || NumberUtils.parseDoubleOr(PrefUtils.getString("home_lon"), 0.0) == 0.0) {
            startActivity(new Intent(mActivity, SettingHomeActivity.class));
        } else {
            moveCameraByMode(6);
        }
    }


    /**
     * Tapping the info window hides it, and the marker stays on the map.
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
        Marker cmarker = mCarMarker;
        if (cmarker != null) {
            cmarker.hideInfoWindow();
        }
    }

    @OnClick({R.id.button_loc})
    void onLocationListener() {
        if (ClickUtils.isFastClick(R.id.button_loc)) {
            return;
        }
        if (!PrefUtils.getBoolean("user_login")) {
            toast(R.string.please_login);
            return;
        }

        if (PrefUtils.getLong("vid", 0L) == 0L) {
            toast(R.string.please_addvehicle);
            return;
        }
        // Zoom 18 is set before mode 5, so the focus on the vehicle always uses the closest zoom.
        mZoomLevel = 18;
        moveCameraByMode(5);
    }

    /**
     * Starts navigation to the stored vehicle position in degrees. It does nothing when logged
     * out, without a vehicle id, or when either coordinate is 0.
     */
    @OnClick({R.id.image_nav})
    void onNavClickListener() {
        if (!PrefUtils.getBoolean("user_login")) {
            return;
        }

        if (PrefUtils.getLong("vid", 0L) == 0L) {
            return;
        }
        if (PrefUtils.getInt("vehicle_lat", 0) != 0 && PrefUtils.getInt("vehicle_lon", 0) != 0) {
            NavigationLauncher navigationLauncher = new NavigationLauncher(getActivity());
            double lat = (double) PrefUtils.getInt("vehicle_lat", 0) * 1.0 / 1000000;
            double lon = (double) PrefUtils.getInt("vehicle_lon", 0) * 1.0 / 1000000;
            navigationLauncher.navigate(lat, lon);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Builds the address from district, township, street and street number, then adds the first
     * AOI name if one is present. A non-success code or a missing formatted address leaves the
     * text unchanged.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                mTvAddress.setText(regeocodeAddress.getDistrict() + regeocodeAddress.getTownship()
                        + regeocodeAddress.getStreetNumber().getStreet() + regeocodeAddress.getStreetNumber().getNumber());
                if (regeocodeAddress.getAois().size() > 0) {
                    AoiItem aoiItem = regeocodeAddress.getAois().get(0);
                    mTvAddress.setText(mTvAddress.getText().toString() + aoiItem.getAoiName());
                }
                // If no city name is stored yet, the geocoded city is reported through
                // setVehicleCity.
                if (PrefUtils.getString("cityname").length() == 0) {
                    setVehicleCity(regeocodeAddress.getCity());
                }
            }
        }
    }


    /**
     * Forwards resume to the MapView, then redraws and re-queries. The null check skips this when
     * views are not bound.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        if (mTvGpsTime == null) {
            return;
        }

        updateVehicleMarker();
        updateVehicleView();

        // The camera update runs before the queries. Their results arrive later through the
        // presenter callbacks and redraw again.
        moveCameraByMode(0);
        if (PrefUtils.getBoolean("user_login")) {
            if (PrefUtils.getLong("vid", 0L) > 0L) {
                mPresenter.queryVehicleInfo();
            }
            // After login, showHomeAddress sets the pending flag. Here the home marker is then
            // redrawn from prefs instead of querying home info again.
            if (mHomeFocusPending) {
                showHomeMarker();
            } else {
                mPresenter.queryHomeInfo();
            }
        } else {
            // Logging out resets the camera state to 0, so the next login frames the camera
            // automatically.
            mHomeFocusPending = false;
            mCameraState = 0;
        }
    }

    @OnClick({R.id.button_shop})
    void onShopClickListener() {
        if (ClickUtils.isFastClick(R.id.button_shop)) {
            return;
        }
        if (!PrefUtils.getBoolean("user_login")) {
            toast("请先进行登录");
            return;
        }

        // The page base comes from the elecvehicle.server system property when it is set, else
        // from the built-in default. The questionnaire query is added to it.
        Intent intent = new Intent();
        intent.setClass(mActivity, WebUrlActivity.class);
        intent.putExtra("url", System.getProperty("elecvehicle.server", "https://203.0.113.10:8083/app/") + "fetchQuestion?templateID=38");
        intent.putExtra("title", "问卷调查");
        startActivity(intent);
    }

    @OnClick({R.id.button_track})
    void onTraceListener() {
        if (ClickUtils.isFastClick(R.id.button_track)) {
            return;
        }
        if (!PrefUtils.getBoolean("user_login")) {
            toast(R.string.please_login);
            return;
        }

        if (PrefUtils.getLong("vid", 0L) == 0L) {
            toast(R.string.please_addvehicle);
            return;
        }
        Intent intent = new Intent(mActivity, CarTrackActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.button_trip})
    void onTripListener() {
        if (ClickUtils.isFastClick(R.id.button_trip)) {
            return;
        }
        if (!PrefUtils.getBoolean("user_login")) {
            toast(R.string.please_login);
            return;
        }

        if (PrefUtils.getLong("vid", 0L) == 0L) {
            toast(R.string.please_addvehicle);
            return;
        }
        Intent intent = new Intent(mActivity, TripListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btn_virtual_tours)
    void onVirtualTours() {
        mPresenter.login("13000000000", "PASSWORD_PLACEHOLDER");
    }

    /**
     * Presenter callback once home info is available. It is ignored when logged out, sets the
     * pending flag that onResume checks, and draws the home marker.
     */
    @Override
    public void showHomeAddress() {
        if (!PrefUtils.getBoolean("user_login")) {
            return;
        }

        mHomeFocusPending = true;
        showHomeMarker();
    }

    /**
     * Sends the city to the server only when it is non-empty and differs from the stored
     * veh_cityname. In virtual-tour mode it does nothing. The result is handled in
     * VehicleCityCallback.
     */
    private void setVehicleCity(String cityname) {
        if (PrefUtils.getBoolean("virtual_tours")) {
            return;
        }

        if (!PrefUtils.getString("veh_cityname").equals(cityname) && cityname.length() > 0) {
            YXProtocolAPI.setVehCity(PrefUtils.getLong("userid", 0L),
                    cityname, new VehicleCityCallback(this, cityname));
        }
    }

    /**
     * Moves the camera for mode 5 (vehicle focus), 6 (home focus) or 0 (automatic). Other values
     * only reload the home fields. Modes 5 and 6 move only when the needed position is positive,
     * and then set mCameraState to the mode.
     */
    final void moveCameraByMode(int mode) {
        mHomeLat = NumberUtils.parseDoubleOr(PrefUtils.getString("home_lat"), 0.0);
        mHomeLon = NumberUtils.parseDoubleOr(PrefUtils.getString("home_lon"), 0.0);
        if (mode == 5) {
            if (PrefUtils.getInt("vehicle_lon", 0) > 0 && PrefUtils.getInt("vehicle_lat", 0) > 0) {
                mVehiclePos = new LatLng(PrefUtils.getInt("vehicle_lat", 0) / 1000000.0, PrefUtils.getInt("vehicle_lon", 0) / 1000000.0);
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mVehiclePos, mZoomLevel));
                mCameraState = mode;
            }
        } else if (mode == 6) {
            if (mHomeLon > 0.0 && mHomeLat > 0.0) {
                moveCameraToHome();
                mCameraState = mode;
            }
        } else if (mode == 0) {
            // In mode 0, a targetState of 0 means the camera was already moved here: to (0,0) at
            // zoom 15 when logged out, or to the stored GPS point when there is no vehicle or
            // home.
            int targetState = 0;
            if (!PrefUtils.getBoolean("user_login")) {
                LatLng latLng = new LatLng(0.0, 0.0);
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
                mCameraState = targetState;
            } else if (PrefUtils.getInt("vehicle_lon", 0) > 0 && PrefUtils.getInt("vehicle_lat", 0) > 0) {
                // -1: both vehicle and home positions are known
                if (mHomeLat != 0.0 && mHomeLon != 0.0) {
                    targetState = -1;
                } else {
                    targetState = 1;
                }
            } else if (mHomeLat != 0.0 && mHomeLon != 0.0) {
                targetState = 2;
            } else {
                LatLng latLng = new LatLng((double) PrefUtils.getInt("gpslat", 0) * 1.0 / 1E6, (double) PrefUtils.getInt("gpslon", 0) * 1.0 / 1E6);
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, (float) this.mZoomLevel));
                mCameraState = targetState;
            }

            // States 1 and 2 move only when the camera is not already in that state, so repeated
            // refreshes keep the user's panning. For example, onResume with state 1 already set
            // leaves the camera alone.
            if (targetState != 0) {
                if (targetState == 1) {
                    if (targetState != mCameraState) {
                        mVehiclePos = new LatLng(PrefUtils.getInt("vehicle_lat", 0) / 1000000.0, PrefUtils.getInt("vehicle_lon", 0) / 1000000.0);
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mVehiclePos, mZoomLevel));
                        mCameraState = targetState;
                    }
                } else if (targetState == 2) {
                    if (targetState != mCameraState) {
                        moveCameraToHome();
                        mCameraState = targetState;
                    }
                } else {
                    // With both positions known, zoomByDistance runs when the vehicle is inside
                    // the home range or the camera is in state 0, 1, 2 or 4. Outside the range, a
                    // camera in state 3, 5 or 6 stays put, so a user's focus survives.
                    boolean insideHomeRange = calculateDistanceToHome() <= NumberUtils.parseDoubleOr(PrefUtils.getString("home_alarm_range"), 0.0) * 1000;
                    if (insideHomeRange || mCameraState == 0 || mCameraState == 1 || mCameraState == 2 || mCameraState == 4) {
                        zoomByDistance();
                    }
                }
            }
        }
    }

    /**
     * 逆地理编码查询
     */
    public void reverseGeocode(LatLonPoint latLonPoint) {
        // Asks for an address within 200 m of the point, with AMap coordinates. The result comes
        // asynchronously to onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        mGeocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    /**
     * The circle radius is the range pref in kilometres times 1000. For example, "0.3" gives a 300
     * m circle. The new circle is stored so showHomeMarker can remove it next time.
     */
    private void drawAlarmCircle(LatLng latLng) {
        double range = NumberUtils.parseDoubleOr(PrefUtils.getString("home_alarm_range"), 0.0) * 1000;  // meters
        mAlarmCircle = mMap.addCircle(new CircleOptions()
                .center(latLng)
                .radius(range)
                .fillColor(FILL_COLOR)
                .strokeColor(STROKE_COLOR)
                .strokeWidth(5));
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Copies the marker's title and snippet into the inflated view. A null value becomes an empty
     * string.
     */
    private void fillInfoWindow(Marker marker, View view) {
        String title = marker.getTitle();
        TextView titleUi = view.findViewById(R.id.title);
        if (title != null) {
            titleUi.setText(title);
        } else {
            titleUi.setText("");
        }
        String snippet = marker.getSnippet();
        TextView snippetUi = view
                .findViewById(R.id.snippet);
        if (snippet != null) {
            snippetUi.setText(snippet);
        } else {
            snippetUi.setText("");
        }
    }

}
