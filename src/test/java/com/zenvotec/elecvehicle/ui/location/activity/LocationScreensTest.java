/*
 * Drives the location tab's activities, its LocationNewFragment and two presenters under
 * Robolectric against the server started by ServerSupport. It logs in through YXProtocolAPI and
 * writes the session keys to PrefUtils before building each screen. Asynchronous replies are
 * awaited by idling the main looper until a condition holds, and clicks wait out a second first.
 * Presenter callbacks are recorded through a dynamic proxy, and the picker dialog is set by
 * turning its NumberPickers. setUp clears the preferences so no test sees another's login or
 * vehicle. Map positions are compared after CoordConverter.convert, because the screens show
 * converted points.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.map.GeoPoint;
import app.util.CoordConverter;
import app.util.NumberUtils;
import app.util.PrefUtils;
import app.util.TimeUtils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.StreetNumber;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.litepal.FormMapFavour;
import com.zenvotec.elecvehicle.litepal.FormMapFavourDao;
import com.zenvotec.elecvehicle.litepal.FormVehUserInfo;
import com.zenvotec.elecvehicle.litepal.FormVehicleDao;
import com.zenvotec.elecvehicle.ui.MainTabFragementActivity;
import com.zenvotec.elecvehicle.ui.MainTabVirtualFragementActivity;
import com.zenvotec.elecvehicle.ui.login.activity.LoginActivity;
import com.zenvotec.elecvehicle.ui.main.activity.UpdateVersionActivity;
import com.zenvotec.elecvehicle.ui.mine.activity.WebUrlActivity;
import com.zenvotec.elecvehicle.ui.mine.view.zbar.CaptureActivity;
import com.zenvotec.elecvehicle.ui.mvp.presenter.TripPresenter;
import com.zenvotec.elecvehicle.ui.presenter.LocationPresenter;
import com.zenvotec.elecvehicle.ui.trip.TripControlView;
import com.zenvotec.elecvehicle.ui.trip.TripView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetHistoryTracksBean;
import com.zenvotec.enterprisevehicle.responsebean.GetHomeAddressBean;
import com.zenvotec.enterprisevehicle.responsebean.GetPageTripBean;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;
import com.zenvotec.enterprisevehicle.responsebean.Point;
import com.zenvotec.enterprisevehicle.responsebean.TripDataBean;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ServerSupport;
import standin.ServerSupport.Reply;
import standin.StandInServer;

/**
 * The location tab's screens against the stand-in server (vehicle 1003 of 13912345678: tracks
 * yesterday 18:00-18:10 and today 07:40-07:45, trips the three days before and today).
 */
@RunWith(RobolectricTestRunner.class)
public class LocationScreensTest {

    /**
     * Computed once per test instance; expected texts and times are built from it, so they follow
     * the current date.
     */
    private final LocalDate yesterday = LocalDate.now().minusDays(1);
    private Application app;

    @Before
    public void setUp() throws Exception {
        // ServerSupport.start returns the application. Clearing PrefsSys drops the login, vid and
        // position keys a previous test wrote, which would otherwise change what the screens show.
        app = (Application) ServerSupport.start();
        app.getSharedPreferences("PrefsSys", 0).edit().clear().commit();
    }

    /**
     * Asserts rc 0 and then writes the keys the screens read for a logged-in user. vid comes from
     * the caller rather than the reply. Returns the uid for later server queries.
     */
    private long login(String mobile, String password, long vid) throws InterruptedException {
        Reply<LoginAckBean> reply = new Reply<>();
        YXProtocolAPI.login(mobile, password, reply);
        assertEquals(0, reply.await().getRc());
        PrefUtils.putBoolean("user_login", true);
        PrefUtils.putLong("userid", reply.bean.getUid());
        PrefUtils.putString("usermobile", mobile);
        PrefUtils.putLong("vid", vid);
        return reply.bean.getUid();
    }

