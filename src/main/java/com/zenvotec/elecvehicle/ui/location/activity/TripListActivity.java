/*
 * Shows trips in two modes that the right title button switches between. Paged mode, the starting
 * mode, loads 20 rows per getPageTrips call into pageTrips and mZlistview. Day mode loads a chosen
 * day through getDayTrips and shows a date title, a summary card and mListview. TripPresenter
 * reports back through the TripView methods showPageTrips, showTrips, showTripDetail and
 * showEmptyTrips. Missing start and end addresses are filled by asynchronous reverse-geocode
 * lookups. Tapping a row in either list opens TraceReplyActivity for that trip.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.gcssloop.widget.RCRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.ui.adapter.TripDataAdapter;
import com.zenvotec.elecvehicle.ui.adapter.TripListAdapter;
import com.zenvotec.elecvehicle.ui.mvp.presenter.TripPresenter;
import com.zenvotec.elecvehicle.ui.trip.TripView;
import com.zenvotec.enterprisevehicle.responsebean.GetPageTripBean;
import com.zenvotec.enterprisevehicle.responsebean.GetTripBean;
import com.zenvotec.enterprisevehicle.responsebean.TripDataBean;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import app.util.ClickUtils;
import app.util.TimeUtils;
import app.util.PrefUtils;

import java.util.ArrayList;

public class TripListActivity extends BaseMVPActivity implements TripView, com.jzxiang.pickerview.d.a_2 {
    @BindView(R.id.lv_trip)
    ListView mListview;
    @BindView(R.id.lv_ztrip)
    ListView mZlistview;
    @BindView(R.id.rcLLyt)
    RCRelativeLayout mRCRelativeLayout;
    private TripPresenter presenter;
    @BindView(R.id.commontitle_textview)
    TextView mTextTitle;
    @BindView(R.id.button_right)
    Button mButtonRight;
    //总里程
    @BindView(R.id.tv_total_mile)
    TextView mTvTotalMile;
    //驾驶时间
    @BindView(R.id.tv_drive_time)
    TextView mTvDriveTime;
    //平均速度
    @BindView(R.id.tv_avg_speed)
    TextView mTvAvgSpeed;
    /**
     * Rows for day mode. The field is replaced by the list passed to showTrips, and
     * onListItemClickListener reads rows from it by position.
     */
    ArrayList<TripDataBean> trips = new ArrayList<>();
    /**
     * Rows for paged mode. This same list object goes to pageTripAdapter and to every getPageTrips
     * call, and it is cleared on each switch into day mode.
     */
    ArrayList<TripDataBean> pageTrips = new ArrayList<>();
    @BindView(R.id.common_btn_right)
    Button mBtnRight;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rlyt_no_message)
    RelativeLayout rlytNoMessage;

    @BindView(R.id.rlyt_no_message2)
    RelativeLayout rlytNoMessage2;
    @BindView(R.id.llyt_select_condition)
    LinearLayout mLlytSelectCondition;
    /**
     * True in paged mode, which is the starting mode; onRightButton flips it before choosing a
     * branch.
     */
    private boolean showingTrips = true;

    private com.jzxiang.pickerview.b_2 datePicker;
    /**
     * The selected day as text of at most 10 characters. It starts as the current date, is shown
     * as the title in day mode and is sent to getDayTrips.
     */
    private String dateText;
    private long selectedTime;
    /**
     * Upper time bound for loads that are not in pageMode. It is set when the object is created
     * and reset to the current time on each switch back to paged mode, so all loads between resets
     * share one cutoff.
     */
    private String endTime = TimeUtils.getCurrentTime();


    TripListAdapter tripAdapter;
    TripDataAdapter pageTripAdapter;
    int pageOffset = 0;
    /**
     * Updated from the response only while pageMode is false.
     */
    boolean hasMore = false;
    /**
     * Chooses the branch in loadTrips; it is set to false whenever the screen returns to paged
     * mode.
     */
    boolean pageMode = false;

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before initAdapters, which uses the bound lists and button.
        // The presenter must exist before loadTrips calls it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_trip);
        ButterKnife.bind(this);
        presenter = new TripPresenter(this);
        initAdapters();
        loadTrips(true);
    }

    private void loadTripSummary() {
        // The day request uses dateText and the "vid" preference, which defaults to 0 when unset.
        presenter.getDayTrips(dateText, PrefUtils.getLong("vid", 0L));
    }

    private void initAdapters() {
        dateText = TimeUtils.getCurrentDate();
        // Disabled while the selected day is today's date text; the picker callback enables it for
        // any other day.
        mButtonRight.setEnabled(false);
        tripAdapter = new TripListAdapter(this, null);
        pageTripAdapter = new TripDataAdapter(this, pageTrips);
        mListview.setAdapter(tripAdapter);
        mZlistview.setAdapter(pageTripAdapter);
        initRefreshListeners();
    }

    private void initRefreshListeners() {
        mRefreshLayout.a(new TripListLoadMoreListener(this));
        mRefreshLayout.a(new TripListRefreshListener(this));
    }

    @OnItemClick(R.id.lv_trip)
    void onListItemClickListener(AdapterView<?> parent, View
            view, int position, long id) {
        Intent intent = new Intent();
        // position is used as an index into trips, which is the list last passed to setTrips.
        TripDataBean data = trips.get(position);
        // Both list handlers send the same six extra keys to TraceReplyActivity.
        intent.putExtra("extraStartTime", data.getStartTime());
        intent.putExtra("extraEndTime", data.getEndTime());
        intent.putExtra("extraStartAddress", data.getStartAddress());
        intent.putExtra("extraEndAddress", data.getEndAddress());
        intent.putExtra("time", data.getDrivingTime());
        intent.putExtra("speed", data.getAvgSpeed());
        intent.setClass(TripListActivity.this, TraceReplyActivity.class);

        startActivity(intent);
    }

    /**
     * 列表点击监听器
     */
    @OnItemClick(R.id.lv_ztrip)
    void onPageListItemClickListener(AdapterView<?> parent, View
            view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("extraStartTime", pageTrips.get(position).getStartTime());
        intent.putExtra("extraEndTime", pageTrips.get(position).getEndTime());
        intent.putExtra("extraStartAddress", pageTrips.get(position).getStartAddress());
        intent.putExtra("extraEndAddress", pageTrips.get(position).getEndAddress());
        intent.putExtra("time", pageTrips.get(position).getDrivingTime());
        intent.putExtra("speed", pageTrips.get(position).getAvgSpeed());
        intent.setClass(TripListActivity.this, TraceReplyActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.common_btn_right)
    @SuppressLint("SetTextI18n")
    void onRightButton() {
        // The flag flips first and its new value picks the branch, so the first tap after start
        // goes to day mode.
        showingTrips = !showingTrips;
        if (showingTrips) {
            mTextTitle.setText("行程");
            mTextTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                    null);
            mLlytSelectCondition.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mRCRelativeLayout.setVisibility(View.GONE);
            // The summary texts are reset to zero values and the day list is emptied before paged
            // mode returns.
            mTvTotalMile.setText("0.0");
            mTvAvgSpeed.setText("0.0");
            mTvDriveTime.setText("0:00:00");
            trips.clear();
            tripAdapter.notifyDataSetChanged();
            // Paging restarts at offset 0 with a fresh end time and pageMode false, so
            // loadTrips(true) takes its last branch.
            pageOffset = 0;
            endTime = TimeUtils.getCurrentTime();
            mBtnRight.setBackgroundResource(R.drawable.icon_date_list);
            pageMode = false;
            loadTrips(true);
        } else {
            // The title shows the selected day with a down arrow; in this mode, tapping it opens
            // the picker through onTitleTextClickListener.
            mTextTitle.setText(dateText);
            mTextTitle.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    getResources().getDrawable(R.drawable.down_arrow_white),
                    null);
            mLlytSelectCondition.setVisibility(View.VISIBLE);
            mRCRelativeLayout.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);

            // Paged rows are dropped here, so returning to paged mode reloads from offset 0.
            pageTrips.clear();
            pageTripAdapter.notifyDataSetChanged();

            mBtnRight.setBackgroundResource(R.drawable.icon_list_page);
            loadTripSummary();
        }
    }

    @OnClick(R.id.common_btn_left)
    void onTitleLeftClickListener() {
        if (ClickUtils.isFastClick(R.id.common_btn_left)) {
            return;
        }
        finish();
    }

    @OnClick(R.id.commontitle_textview)
    void onTitleTextClickListener() {
        if (ClickUtils.isFastClick(R.id.commontitle_textview)) {
            return;
        }

        if (showingTrips)
            return;

        // The picker starts from the day currently shown, and it is built fresh on every tap.
        selectedTime = TimeUtils.dateToMillis(dateText);
        showDatePicker();
        datePicker.a(getSupportFragmentManager(), "all");
    }

    /**
     * Chooses the query window; every branch asks for 20 rows. With pageMode set and rows present,
     * it queries at offset 0 from the first row's start time up to now. With pageMode set but no
     * rows, it resets endTime and queries at offset 0 with pageMode false. Otherwise it pages by
     * pageOffset up to the stored endTime.
     */
    final void loadTrips(boolean refresh) {
        if (pageMode) {
            if (pageTrips.size() > 0) {
                // The start is the first row's start time passed through formatWithOffset with
                // 1000L. The end is a local variable, so the endTime field stays unchanged in this
                // branch.
                String startTime = TimeUtils.formatWithOffset(TimeUtils.timeToMillis(pageTrips.get(0).getStartTime()), 1000L);
                String endTime = TimeUtils.getCurrentTime();

                presenter.getPageTrips(pageTrips, pageMode,
                        PrefUtils.getLong("vid", 0L), refresh,
                        startTime, endTime,
                        0, 20);
            } else {
                endTime = TimeUtils.getCurrentTime();
                presenter.getPageTrips(pageTrips, false,
                        PrefUtils.getLong("vid", 0L), refresh,
                        null, endTime,
                        0, 20);
            }
        } else {
            presenter.getPageTrips(pageTrips, pageMode,
                    PrefUtils.getLong("vid", 0L), refresh,
                    null, endTime,
                    pageOffset, 20);
        }
    }

    @Override
    public void a(com.jzxiang.pickerview.b_2 timePickerView, long millseconds) {
        // The picked time is converted to text and cut to at most its first 10 characters; a
        // shorter text is kept whole.
        dateText = TimeUtils.millisToTime(millseconds);
        if (dateText.length() >= 10) {
            dateText = dateText.substring(0, 10);
        }
        mTextTitle.setText(dateText);
        // Enabled for any day other than today's date text, and disabled for today.
        if (!dateText.equals(TimeUtils.getCurrentDate())) {
            mButtonRight.setEnabled(true);
        } else {
            mButtonRight.setEnabled(false);
        }
        loadTripSummary();
    }

    private void showDatePicker() {
        datePicker = new com.jzxiang.pickerview.b_2.a_2()
                .a(this)
                .a("取消")
                .f("确定")
                .g("请选择时间")
                .h("年")
                .e("月")
                .b("日")
                .c("时")
                .d("分")
                .a(false)
                .a(selectedTime)
                .a(getResources().getColor(R.color.second_color))
                .a(com.jzxiang.pickerview.c.a_2.YEAR_MONTH_DAY)
                .c(getResources().getColor(R.color.timetimepicker_default_text_color))
                .d(getResources().getColor(R.color.second_color))
                .e(12)
                .b(System.currentTimeMillis())
                .a();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showTripDetail(GetTripBean data) {
        mTvTotalMile.setText("" + data.getTotalMile());
        mTvAvgSpeed.setText("" + data.getAvgSpeed());
        // splitDuration must return at least three String elements; they are joined as
        // first:second:third, the same shape as the 0:00:00 reset text.
        ArrayList timeList = TimeUtils.splitDuration(data.getDrivingTime());
        mTvDriveTime.setText((String) timeList.get(0) + ":" + (String) timeList.get(1) + ":" + (String) timeList.get(2));
    }

    @Override
    public void showTrips(ArrayList<TripDataBean> trips) {
        mZlistview.setVisibility(View.GONE);
        rlytNoMessage.setVisibility(View.GONE);
        // The field now points to the presenter's list, so a later trips.clear() in onRightButton
        // empties that same object.
        this.trips = trips;
        tripAdapter.setTrips(this.trips);
        // Two lookups run per trip with pageMode false, so n trips start 2n asynchronous requests.
        for (int i = 0; i < this.trips.size(); i++) {
            //获取起点地址，加载显示在listView的item里
            geocodeAddress(false, i, true, this.trips.get(i).getStartLon(), this.trips.get(i).getStartLat());
            //获取终点地址，加载显示在listView的item里
            geocodeAddress(false, i, false, this.trips.get(i).getEndLon(), this.trips.get(i).getEndLat());
        }
        if (trips.size() == 0) {
            rlytNoMessage2.setVisibility(View.VISIBLE);
            mListview.setVisibility(View.GONE);
        } else {
            rlytNoMessage2.setVisibility(View.GONE);
            mListview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPageTrips(GetPageTripBean tripBean, ArrayList<TripDataBean> trips) {

        mRefreshLayout.h();
        mRefreshLayout.b();

        mListview.setVisibility(View.GONE);
        rlytNoMessage2.setVisibility(View.GONE);
        // hasMore is read only outside page mode; in page mode the earlier value is kept.
        if (!pageMode) {
            hasMore = tripBean.isHasMore();
        }
        // The refresh layout is called with true only outside page mode when the response reports
        // no more rows.
        if (!pageMode && !hasMore) {
            mRefreshLayout.a(true);
        }
        pageTripAdapter.notifyDataSetChanged();

        // Only rows with a null or empty address are looked up. Coordinates are read from
        // pageTrips at the same index i, so trips is the whole list pageTrips.
        for (int i = 0; i < trips.size(); i++) {
            // Example: a row with an empty start address and a filled end address starts only one
            // lookup, for the start.
            TripDataBean pageTripBean = trips.get(i);
            //若获取的地址为空，则需要跟新获取行程中起点终点的地址
            if (pageTripBean.getStartAddress() == null || pageTripBean.getStartAddress().length() == 0) {
                //获取起点地址，加载显示在listView的item里
                geocodeAddress(true, i, true, pageTrips.get(i).getStartLon(), pageTrips.get(i).getStartLat());
            }
            if (pageTripBean.getEndAddress() == null || pageTripBean.getEndAddress().length() == 0) {
                //获取终点地址，加载显示在listView的item里
                geocodeAddress(true, i, false, pageTrips.get(i).getEndLon(), pageTrips.get(i).getEndLat());
            }
        }

        // Empty is judged by the whole list.
        if (trips.size() == 0) {
            rlytNoMessage.setVisibility(View.VISIBLE);
            mZlistview.setVisibility(View.GONE);
        } else {
            rlytNoMessage.setVisibility(View.GONE);
            mZlistview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmptyTrips() {
        // Only the two refresh-layout calls run; the lists, empty views and hasMore stay
        // unchanged.
        mRefreshLayout.h();
        mRefreshLayout.b();
    }

    /**
     * 逆地理编码获取地址
     */
    private void geocodeAddress(final boolean pageMode, final int index, final Boolean isStart, final double longitude, final double latitude) {
        // Each lookup gets its own GeocodeSearch and a listener that holds pageMode, isStart and
        // index. Each result therefore carries which list, which row and which end it belongs to.
        GeocodeSearch mGeocodeSearchTrip = new GeocodeSearch(this);
        mGeocodeSearchTrip.setOnGeocodeSearchListener(new TripAddressSearchListener(this, pageMode, isStart, index));
        // LatLonPoint takes latitude first, which is the reverse of this method's parameter order.
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        // Search radius 50, using the AMap coordinate type "autonavi".
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 50, "autonavi");
        mGeocodeSearchTrip.getFromLocationAsyn(query);
    }
}
