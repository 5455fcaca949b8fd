/*
 * Shows a vehicle's recorded track for a time range and can animate a car marker along it.
 * onCreate reads the range and the addresses from the intent, fills the info panel, and calls
 * loadHistoryTracks with the vehicle id from preferences. showHistoryTracks requests each
 * following page from the previous page's last time and hands every non-final page to a
 * RouteSimplifyTask; TrackPointHandler converts the points it receives and appends them to
 * routePoints. The final page waits in lastPagePoints until pendingPages reaches zero. It is then
 * appended, and showTrackInfo sets up the map once and draws the route. The replay button builds a
 * MovingPointOverlay over routePoints on first use, then toggles it between moving and stopped.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.ui.presenter.TraceReplyPresenter;
import com.zenvotec.elecvehicle.ui.trip.HistoryTracksView;
import com.zenvotec.enterprisevehicle.responsebean.GetHistoryTracksBean;
import com.zenvotec.enterprisevehicle.responsebean.Point;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import app.map.GeoPoint;
import app.util.AppInfoUtil;
import app.util.ClickUtils;
import app.util.CoordConverter;
import app.util.PrefUtils;
import app.util.TimeUtils;
import app.route.RouteSimplifyTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹回放界面
 */
public class TraceReplyActivity extends BaseMVPActivity implements HistoryTracksView {

    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.btn_replay)
    Button replayButton;
    @BindView(R.id.process_bar)
    SeekBar mSeekBar;
    @BindView(R.id.text_time)
    TextView mTimeTextView;
    @BindView(R.id.tv_start)
    TextView mStartTextView;
    @BindView(R.id.tv_end)
    TextView mEndTextView;
    @BindView(R.id.text_speed)
    TextView mSpeedTextView;
    @BindView(R.id.text_drivetime)
    TextView mDriveTextView;
    @BindView(R.id.tv_mile)
    TextView mMileTextView;

    /**
     * Created in initCarOverlay and destroyed in drawRoute, which also clears every other overlay
     * from the map.
     */
    private Marker carMarker = null;
    private AMap aMap;
    private String startTime;
    private String endTime;
    private String startAddress;
    private String endAddress;
    /**
     * Null until the first replay; after that it is built once and reused on every later play or
     * pause.
     */
    MovingPointOverlay moveOverlay;
    public TrackPointHandler trackHandler;
    /**
     * Read from the "type" extra, 0 when absent; TraceSelectTimeActivity passes 1.
     */
    private int replayType;
    private TraceReplyPresenter tracePresenter;
    /**
     * Points converted by CoordConverter, in the order they are appended; the handler,
     * appendLastPage, drawRoute and the moving overlay all share this list.
     */
    ArrayList<LatLng> routePoints = new ArrayList<LatLng>();
    int pointTotal;
    /**
     * An empty string means no GPS time is known yet; showTrackInfo checks the length of both
     * before using them.
     */
    private String firstGpsTime="";
    private String lastGpsTime="";
    /**
     * Holds only the most recently started task, because each page with more to follow replaces
     * it.
     */
    private RouteSimplifyTask parseTask;
    /** Pages handed to RouteSimplifyTask whose points are not yet appended to routePoints. */
    private int pendingPages;
    /** Final page, kept until every earlier page has been appended. */
    private ArrayList<Point> lastPagePoints;

    /**
     * Runs only once every page handed to RouteSimplifyTask has come back, so the final page lands
     * after those pages in routePoints. Clearing lastPagePoints first keeps the handler from
     * appending it a second time. Drawing happens only when routePoints is non-empty, because
     * drawRoute reads its first and last elements.
     */
    private void appendLastPage() {
        ArrayList<Point> points = lastPagePoints;
        lastPagePoints = null;
        for(int i=0; i<points.size(); i++) {
            Point point = points.get(i);
            GeoPoint geoPoint = CoordConverter.convert(point.getLat(), point.getLon());
            routePoints.add(new LatLng(geoPoint.getLat(), geoPoint.getLon()));
        }
        if (routePoints.size()>0) {
            showTrackInfo();
        }
    }

    // 绘制轨迹
    private void drawRoute() {

        // aMap.clear removes markers and lines from any earlier draw, so the route never appears
        // twice. With a single point, the start and end markers share one position.
        aMap.clear();
        if (carMarker != null) {
            carMarker.destroy();
        }

        aMap.addMarker(new MarkerOptions().position(routePoints.get(0)).title("起点").icon(
                BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.drawable.icon_map_start_3d))));
        if(routePoints.size() >= 1) {
            PolylineOptions options = new PolylineOptions().addAll(routePoints).color(Color.rgb(120, 160, 223)).width(AppInfoUtil.dpToPx(2f));
            aMap.addPolyline(options);
        }
        aMap.addMarker(new MarkerOptions().position(routePoints.get(routePoints.size() - 1)).title("终点").icon(
                BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.drawable.icon_map_end_3d))));

        LatLngBounds bounds;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for(int index = 0; index < routePoints.size(); index++) {
            builder.include(routePoints.get(index));
        }
        bounds = builder.build();
        // Fits the camera to the box around every route point, with 100 px of padding.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));

    }
    // 计算两点的航向角
    final float calcBearing(LatLng p1, LatLng p2) {
        // Returns 0 for a missing point; otherwise atan2 of the longitude gain over the latitude
        // drop, in degrees. For p1 (0,0) and p2 (0,1), x=0 and y=1 give 90; for p2 (1,0), x=-1 and
        // y=0 give 180.
        if(p1 == null || p2 == null)
            return 0f;
        double x = p1.latitude - p2.latitude;
        double y = p2.longitude - p1.longitude;
        return (float)(Math.atan2(y, x) / Math.PI * 180f);
    }

    // 初始化标题栏
    private void initTitleBar() {

        mTitle.setText("轨迹回放");
        mButtonLeft.setOnClickListener(new TraceReplyBackListener(this));

    }

    final void initCarOverlay() {

        // The 0.5/0.5 anchor centres the car icon on its position so it sits on the line while
        // moving.
        carMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_car))
                .anchor(0.5f, 0.5f));

        moveOverlay = new MovingPointOverlay(aMap,carMarker);

        LatLng startPoint = routePoints.get(0);

        // Finds the route index nearest the start point, puts the start point there, and gives the
        // overlay the points from that index to the end. subList is a view backed by routePoints,
        // not a copy.
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(routePoints, startPoint);
        routePoints.set(pair.first, startPoint);
        List<LatLng> subPoints = routePoints.subList(pair.first, routePoints.size());
        moveOverlay.setPoints(subPoints);
        // The whole replay lasts 10 seconds, however many points the route has.
        moveOverlay.setTotalDuration(10);
        moveOverlay.setMoveListener(new TraceMoveListener(this));


    }
    private void showTrackInfo() {

        // Only type 1 with both GPS times known takes its time and duration from the first and
        // last points. For strings shaped yyyy-MM-dd HH:mm:ss, dropping the last 3 characters
        // removes :ss, and characters 11–16 of the last time give HH:mm, so the result reads
        // yyyy/MM/dd HH:mm-HH:mm.
        if(replayType==1&&firstGpsTime.length()>0&&lastGpsTime.length()>0){
            String timeStr = firstGpsTime.replace("-", "/").substring(0, firstGpsTime.length() - 3)+"-"+lastGpsTime.substring(11,16);
            mTimeTextView.setText(timeStr);

            long first = TimeUtils.toMillis(firstGpsTime);
            long last = TimeUtils.toMillis(lastGpsTime);
            // Whole seconds are split into h:m:s. For example, 3930 s gives 3930/3600 = 1 h,
            // (3930/60)%60 = 5 min and 330%60 = 30 s, shown as 时长:01:05:30.
            long duration = (last-first)/1000;
            long minute = (duration / 60) % 60;
            long hour = duration / 3600;
            long second = (duration % 3600) % 60;
            String driveStr = String.format("%02d",hour) + ":" + String.format("%02d",minute) + ":" + String.format("%02d",second);
            mDriveTextView.setText("时长:" + driveStr);
        }

        // The map is fetched and set up only on the first call, so setupMap sizes the seek bar
        // from the point count at that moment.
        if (aMap == null) {
            // 初始化地图
            aMap = mapView.getMap();
            if (aMap != null) {
                setupMap();
            }
        }

        drawRoute();
    }

    // 初始化信息面板
    private void initInfoPanel() {

        // Type 0 shows the trip's addresses and the speed extra. Any other type shows
        // placeholders, and for type 1 showTrackInfo later replaces the time and duration.
        if (replayType==0) {
            // A 19-character start time becomes yyyy/MM/dd    HH:mm-HH:mm, with four spaces
            // between date and time; shorter strings are joined as given.
            if (startTime.length() >= 19) {
                String timeStr = startTime.replace("-", "/").substring(0, startTime.length() - 3).replace(" ", "    ")+"-"
                        + endTime.substring(11, 16);
                mTimeTextView.setText(timeStr);
            } else {
                String str = startTime + "-" + endTime;
                mTimeTextView.setText(str);
            }
            mStartTextView.setText(startAddress);
            mEndTextView.setText(endAddress);

            String speedStr = getIntent().getStringExtra("speed");
            mSpeedTextView.setText(speedStr + "km/h");

        } else {
            String timeStr = startTime.replace("-", "/").substring(0, startTime.length() - 3) + "-"
                    +endTime.substring(11, 16);
            mTimeTextView.setText(timeStr);
            mSpeedTextView.setText("-");
            mMileTextView.setText("-");

        }

        // The "time" extra is in seconds and defaults to 0. TraceSelectTimeActivity passes none,
        // so type 1 shows 00:00:00 until showTrackInfo runs.
        int duration = getIntent().getIntExtra("time", 0);
        int minute = (duration / 60) % 60;
        int hour = duration / 3600;
        int second = (duration % 3600) % 60;
        String str = String.format("%02d",hour) + ":" + String.format("%02d",minute) + ":" + String.format("%02d",second);
        mDriveTextView.setText(str);
        mSeekBar.setEnabled(true);
        mSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_horizontal));
        mSeekBar.setOnSeekBarChangeListener(new TraceReplySeekBarListener(this));

    }


    // 初始化地图
    private void setupMap() {

        aMap.getUiSettings().setZoomControlsEnabled(false);

        // Max and progress both equal the point count, so the bar starts full.
        pointTotal = routePoints.size();
        mSeekBar.setMax(pointTotal);

        mSeekBar.setProgress(pointTotal);

        aMap.setMapType(AMap.MAP_TYPE_NORMAL);

    }


    @OnClick(R.id.btn_replay)
    void btn_replay_click(View view){

        // Play or pause is chosen by the button text: 回放 starts the replay and any other text
        // stops it. The text is set to 暂停 only once moveOverlay exists.
        if (ClickUtils.isFastClick(R.id.btn_replay)) {
            return;
        }
        // Without a map, no route has been drawn yet.
        if (aMap == null)
            return;

        String batchPlayText = replayButton.getText().toString().trim();
        if(batchPlayText.equals("回放")) {

            if(routePoints != null && routePoints.size() > 0) {
                if (moveOverlay == null) {
                    initCarOverlay();
                }

                // The seek bar is locked while the car is moving.
                mSeekBar.setEnabled(false);

                moveOverlay.startSmoothMove();
                replayButton.setText("暂停");
            }
        } else {
            replayButton.setText("回放");
            moveOverlay.stopMove();

        }

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.oil_manage_trace_replay_activity);
        ButterKnife.bind(this);

        Intent intent = getIntent();

        startTime = intent.getStringExtra("extraStartTime");
        endTime = intent.getStringExtra("extraEndTime");

        startAddress = intent.getStringExtra("extraStartAddress");
        endAddress = intent.getStringExtra("extraEndAddress");

        if (startAddress == null) {
            startAddress = "";
        }

        if (endAddress == null) {
            endAddress = "";
        }

        replayType = getIntent().getIntExtra("type", 0);

        // MapView needs the activity's lifecycle calls; onPause, onResume and onDestroy forward
        // the rest.
        mapView.onCreate(bundle);

        initTitleBar();
        initInfoPanel();

        tracePresenter = new TraceReplyPresenter(this);
        long vid = PrefUtils.getLong("vid", 0L);
        // Starts paging: each showHistoryTracks call requests the next page until the bean reports
        // no more.
        tracePresenter.loadHistoryTracks(vid,startTime,endTime,0,2000);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Cancels only the latest RouteSimplifyTask, and stops moveOverlay if a replay was ever
        // built.
        if (parseTask != null)
            parseTask.cancel(true);
        if (moveOverlay != null){
            moveOverlay.stopMove();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * Handles messages whose what is 0 and whose obj is a List<Point>, on the looper of the thread
     * that created it. The points are converted and appended, then pendingPages drops by one. Once
     * that count reaches zero and the final page has already arrived, the final page is appended
     * and drawn.
     */
    private class TrackPointHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0) {
                List<Point> points = (List<Point>) msg.obj;
                for(int i=0; i<points.size(); i++) {
                    Point point=points.get(i);
                    GeoPoint geoPoint = CoordConverter.convert(point.getLat(), point.getLon());
                    routePoints.add(new LatLng(geoPoint.getLat(), geoPoint.getLon()));
                }
                pendingPages--;
                if (pendingPages == 0 && lastPagePoints != null) {
                    appendLastPage();
                }
            }
        }
    }

    @Override
    public void showHistoryTracks(GetHistoryTracksBean bean) {

        // Runs once per page. An empty page shows a toast, and the first page with points fixes
        // firstGpsTime.
        ArrayList<Point> points = bean.getItemList();

        if (points.size()==0){
            toast("没有轨迹点数据");
        }
        if (firstGpsTime.length()==0&&points.size()>0){
            firstGpsTime=points.get(0).getGpsTime();
        }

        if (bean.isHasMore()){//还有
            // With more pages to come, this page goes to a new task with a new handler,
            // pendingPages counts it, and the next request starts from the page's last time.
            trackHandler=new TrackPointHandler();
            parseTask = new RouteSimplifyTask(this, trackHandler, points);
            parseTask.execute();
            pendingPages++;

            startTime=bean.getLastTime();
            long vid = PrefUtils.getLong("vid", 0L);
            tracePresenter.loadHistoryTracks(vid,startTime,endTime,0,2000);

        }else {//没有了
            // Final page: the loading dialog closes, and lastGpsTime comes from the page's last
            // point. The page is appended at once only if no earlier page is pending. An empty
            // final page still reaches appendLastPage, which draws only if earlier pages added
            // points.
            dismissLoadingDialog();
            if (points.size()>0) {
                if (firstGpsTime.length() == 0) {
                    firstGpsTime = points.get(0).getGpsTime();
                }
                lastGpsTime = points.get(points.size() - 1).getGpsTime();
            }
            lastPagePoints = points;
            if (pendingPages == 0) {
                appendLastPage();
            }
        }
    }

    @Override
    protected BasePresenter bindPresenter() {
        // Returns the presenter built in onCreate, or null if called before onCreate assigns it.
        return tracePresenter;
    }


}