    /** Clicks after a second, so that no click guard takes it for a repeat. */
    private static void click(View view) {
        // Idling a full second of looper time also runs delayed messages that are due before the
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first walk that adds the view before its children; non-group views end the recursion.
     */
    private static void views(View view, List<View> out) {
        out.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            views(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Turns the wheels of the shown time picker to the values and presses 确定. */
    private static void pick(FragmentActivity activity, int... values) {
        // Idling first lets the dialog fragment tagged "all" build its view before the walk.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> all = new ArrayList<>();
        views(((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("all")).getView(), all);
        int wheel = 0;
        View sure = null;
        for (View view : all) {
            if (view instanceof NumberPicker) {
                NumberPicker picker = (NumberPicker) view;
                // Wheels take values in layout order. The max is raised when needed so setValue is
                // not clamped, e.g. day 31 on a wheel whose max is 30.
                picker.setMaxValue(Math.max(picker.getMaxValue(), values[wheel]));
                picker.setValue(values[wheel++]);
            } else if (view instanceof TextView && "确定".contentEquals(((TextView) view).getText())) {
                sure = view;
            }
        }
        // The 确定 view is found by its text, not by id.
        sure.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int[] at(LocalDate day, int hour, int minute) {
        // Five values in the picker's wheel order: year, month, day, hour, minute.
        return new int[]{day.getYear(), day.getMonthValue(), day.getDayOfMonth(), hour, minute};
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Only the latest toast is compared, so a matching toast followed by another one does not
     * count.
     */
    private static boolean toasted(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    private static boolean has(List<LatLng> points, double wgsLat, double wgsLon) {
        // The WGS-84 point is converted as the screens do, and a route point matches when both
        // coordinates lie within 1e-6 degrees.
        GeoPoint map = CoordConverter.convert(wgsLat, wgsLon);
        for (LatLng p : points) {
            if (Math.abs(p.latitude - map.getLat()) < 1e-6 && Math.abs(p.longitude - map.getLon()) < 1e-6) {
                return true;
            }
        }
        return false;
    }

    /** A view whose calls are kept as {method name, arguments...}. */
    @SuppressWarnings("unchecked")
    private static <T> T view(Class<T> type, List<Object[]> calls) {
        // Each call is recorded as its method name followed by its arguments, with none when args
        // is null. Every call returns null, so the presenter talks to a view that does nothing.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            List<Object> call = new ArrayList<>(Arrays.asList(method.getName()));
            call.addAll(args == null ? new ArrayList<>() : Arrays.asList(args));
            calls.add(call.toArray());
            return null;
        });
    }

    private static boolean called(List<Object[]> calls, String method) {
        // Only the method name is compared; arguments are ignored.
        return calls.stream().anyMatch(c -> c[0].equals(method));
    }

    private static Intent next(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so a second call waits for another
        // start.
        ServerSupport.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void carTrackShowsTheVehicleAndAsksForItsTrackEvery15Seconds() throws Exception {
        login("13912345678", "123456", 1003L);
        // The vehicle position is stored as the converted point scaled by 1E6 to an int, and the
        // phone's GPS as 22.54, 113.94 in the same scale. The distance text below is computed from
        // these two points.
        GeoPoint car = CoordConverter.convert(22.5330, 113.9300);
        PrefUtils.putInt("vehicle_lat", (int) (car.getLat() * 1E6));
        PrefUtils.putInt("vehicle_lon", (int) (car.getLon() * 1E6));
        // Starting from an empty last time lets the test see when the screen has written the
        // vehicle's fresh time.
        PrefUtils.putString("vehicle_last_time", "");
        PrefUtils.putInt("gpsstatus", 1);
        PrefUtils.putInt("gpslat", 22540000);
        PrefUtils.putInt("gpslon", 113940000);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        CarTrackActivity activity = Robolectric.buildActivity(CarTrackActivity.class).setup().get();
        assertEquals("车辆追踪", text(activity.mTitle));
        ServerSupport.idleUntil(() -> !PrefUtils.getString("vehicle_last_time").isEmpty());
        // Reads the position back from preferences, because the screen may have replaced it with
        // the server's one while it set the time.
        float meters = AMapUtils.calculateLineDistance(new LatLng(PrefUtils.getInt("vehicle_lat", 0) / 1E6,
                PrefUtils.getInt("vehicle_lon", 0) / 1E6), new LatLng(22.54, 113.94));
        assertEquals("车辆与您的直线距离为" + NumberUtils.formatDistance(meters), text(activity.mTextViewDistance));
        // the track is asked from now on (or from the vehicle's last time when that is recent)
        String from = activity.trackTime;
        assertTrue(from, from.startsWith(TimeUtils.getToday()));

        // Fifteen seconds of looper time make the screen ask again; the new start must be the
        // previous one plus 15000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        ServerSupport.idleUntil(() -> !activity.trackTime.equals(from));
        assertEquals(TimeUtils.addMillis(from, 15000L), activity.trackTime);

        click(activity.findViewById(R.id.button_trace));
        assertEquals(TraceSelectTimeActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void traceSelectionKeepsToOneDayAndOpensTheReplayWhenThereArePoints() throws Exception {
        login("13912345678", "123456", 1003L);
        TraceSelectTimeActivity activity = Robolectric.buildActivity(TraceSelectTimeActivity.class).setup().get();
        // The start field opens at midnight today.
        assertEquals(TimeUtils.getToday() + " 00:00:00", text(activity.mTvStartTime));
        View query = activity.findViewById(R.id.button_query);
        // Two days ago, so moving the end to yesterday can go past the one-day limit.
        LocalDate before = yesterday.minusDays(1);

        // Picking a start also moves the end to 23:59:59 of the same day.
        click(activity.mTvStartTime);
        pick(activity, at(before, 8, 0));
        assertEquals(before + " 08:00:00", text(activity.mTvStartTime));
        assertEquals(before + " 23:59:59", text(activity.mTvEndTime));
        click(activity.mTvEndTime);
        // An end of 07:00 is before the 08:00 start on the same day, so the query is refused.
        pick(activity, at(before, 7, 0));
        click(query);
        assertTrue(toasted("开始时间不能晚于或等于结束时间"));
        click(activity.mTvEndTime);
        // Yesterday 08:01 is one day and one minute after the start, which exceeds the limit.
        pick(activity, at(yesterday, 8, 1));
        click(query);
        assertTrue(toasted("时间间隔不能超过一天"));
        // exactly one day is allowed; the vehicle has no points then
        click(activity.mTvEndTime);
        pick(activity, at(yesterday, 8, 0));
        click(query);
        // No points come back, so only the toast appears and no activity is started.
        ServerSupport.idleUntil(() -> toasted("没有轨迹点数据"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(activity.mTvStartTime);
        // Yesterday's midnight resets the end to yesterday 23:59:59, a range holding the
        // 18:00-18:10 track. The replay therefore starts with type 1 and both times.
        pick(activity, at(yesterday, 0, 0));
        click(query);
        Intent replay = next(activity);
        assertEquals(TraceReplyActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals(1, replay.getIntExtra("type", 0));
        assertEquals(yesterday + " 00:00:00", replay.getStringExtra("extraStartTime"));
        assertEquals(yesterday + " 23:59:59", replay.getStringExtra("extraEndTime"));
    }

    private TraceReplyActivity replay(String start, String end) {
        // Builds the same intent the selection screen sends: type 1, and yesterday's date joined
        // to the given HH:mm:ss times.
        Intent intent = new Intent(app, TraceReplyActivity.class).putExtra("type", 1)
                .putExtra("extraStartTime", yesterday + " " + start).putExtra("extraEndTime", yesterday + " " + end);
        return Robolectric.buildActivity(TraceReplyActivity.class, intent).setup().get();
    }

    @Test
    public void traceReplyDrawsTheRouteScrubsAndReplays() throws Exception {
        login("13912345678", "123456", 1003L);
        TraceReplyActivity activity = replay("00:00:00", "23:59:59");
        // The seek bar's max reaching 3 shows the track reply has been drawn; it matches the three
        // route points.
        ServerSupport.idleUntil(() -> activity.mSeekBar.getMax() == 3);
        assertEquals(3, activity.routePoints.size());
        // Date slashes and the start-end minutes give the time text; 18:00 to 18:10 is a duration
        // of 00:10:00.
        assertEquals(yesterday.toString().replace("-", "/") + " 18:00-18:10", text(activity.mTimeTextView));
        assertEquals("时长:00:10:00", text(activity.mDriveTextView));
        assertEquals("-", text(activity.mMileTextView));

        // Calling the listener as a user drag to position 1 puts the car marker on route point 1.
        shadowOf(activity.mSeekBar).getOnSeekBarChangeListener().onProgressChanged(activity.mSeekBar, 1, true);
        LatLng car = activity.moveOverlay.getPosition();
        assertEquals(activity.routePoints.get(1).latitude, car.latitude, 1e-6);
        assertEquals(activity.routePoints.get(1).longitude, car.longitude, 1e-6);

        // While replaying, the button reads 暂停 and the seek bar is disabled; a second click turns
        // the button back to 回放.
        click(activity.replayButton);
        assertEquals("暂停", text(activity.replayButton));
        assertFalse(activity.mSeekBar.isEnabled());
        click(activity.replayButton);
        assertEquals("回放", text(activity.replayButton));
    }

    @Test
    public void traceReplyAsksForTheNextPageFromTheLastTimeAndSimplifiesTheEarlierOne() throws Exception {
        login("13912345678", "123456", 1003L);
        // From 18:11 the range holds no points, so the toast comes and the route is empty before a
        // page is handed in.
        TraceReplyActivity activity = replay("18:11:00", "23:59:59");
        ServerSupport.idleUntil(() -> toasted("没有轨迹点数据"));
        // A hand-made first page: three points on one meridian, hasMore set and a last time of
        // 18:05. The screen must ask for the next page from that time.
        GetHistoryTracksBean first = new GetHistoryTracksBean();
        ArrayList<Point> points = new ArrayList<>();
        for (double lat : new double[]{22.50, 22.51, 22.52}) {
            Point point = new Point();
            point.setLat(lat);
            point.setLon(113.90);
            point.setGpsTime(yesterday + " 17:00:00");
            points.add(point);
        }
        first.setItemList(points);
        first.setHasMore(true);
        first.setLastTime(yesterday + " 18:05:00");

        activity.showHistoryTracks(first);
        // Four points expected: two from the simplified first page and two from the next page.
        ServerSupport.idleUntil(() -> activity.routePoints.size() == 4);
        // one meridian: the middle point is dropped; the next page holds 18:05 and 18:10
        assertTrue(has(activity.routePoints, 22.50, 113.90));
        assertFalse(has(activity.routePoints, 22.51, 113.90));
        assertTrue(has(activity.routePoints, 22.52, 113.90));
        assertTrue(has(activity.routePoints, 22.5305, 113.9268));
        assertTrue(has(activity.routePoints, 22.5318, 113.9285));
    }

    private static void drag(View view, float dy) {
        // A vertical drag of dy pixels within 30 ms: down, a small first move, the full move, then
        // up. A downward drag starts at y 100 and an upward one at 400, so both stay inside the
        // view.
        long now = SystemClock.uptimeMillis();
        float y = dy > 0 ? 100 : 400;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 50, y + dy / 6, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 50, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, 50, y + dy, 0));
    }

    @Test
    public void tripListShowsThePagesNewestFirstRefreshesAndOpensATrace() throws Exception {
        login("13912345678", "123456", 1003L);
        TripListActivity activity = Robolectric.buildActivity(TripListActivity.class).setup().get();
        // The first page must hold at least three trips, newest start first, and report no further
        // page.
        ServerSupport.idleUntil(() -> activity.pageTrips.size() > 0);
        int rows = activity.pageTrips.size();
        assertTrue(rows >= 3);
        assertEquals(rows, activity.mZlistview.getAdapter().getCount());
        assertTrue(activity.pageTrips.get(0).getStartTime().compareTo(activity.pageTrips.get(1).getStartTime()) > 0);
        assertFalse(activity.hasMore);

        // pulled down it asks for newer trips; none come, and the list stays
        drag(activity.mRefreshLayout, 300);
        // The released pull puts the screen in pageMode. The refresh is over once the list's
        // translation is back to 0.
        assertTrue(activity.pageMode);
        ServerSupport.idleUntil(() -> activity.mZlistview.getTranslationY() == 0);
        assertEquals(rows, activity.pageTrips.size());
        assertEquals(View.VISIBLE, activity.mZlistview.getVisibility());
        assertEquals(View.GONE, activity.rlytNoMessage.getVisibility());

        TripDataBean newest = activity.pageTrips.get(0);
        // Clicking row 0 hands the newest trip's start time, driving time and average speed to the
        // replay.
        shadowOf(activity.mZlistview).performItemClick(0);
        Intent replay = next(activity);
        assertEquals(TraceReplyActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals(newest.getStartTime(), replay.getStringExtra("extraStartTime"));
        assertEquals(newest.getDrivingTime(), replay.getIntExtra("time", 0));
        assertEquals(newest.getAvgSpeed(), replay.getStringExtra("speed"));
    }

    @Test
    public void tripDayViewSumsThePickedDayAndOpensItsTrace() throws Exception {
        login("13912345678", "123456", 1003L);
        TripListActivity activity = Robolectric.buildActivity(TripListActivity.class).setup().get();
        // The right button switches to the day view, titled with today's date. mButtonRight stays
        // disabled until a day with trips is shown.
        click(activity.mBtnRight);
        assertEquals(TimeUtils.getCurrentDate(), text(activity.mTextTitle));
        assertEquals(View.VISIBLE, activity.mRCRelativeLayout.getVisibility());
        assertFalse(activity.mButtonRight.isEnabled());

        click(activity.mTextTitle);
        // The title opens a date picker with three wheels: year, month and day.
        pick(activity, yesterday.getYear(), yesterday.getMonthValue(), yesterday.getDayOfMonth());
        assertEquals(yesterday.toString(), text(activity.mTextTitle));
        // Yesterday's single trip: 2.1 km in 600 s is 2.1 / (1/6 h) = 12.6 km/h, shown with
        // 0:10:00.
        ServerSupport.idleUntil(() -> "2.1".equals(text(activity.mTvTotalMile)));
        assertEquals("0:10:00", text(activity.mTvDriveTime));
        assertEquals("12.6", text(activity.mTvAvgSpeed));
        assertTrue(activity.mButtonRight.isEnabled());
        assertEquals(1, activity.mListview.getAdapter().getCount());

        // The day's only row opens its replay with yesterday's 18:00 start and the trip's end
        // address.
        shadowOf(activity.mListview).performItemClick(0);
        Intent replay = next(activity);
        assertEquals(yesterday + " 18:00:00", replay.getStringExtra("extraStartTime"));
        assertEquals("南山", replay.getStringExtra("extraEndAddress"));
    }

    private static List<String> ids(List<TripDataBean> trips) {
        // Trip ids in list order, for comparing against the server's T1003-n ids.
        List<String> ids = new ArrayList<>();
        trips.forEach(t -> ids.add(t.getTripId()));
        return ids;
    }

    @Test
    public void tripPagesAppendUntilNoMoreAndNewerTripsGoInFront() throws Exception {
        login("13912345678", "123456", 1003L);
        // A CopyOnWriteArrayList lets the test poll the calls while callbacks add to them.
        List<Object[]> calls = new CopyOnWriteArrayList<>();
        TripPresenter presenter = new TripPresenter(view(TripView.class, calls));
        ArrayList<TripDataBean> trips = new ArrayList<>();
        // The end lies 86400000 ms (a day) ahead, so every trip, today's included, falls before
        // it.
        String end = TimeUtils.formatTime(System.currentTimeMillis() + 86400000L);

        // With the fourth argument true, the list is cleared first. Page 0 of size 2 gives T1003-4
        // and T1003-3, and the callback receives the reply and this same list object.
        presenter.getPageTrips(trips, false, 1003L, true, null, end, 0, 2);
        ServerSupport.idleUntil(() -> calls.size() == 1);
        assertTrue(((GetPageTripBean) calls.get(0)[1]).isHasMore());
        assertSame(trips, calls.get(0)[2]);
        assertEquals(Arrays.asList("T1003-4", "T1003-3"), ids(trips));
        // Page 1 with the fourth argument false appends T1003-2 and T1003-1, and the reply reports
        // no more pages.
        presenter.getPageTrips(trips, false, 1003L, false, null, end, 1, 2);
        ServerSupport.idleUntil(() -> calls.size() == 2);
        assertFalse(((GetPageTripBean) calls.get(1)[1]).isHasMore());
        assertEquals(Arrays.asList("T1003-4", "T1003-3", "T1003-2", "T1003-1"), ids(trips));

        // Page 1 with the fourth argument true replaces the list with just that page.
        presenter.getPageTrips(trips, false, 1003L, true, null, end, 1, 2);
        ServerSupport.idleUntil(() -> calls.size() == 3);
        assertEquals(Arrays.asList("T1003-2", "T1003-1"), ids(trips));
        // One second after the newest start still in the list. Asking from there with the second
        // argument true puts the two newer trips in front.
        String newer = TimeUtils.formatWithOffset(TimeUtils.timeToMillis(trips.get(0).getStartTime()), 1000L);
        presenter.getPageTrips(trips, true, 1003L, false, newer, end, 0, 20);
        ServerSupport.idleUntil(() -> calls.size() == 4);
        assertEquals(Arrays.asList("T1003-4", "T1003-3", "T1003-2", "T1003-1"), ids(trips));
    }

    @Test
    public void rideCountShowsDaysWeeksAndMonthsAndTheTappedBar() throws Exception {
        login("13912345678", "123456", 1003L);
        RideCountActivity activity = Robolectric.buildActivity(RideCountActivity.class).setup().get();
        assertEquals("骑行统计", text(activity.mTitle));
        // A non-null dataList marks the statistics as loaded. The totals are 11.0 km over 4 days,
        // and the day chart has 20 bars.
        ServerSupport.idleUntil(() -> activity.dataList != null);
        assertEquals("11.0", text(activity.mTvAccountDistance));
        assertEquals("4", text(activity.mTvDayNum));
        assertEquals(20, activity.mBarchartDay.getData().getEntryCount());
        // the chart opens on the newest six bars, 14 to 19
        assertEquals(14f, activity.mBarchartDay.getLowestVisibleX(), 0.5f);
        assertEquals(19f, activity.mBarchartDay.getHighestVisibleX(), 0.5f);
        // today: one trip of 0.6 km in 300 s, 7.2 km/h
        assertEquals(LocalDate.now().toString(), text(activity.mTvDate));
        assertEquals("0.6", text(activity.mTvRideDistance));
        assertEquals("7.2", text(activity.mTvHighestSpeed));
        assertEquals("05", text(activity.mTvRideTimeMinu));
        assertEquals("7.5", text(activity.mTvAverSpeed));

        // The chart is drawn once into an offscreen bitmap of its own size before the tap is
        // dispatched.
        activity.mBarchartDay.draw(new Canvas(Bitmap.createBitmap(activity.mBarchartDay.getWidth(),
                activity.mBarchartDay.getHeight(), Bitmap.Config.ARGB_8888)));
        long now = SystemClock.uptimeMillis();
        float x = activity.mBarchartDay.getWidth() / 2f;
        float y = activity.mBarchartDay.getHeight() / 2f;
        // A tap at the chart's centre must select a bar other than the first, and the date text
        // follows that bar's entry.
        activity.mBarchartDay.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.mBarchartDay.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(activity.dayIndex > 0);
        assertEquals(activity.dataList.get(activity.dayIndex).getDate(), text(activity.mTvDate));

        // The week view hides the day chart and dates this Monday-to-Sunday week as MM-dd~MM-dd.
        // The month view shows the first day of this month.
        click(activity.mTvWeek);
        ServerSupport.idleUntil(() -> activity.mBarchartWeek.getData() != null);
        assertEquals(View.GONE, activity.mBarchartDay.getVisibility());
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        DateTimeFormatter md = DateTimeFormatter.ofPattern("MM-dd");
        assertEquals(monday.format(md) + "~" + monday.plusDays(6).format(md), text(activity.mTvDate));
        click(activity.mTvMonth);
        ServerSupport.idleUntil(() -> activity.mBarchartMonth.getData() != null);
        assertEquals(LocalDate.now().withDayOfMonth(1).toString(), text(activity.mTvDate));
    }

    @Test
    public void poiSearchListsFavouritesSearchesThroughTheSdkAndReturnsThePick() throws Exception {
        // The one saved favourite is the list's only row when the screen opens.
        FormMapFavour favour = new FormMapFavour();
        favour.setAddress("深圳湾公园");
        favour.setSnippet("南山区");
        favour.setLat(22.52);
        favour.setLon(113.95);
        FormMapFavourDao.getInstance().saveFavour(favour);
        // gpsstatus 0 makes the my-position button answer with the failed-location toast.
        PrefUtils.putInt("gpsstatus", 0);
        POISearchResultActivity activity = Robolectric.buildActivity(POISearchResultActivity.class).setup().get();
        assertEquals(1, activity.mListView.getAdapter().getCount());
        click(activity.mTextMyPos);
        assertTrue(toasted("定位失败，请检查定位权限是否开启"));

        // the search service is out of reach here: the screen shows what the SDK answers
        activity.mEditkeyword.setText("科技园");
        assertEquals(View.VISIBLE, activity.mClearBtn.getVisibility());
        ServerSupport.idleUntil(() -> toasted("抱歉，未找到结果"));
        // Clearing the keyword returns the list to the favourites.
        click(activity.mClearBtn);
        assertEquals("", activity.mEditkeyword.getText().toString());
        assertEquals(1, activity.mListView.getAdapter().getCount());

        // Picking row 0 finishes with RESULT_OK and a PoiItem built from the favourite's address
        // and coordinates.
        shadowOf(activity.mListView).performItemClick(0);
        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        PoiItem picked = shadow.getResultIntent().getParcelableExtra("PoiInfo");
        assertEquals("深圳湾公园", picked.getAdName());
        assertEquals(22.52, picked.getLatLonPoint().getLatitude(), 1e-9);
    }

    @Test
    public void settingHomeSavesThePickedPlaceAndRangeToTheServerAndThePreferences() throws Exception {
        // A fresh number for each run: %04d pads the nanoTime remainder, so 42 becomes 0042 after
        // the seven-digit prefix.
        String mobile = "1360000" + String.format("%04d", System.nanoTime() % 10000);
        Reply<BaseAckBean> sms = new Reply<>();
        YXProtocolAPI.sendSms(mobile, (byte) 1, sms);
        sms.await();
        Reply<BaseAckBean> registered = new Reply<>();
        // Registration needs the code issued for this number by the sendSms request, read back
        // through smsCode.
        YXProtocolAPI.userReg(mobile, "secret1", StandInServer.smsCode(mobile), "REGISTER_KEY_PLACEHOLDER", registered);
        assertEquals(0, registered.await().getRc());
        // vid 0, because the new user has no vehicle.
        long uid = login(mobile, "secret1", 0L);

        SettingHomeActivity activity = Robolectric.buildActivity(SettingHomeActivity.class).setup().get();
        assertEquals("家地址设置", text(activity.mTitle));
        View submit = activity.findViewById(R.id.button_submit);
        click(submit);
        // Submitting before a place is chosen is refused.
        assertTrue(toasted("请选择家的位置"));

        click(activity.mTextAddress);
        // The address field opens the POI search for a result, and the test answers it with a
        // PoiItem at 22.5405, 113.9436.
        ShadowActivity.IntentForResult search = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(POISearchResultActivity.class.getName(), search.intent.getComponent().getClassName());
        PoiItem place = new PoiItem("", new LatLonPoint(22.5405, 113.9436), "科技园", "");
        place.setAdName("科技园");
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra("PoiInfo", place));
        assertEquals("科技园", text(activity.mTextAddress));

        click(activity.mTextChooseScale);
        // Item index 3 of the range list is 1000 m, stored as 1.0 in kilometres.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(3);
        assertEquals("1000米", text(activity.mTextChooseScale));
        click(submit);
        // The screen finishes only after the server has answered the save.
        ServerSupport.idleUntil(activity::isFinishing);
        assertTrue(toasted("设置成功"));
        assertEquals("1.0", PrefUtils.getString("home_alarm_range"));
        assertEquals("科技园", PrefUtils.getString("home_address"));

        // the server keeps the point in WGS-84, which the map shows again at the picked place
        Reply<GetHomeAddressBean> home = new Reply<>();
        YXProtocolAPI.getHomeAddrss(uid, home);
        assertEquals(1.0, home.await().getAlarmDistance(), 1e-9);
        assertEquals("科技园", home.bean.getAddress());
        // home_lat holds the server's latitude as text, not the converted map latitude.
        assertEquals(String.valueOf(home.bean.getLat()), PrefUtils.getString("home_lat"));
        GeoPoint shown = CoordConverter.convert(home.bean.getLat(), home.bean.getLon());
        // Converting the server point back must land within 1e-5 degrees of the picked point.
        assertEquals(22.5405, shown.getLat(), 1e-5);
        assertEquals(113.9436, shown.getLon(), 1e-5);
    }

    @Test
    public void choosePointStartsAtThePhoneAndReturnsThePoint() throws Exception {
        // The phone's GPS position, scaled by 1E6, and its description are read from preferences
        // when the screen opens.
        PrefUtils.putInt("gpslat", 22540000);
        PrefUtils.putInt("gpslon", 113940000);
        PrefUtils.putString("udescribe", "南山区科技园");
        ChoosePointMapActivity activity = Robolectric.buildActivity(ChoosePointMapActivity.class).setup().get();
        assertEquals("地图选点", text(activity.mTitle));
        assertEquals("南山区科技园", text(activity.mTextAddr));
        // Confirming finishes with RESULT_OK and a PoiInfo extra.
        click(activity.mTextSure);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().hasExtra("PoiInfo"));
    }

    @Test
    public void backAlarmRefusesAZeroDistance() {
        BackAlarmSettingActivity activity = Robolectric.buildActivity(BackAlarmSettingActivity.class).setup().get();
        assertEquals("归来提醒设置", text(activity.mTitle));
        // A distance of 0 is refused on submit with a toast.
        activity.meditDistance.setText("0");
        click(activity.findViewById(R.id.button_submit));
        assertTrue(toasted("归家提醒距离不能为0"));
    }

    @Test
    public void locationPresenterAnswersWithTheFragmentsCallbacks() throws Exception {
        // With vid 0, logging in with this account starts a virtual tour and sets vid 1002.
        PrefUtils.putLong("vid", 0L);
        List<Object[]> calls = new CopyOnWriteArrayList<>();
        LocationPresenter presenter = new LocationPresenter(view(TripControlView.class, calls));
        presenter.login("13000000000", "PASSWORD_PLACEHOLDER");
        ServerSupport.idleUntil(() -> called(calls, "startVirtualTour"));
        assertTrue(PrefUtils.getBoolean("virtual_tours"));
        assertEquals(1002L, PrefUtils.getLong("vid", 0L));

        // The vehicle query stores a positive latitude and a time description ending in 前; the
        // home query stores the address and a range of 0.3.
        presenter.queryVehicleInfo();
        ServerSupport.idleUntil(() -> called(calls, "showVehiclePosition"));
        assertTrue(PrefUtils.getInt("vehicle_lat", 0) > 0);
        assertTrue(presenter.getTimeDesc().endsWith("前"));
        presenter.queryHomeInfo();
        ServerSupport.idleUntil(() -> called(calls, "showHomeAddress"));
        assertEquals("广东省深圳市福田区市民中心", PrefUtils.getString("home_address"));
        assertEquals("0.3", PrefUtils.getString("home_alarm_range"));
    }

    // The location tab (LocationNewFragment) in the tab host; vehicle 1003 has no home, 1002 of
    // 13000000000 has one 483 m away with a range of 0.3 km.

    private MainTabFragementActivity tabs;

    private static LocationNewFragment locationOf(FragmentActivity host) {
        // Searches the host's fragments for the tab and fails the test when none is found.
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LocationNewFragment) {
                return (LocationNewFragment) fragment;
            }
        }
        throw new AssertionError("no location tab");
    }

    private LocationNewFragment locationTab() throws InterruptedException {
        // A new host for each call, kept in tabs for the checks on started activities.
        tabs = Robolectric.buildActivity(MainTabFragementActivity.class).setup().get();
        // the host asks for permissions and the home tab offers the stand-in's version 1.0.1
        ServerSupport.idleUntil(() -> {
            Intent started = shadowOf(tabs).getNextStartedActivity();
            return started != null && started.getComponent() != null
                    && UpdateVersionActivity.class.getName().equals(started.getComponent().getClassName());
        });
        // Drains the remaining started intents, so next(tabs) later sees only starts caused by the
        // test.
        while (shadowOf(tabs).getNextStartedActivity() != null) {
            // set aside
        }
        // Index 1 is the location tab.
        tabs.selectTab(1);
        return locationOf(tabs);
    }

    /** The tab of 13912345678 once vehicle 1003's last position is on the map. */
    private LocationNewFragment vehicleTab() throws Exception {
        login("13912345678", "123456", 1003L);
        LocationNewFragment tab = locationTab();
        // The car marker exists once the vehicle position reply has been drawn.
        ServerSupport.idleUntil(() -> tab.mCarMarker != null);
        return tab;
    }

    /** The tab of 13000000000 (not touring) once its home is on the map. */
    private LocationNewFragment homeTab() throws Exception {
        login("13000000000", "PASSWORD_PLACEHOLDER", 1002L);
        LocationNewFragment tab = locationTab();
        // mHomeMarker is read by reflection; both markers must exist before the home checks.
        ServerSupport.idleUntil(() -> tab.mCarMarker != null && field(tab, "mHomeMarker") != null);
        return tab;
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static LatLng stored(double wgsLat, double wgsLon) {
        GeoPoint map = CoordConverter.convert(wgsLat, wgsLon);
        // Mirrors the stored position: converted, scaled by 1E6, cut to an int and scaled back, so
        // each coordinate is truncated to six decimals.
        return new LatLng((int) (map.getLat() * 1E6) / 1E6, (int) (map.getLon() * 1E6) / 1E6);
    }

    private static void assertAt(LatLng expected, LatLng actual) {
        // A tolerance of 1e-6 degrees, the step of that truncation.
        assertEquals(expected.latitude, actual.latitude, 1e-6);
        assertEquals(expected.longitude, actual.longitude, 1e-6);
    }

    @Test
    public void locationTabShowsTheVehicleAtItsLastPositionAndAddress() throws Exception {
        LocationNewFragment tab = vehicleTab();
        assertAt(stored(22.533, 113.93), tab.mCarMarker.getPosition());
        assertEquals(View.VISIBLE, tab.mLayoutHasCar.getVisibility());
        assertEquals("车辆最后位置", text(tab.mTvHint));
        // Today's 07:45 is the last point of the vehicle's track. The description is its age
        // followed by 前.
        String gpsTime = TimeUtils.getToday() + " 07:45:00";
        assertEquals(gpsTime, text(tab.mTvGpsTime));
        assertEquals(TimeUtils.formatTimeAgo(TimeUtils.toMillis(gpsTime)) + "前", text(tab.mTvTimeDesc));

        // the search service is out of reach here: the geocoder's answer is handed in as it comes
        RegeocodeAddress address = new RegeocodeAddress();
        address.setDistrict("南山区");
        address.setTownship("粤海街道");
        StreetNumber number = new StreetNumber();
        number.setStreet("科技南路");
        number.setNumber("8号");
        address.setStreetNumber(number);
        address.setFormatAddress("广东省深圳市南山区粤海街道科技南路8号");
        AoiItem aoi = new AoiItem();
        aoi.setName("科技园");
        address.setAois(Collections.singletonList(aoi));
        address.setCity("深圳市");
        // The address text joins district, township, street, number and the first AOI name; the
        // formatted address is not used.
        tab.onRegeocodeSearched(new RegeocodeResult(null, address), 1000);
        assertEquals("南山区粤海街道科技南路8号科技园", text(tab.mTvAddress));
        // with no city of the phone's own, the vehicle's city is the geocoded one
        ServerSupport.idleUntil(() -> toasted("深圳市 success"));
    }

    @Test
    public void locationTabDrawsTheHomeAndItsAlarmCircle() throws Exception {
        // The home marker and the circle centre sit at the stored home point. The 0.3 km range
        // gives a radius of 300 m.
        LocationNewFragment tab = homeTab();
        LatLng home = stored(22.5431, 114.0596);
        assertAt(home, ((Marker) field(tab, "mHomeMarker")).getPosition());
        Circle circle = field(tab, "mAlarmCircle");
        assertAt(home, circle.getCenter());
        assertEquals(300.0, circle.getRadius(), 1e-9);
        // the vehicle is outside the range: no "离家" label
        assertNull(tab.mCarMarker.getTitle());

        // The home button sets camera state 6.
        click(tab.mButtonHomeLoc);
        assertEquals(6, (int) field(tab, "mCameraState"));
    }

    @Test
    public void theVehicleIsAwayFromHomeOnlyWithinTheAlarmRange() throws Exception {
        LocationNewFragment tab = homeTab();
        // The range is set 1 m beyond the car-home distance, in km as (meters+1)/1000. Inside it,
        // the marker and its info window show 离家 and the formatted distance; 1 m short of it, the
        // title is cleared.
        float meters = AMapUtils.calculateLineDistance(tab.mCarMarker.getPosition(),
                ((Marker) field(tab, "mHomeMarker")).getPosition());
        PrefUtils.putString("home_alarm_range", String.valueOf((meters + 1) / 1000));
        tab.showVehiclePosition();
        assertEquals("离家", tab.mCarMarker.getTitle());
        assertEquals(NumberUtils.formatDistance(meters), tab.mCarMarker.getSnippet());
        View window = tab.getInfoWindow(tab.mCarMarker);
        assertEquals("离家", text(window.findViewById(R.id.title)));
        assertEquals(NumberUtils.formatDistance(meters), text(window.findViewById(R.id.snippet)));

        PrefUtils.putString("home_alarm_range", String.valueOf((meters - 1) / 1000));
        tab.showVehiclePosition();
        assertNull(tab.mCarMarker.getTitle());
    }

    @Test
    public void locateCentresTheVehicleAtZoom18() throws Exception {
        LocationNewFragment tab = vehicleTab();
        // Locate sets camera state 5 and zoom level 18.
        click(tab.mButtonLoc);
        assertEquals(5, (int) field(tab, "mCameraState"));
        assertEquals(18, (int) field(tab, "mZoomLevel"));
    }

    @Test
    public void homeButtonOpensTheHomeSettingWhileThereIsNoHome() throws Exception {
        LocationNewFragment tab = vehicleTab();
        // Vehicle 1003 has no home, so the button opens the home setting.
        click(tab.mButtonHomeLoc);
        assertEquals(SettingHomeActivity.class.getName(), next(tabs).getComponent().getClassName());
    }

    @Test
    public void trackTripAndCountButtonsOpenTheirScreens() throws Exception {
        LocationNewFragment tab = vehicleTab();
        // Each click's intent is taken by next before the next click, so each check sees only its
        // own start.
        click(tab.mButtonTrack);
        assertEquals(CarTrackActivity.class.getName(), next(tabs).getComponent().getClassName());
        click(tab.mButtonTrip);
        assertEquals(TripListActivity.class.getName(), next(tabs).getComponent().getClassName());
        click(tab.mButtonCount);
        assertEquals(RideCountActivity.class.getName(), next(tabs).getComponent().getClassName());
    }

    @Test
    public void navImageNavigatesToTheVehicle() throws Exception {
        LocationNewFragment tab = vehicleTab();
        // The nav intent is a geo URI with the stored vehicle position as both the point and the
        // query.
        click(tab.getView().findViewById(R.id.image_nav));
        Intent nav = next(tabs);
        LatLng car = stored(22.533, 113.93);
        assertEquals(Intent.ACTION_VIEW, nav.getAction());
        assertEquals("geo:" + car.latitude + "," + car.longitude + "?q=" + car.latitude + "," + car.longitude,
                nav.getDataString());
    }

    @Test
    public void shopButtonOpensTheQuestionnaire() throws Exception {
        LocationNewFragment tab = vehicleTab();
        click(tab.getView().findViewById(R.id.button_shop));
        Intent page = next(tabs);
        assertEquals(WebUrlActivity.class.getName(), page.getComponent().getClassName());
        // The URL is the server base from the elecvehicle.server system property followed by the
        // questionnaire path.
        assertEquals(System.getProperty("elecvehicle.server") + "fetchQuestion?templateID=38",
                page.getStringExtra("url"));
        assertEquals("问卷调查", page.getStringExtra("title"));
    }

    @Test
    public void addVehicleLogsInFirstAndThenScans() throws Exception {
        // Without a login, the no-position layout shows and the add button opens login for a
        // result.
        LocationNewFragment tab = locationTab();
        assertEquals(View.VISIBLE, tab.mLayoutBottomNoPos.getVisibility());
        View add = tab.getView().findViewById(R.id.btn_addvehicle);
        click(add);
        ShadowActivity.IntentForResult login = shadowOf(tabs).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // logged in there, the tab asks for the vehicle's position
        login("13912345678", "123456", 1003L);
        // Answering the login with RESULT_OK makes the tab fetch the vehicle position.
        shadowOf(tabs).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        ServerSupport.idleUntil(() -> tab.mCarMarker != null);

        // Logged in but with vid 0, the add button opens the scanner instead.
        PrefUtils.putLong("vid", 0L);
        click(add);
        assertEquals(CaptureActivity.class.getName(), next(tabs).getComponent().getClassName());
    }

    @Test
    public void virtualTourIsEnteredWithTheDemoAccountAndLeftThroughTheDialog() throws Exception {
        LocationNewFragment tab = locationTab();
        // Entering the tour logs in the demo account, sets virtual_tours and vid 1002, and starts
        // the virtual host.
        click(tab.getView().findViewById(R.id.btn_virtual_tours));
        Intent tour = next(tabs);
        assertEquals(MainTabVirtualFragementActivity.class.getName(), tour.getComponent().getClassName());
        assertTrue(toasted("您已进入虚拟体验"));
        assertTrue(PrefUtils.getBoolean("virtual_tours"));
        assertEquals(1002L, PrefUtils.getLong("vid", 0L));

        MainTabVirtualFragementActivity host = Robolectric.buildActivity(MainTabVirtualFragementActivity.class, tour)
                .setup().get();
        LocationNewFragment touring = locationOf(host);
        // In the tour the home button is hidden. Cancelling the exit dialog keeps the tour;
        // confirming clears login, vid and the vehicle table and finishes the host.
        assertEquals(View.GONE, touring.mButtonHomeLoc.getVisibility());
        click(touring.mRlytVirtualTours);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_cancel));
        assertTrue(PrefUtils.getBoolean("virtual_tours"));
        click(touring.mRlytVirtualTours);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_ok));
        assertTrue(toasted("您已退出虚拟体验"));
        assertTrue(host.isFinishing());
        assertFalse(PrefUtils.getBoolean("virtual_tours"));
        assertFalse(PrefUtils.getBoolean("user_login"));
        assertEquals(0L, PrefUtils.getLong("vid", 0L));
        assertEquals(0, FormVehicleDao.getInstance().findAll().size());
    }

    @Test
    public void theVehiclesCityIsReportedWhenItChanges() throws Exception {
        // The phone city and the reported vehicle city are equal, so nothing is reported.
        PrefUtils.putString("cityname", "深圳市");
        PrefUtils.putString("veh_cityname", "深圳市");
        vehicleTab();
        // the city already reported is not sent again (a reply would come within a second)
        long end = System.currentTimeMillis() + 1000;
        // Idles for a full second of wall time before checking that no report toast appeared.
        ServerSupport.idleUntil(() -> System.currentTimeMillis() > end);
        assertFalse(ShadowToast.showedToast("深圳市 success"));

        // A new phone city followed by reselecting the tab reports the new city and stores it as
        // veh_cityname.
        PrefUtils.putString("cityname", "广州市");
        tabs.selectTab(0);
        tabs.selectTab(1);
        ServerSupport.idleUntil(() -> toasted("广州市 success"));
        assertEquals("广州市", PrefUtils.getString("veh_cityname"));
    }

    @Test
    public void locationButtonsAskForALoginAndAVehicleAndFollowTheUsersRights() throws Exception {
        LocationNewFragment tab = locationTab();
        View nav = tab.getView().findViewById(R.id.image_nav);
        // Without a login, each of these buttons toasts 请先进行登录, and the home and nav buttons start
        // nothing.
        for (View button : new View[]{tab.mButtonLoc, tab.mButtonTrack, tab.mButtonTrip, tab.mButtonCount}) {
            ShadowToast.reset();
            click(button);
            assertTrue(toasted("请先进行登录"));
        }
        click(tab.mButtonHomeLoc);
        click(nav);
        assertNull(shadowOf(tabs).getNextStartedActivity());

        // user_login is set but setUp left no vid, so the same buttons ask for a vehicle.
        PrefUtils.putBoolean("user_login", true);
        for (View button : new View[]{tab.mButtonLoc, tab.mButtonTrack, tab.mButtonTrip, tab.mButtonCount}) {
            ShadowToast.reset();
            click(button);
            assertEquals("请先添加车辆", ShadowToast.getTextOfLatestToast());
        }

        // a shared user without the live-position right sees no locate and track
        login("13712345678", "123456", 1003L);
        // The saved FormVehUserInfo row for 1003 and this mobile carries trace right 1. Redrawing
        // then hides locate and track (INVISIBLE) while trip and count stay visible.
        FormVehUserInfo rights = new FormVehUserInfo();
        rights.setVid(1003L);
        rights.setMobile("13712345678");
        rights.setTraceRight(1);
        rights.save();
        tab.showVehiclePosition();
        assertEquals(View.INVISIBLE, tab.mButtonLoc.getVisibility());
        assertEquals(View.INVISIBLE, tab.mButtonTrack.getVisibility());
        assertEquals(View.VISIBLE, tab.mButtonTrip.getVisibility());
        assertEquals(View.VISIBLE, tab.mButtonCount.getVisibility());
    }
}
