/*
 * Lists violation records for the chosen vehicle, loads them page by page through
 * BreakRulePresenter, and lets the user switch vehicle or browse by month. onCreate binds views,
 * creates the presenter and sets up the title bar; initData then reads the stored vehicles and the
 * saved vid preference and sends the first query. The presenter answers through the BreakRuleView
 * callbacks setHasMore, showBreakRules, replaceBreakRules and finishRefreshDelayed. Each shown
 * record is copied into a new BreakRuleForm and starts its own asynchronous address lookup. Paging
 * state lives in package-private fields such as pageIndex, prepend and hasMore.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.map.GeoPoint;
import app.util.ClickUtils;
import app.util.CoordConverter;
import app.util.PrefUtils;
import app.util.TimeUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.jzxiang.pickerview.b_2;
import com.jzxiang.pickerview.d.a_2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvotec.commonvehicle.responsebean.BreakRuleForm;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.litepal.FormVehicle;
import com.zenvotec.elecvehicle.litepal.FormVehicleDao;
import com.zenvotec.elecvehicle.ui.message.BreakRuleAdapter;
import com.zenvotec.elecvehicle.ui.mine.presenter.BreakRulePresenter;
import com.zenvotec.elecvehicle.ui.mine.view.BreakRuleView;
import com.zenvotec.framework.view.CornerListView;
import com.zenvotec.framework.view.VehiclePickerDialog;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import java.util.ArrayList;

/**
 * 违章查询Activity
 */
public class BreakRulesInquiryActivity extends BaseMVPActivity implements BreakRuleView, a_2 {

    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.button_right)
    Button mButtonRight;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.tv_lpn)
    TextView tvLpn;
    @BindView(R.id.ll_select_lpn)
    LinearLayout mSelectLpn;
    @BindView(R.id.list_userfeedbackreply)
    CornerListView mListView;
    @BindView(R.id.rlyt_no_message)
    RelativeLayout rlytNoMessage;
    @BindView(R.id.title_content_down_arrow)
    ImageView mTitleDownArrow;
    @BindView(R.id.line_title)
    LinearLayout lineTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private BreakRulePresenter presenter;

    /**
     * These fields are package-private, so the listener classes this activity creates, which live
     * in the same package, can read and change them.
     */
    long vehicleId = 0L;
    String selectedVin = "";
    boolean hasMore = false;
    int pageIndex = 0;//下拉上拉列表页数
    String startTime = "";
    String currentDate = TimeUtils.getCurrentTime();
    /**
     * Chooses, in queryBreakRules, between paged loading and the month query.
     */
    Boolean useFullQuery = true;
    /**
     * Only the first seven characters are kept; initData later replaces this value with
     * TimeUtils.getCurrentMonth.
     */
    String month = TimeUtils.getCurrentTime().substring(0, 7);
    BreakRuleAdapter adapter;
    ArrayList<BreakRuleForm> breakRules = new ArrayList<>();
    long selectedTime;
    /**
     * Stays true only until the first paged request has been sent.
     */
    private boolean firstQuery = true;
    /**
     * When set, the next showBreakRules inserts records at the top instead of appending them; each
     * response resets it to false.
     */
    boolean prepend = false;
    private ArrayList<FormVehicle> vehicles;
    b_2 datePicker;

    /**
     * 初始化title bar
     */
    private void initTitleBar() {
        mTitle.setText("违章查询");
        mButtonLeft.setOnClickListener(new BreakRulesInquiryFinishListener(this));
        mButtonRight.setBackgroundResource(R.drawable.icon_date_month);
        mButtonRight.setOnClickListener(new BreakRulesInquiryTitleToggleListener(this));
    }

    private void initData() {
        // At this point the empty-state view depends only on whether any vehicle is stored; later
        // responses decide it by the number of records.
        if (FormVehicleDao.getInstance().findAll().size() == 0) {
            rlytNoMessage.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            rlytNoMessage.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
        adapter = new BreakRuleAdapter(this);
        mListView.setAdapter(adapter);
        month = TimeUtils.getCurrentMonth();

        vehicles = FormVehicleDao.getInstance().findAll();
        if (vehicles.size() > 0) {
            long vid = PrefUtils.getLong("vid", 0L);
            selectedVin = FormVehicleDao.getInstance().getVin(vid);
            String vehname = FormVehicleDao.getInstance().getVehName(vid);
            String lpn = FormVehicleDao.getInstance().getLpn(vid);
            // A vehicle with an empty name is shown by its lpn instead.
            String carName = vehname.isEmpty() ? lpn : vehname;
            tvLpn.setText(carName);
        }
        // vehicleId is read from the same preference whether or not any vehicle exists, and
        // defaults to 0.
        vehicleId = PrefUtils.getLong("vid", 0L);
        initRefresh();
        mListView.setOnScrollListener(new BreakRulesScrollListener(this));
        mListView.setOnItemClickListener(new BreakRulesItemClickListener(this));
        // The first query uses an empty start time and the current date.
        queryBreakRules(startTime, currentDate);
    }

    private void showVehicleChooser() {
        VehiclePickerDialog.getInstance().show(this,
                new BreakRulesPlateSelectListener(BreakRulesInquiryActivity.this), "请选择当前车辆");
    }


    private void initRefresh() {
        mRefreshLayout.a(new BreakRulesRefreshListener(this));
        mRefreshLayout.a(new BreakRulesLoadMoreListener(this));
    }

    final void showMonthPicker() {
        // yearStart is the current time minus the value that TimeUtils.parseTime returns for the
        // first instant of the current year against the current time.
        long yearStart = (System.currentTimeMillis() - TimeUtils.parseTime(TimeUtils.getCurrentYear() + "-01-01 00:00:00", TimeUtils.getCurrentTime()));
        // The builder takes this activity, the labels, the resource colours, selectedTime,
        // yearStart and the current time; its result is kept in datePicker.
        datePicker = new b_2.a_2().a(this)
                .a("取消")
                .f("确定")
                .g("请选择时间")
                .h("年")
                .e("月")
                .a(false)
                .a(selectedTime)
                .a(getResources().getColor(R.color.second_color))
                .a(com.jzxiang.pickerview.c.a_2.YEAR_MONTH)
                .c(getResources().getColor(R.color.timetimepicker_default_text_color))
                .d(getResources().getColor(R.color.second_color))
                .e(12)
                .c(yearStart)
                .b(System.currentTimeMillis())
                .a();
    }


    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_violation);
        ButterKnife.bind(this);
        // The presenter has to exist before initData, which calls it through queryBreakRules.
        presenter = new BreakRulePresenter(this);

        initTitleBar();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
        breakRules.clear();
    }

    @Override
    protected void onResume() {
        // With exactly one vehicle there is nothing to choose, so the selector is hidden. With
        // none, it stays visible so that a tap can show the please_addvehicle toast.
        if (vehicles.size() == 1) {
            mSelectLpn.setVisibility(View.GONE);
        } else {
            mSelectLpn.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }

    @OnClick(R.id.ll_select_lpn)
    public void onViewClicked() {
        if (ClickUtils.isFastClick(R.id.ll_select_lpn)) {
            return;
        }
        // With no vehicles the chooser is never opened; a toast is shown instead.
        if (vehicles.size() == 0) {
            toast(R.string.please_addvehicle);
        } else {
            showVehicleChooser();
        }
    }

    @Override
    public void showBreakRules(ArrayList<BreakRuleForm> rules) {

        mRefreshLayout.b();
        mRefreshLayout.h();
        // A first-page response that is not a prepend replaces the list instead of extending it.
        if (pageIndex == 0 && !prepend)
            breakRules.clear();

        if (prepend) {
            // Each prepended record goes to index 0, which reverses the response order at the top:
            // records A, B and C end up as C, B, A ahead of the old items.
            for (int i = 0; i < rules.size(); i++) {
                // Only the id, latitude, longitude, type and time are copied. The address is
                // filled in later through the geocode listener that receives b.
                BreakRuleForm b = new BreakRuleForm();
                b.setBreakId(rules.get(i).getBreakId());
                b.setLat(rules.get(i).getLat());
                b.setLon(rules.get(i).getLon());
                b.setBreakType(rules.get(i).getBreakType());
                b.setTime(rules.get(i).getTime());
                breakRules.add(0, b);
                resolveAddress(rules, i, b);
            }
        } else {
            for (int i = 0; i < rules.size(); i++) {
                BreakRuleForm b = new BreakRuleForm();
                b.setBreakId(rules.get(i).getBreakId());
                b.setLat(rules.get(i).getLat());
                b.setLon(rules.get(i).getLon());
                b.setBreakType(rules.get(i).getBreakType());
                b.setTime(rules.get(i).getTime());
                breakRules.add(b);
                resolveAddress(rules, i, b);
            }
            adapter.setRules(breakRules);
        }

        // hasMore is set through setHasMore before this response arrives.
        if (!hasMore) {

            mRefreshLayout.a(true);
        } else {

            mRefreshLayout.a(false);
            mRefreshLayout.s(true);
        }

        // The empty state now follows the number of records held, including records kept from
        // earlier pages.
        if (breakRules.size() == 0) {
            rlytNoMessage.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            rlytNoMessage.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
        // Reset, so the next response appends unless prepend is set again before it arrives.
        prepend = false;
    }

    /**
     * Clears the list and rebuilds it from the response, with no regard to pageIndex or prepend;
     * an empty response leaves the empty-state view showing.
     */
    @Override
    public void replaceBreakRules(ArrayList<BreakRuleForm> rules) {
        breakRules.clear();
        for (int i = 0; i < rules.size(); i++) {
            BreakRuleForm b = new BreakRuleForm();
            b.setBreakId(rules.get(i).getBreakId());
            b.setLat(rules.get(i).getLat());
            b.setLon(rules.get(i).getLon());
            b.setBreakType(rules.get(i).getBreakType());
            b.setTime(rules.get(i).getTime());
            breakRules.add(b);
            resolveAddress(rules, i, b);
            adapter.setRules(breakRules);
        }

        if (breakRules.size() == 0) {
            rlytNoMessage.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            rlytNoMessage.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing when no vehicle is stored. In paged mode it asks for pages of 10 records at
     * pageIndex for selectedVin; otherwise it asks for the month given by the first seven
     * characters of month.
     */
    final void queryBreakRules(String startTime, String endTime) {
        if (FormVehicleDao.getInstance().findAll().size() != 0) {
            if (useFullQuery) {
                presenter.loadRules(selectedVin, startTime, endTime, pageIndex, 10, firstQuery, prepend);
                // Cleared after the first paged call, so only that request carries firstQuery as
                // true.
                firstQuery = false;
            } else {
                presenter.loadRulesByMonth(selectedVin, month.substring(0, 7));
            }
        }

    }

    /**
     * Runs one asynchronous reverse-geocode per record, so a page of 10 records starts 10 lookups.
     * The coordinates pass through CoordConverter first, as on the detail screen.
     */
    private void resolveAddress(ArrayList<BreakRuleForm> rules, int i, BreakRuleForm b) {
        GeoPoint geoPoint = CoordConverter.convert(rules.get(i).getLat(), rules.get(i).getLon());
        GeocodeSearch search = new GeocodeSearch(this);
        search.setOnGeocodeSearchListener(new BreakRuleAddressGeocodeListener(this, b));
        LatLonPoint latLonPoint = new LatLonPoint(geoPoint.getLat(), geoPoint.getLon());
        float RADIUS = 200; //逆地理编码查询的半径范围
        String mPOITYPE = "autonavi";   //坐标类型
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, RADIUS, mPOITYPE);
        search.getFromLocationAsyn(query);
    }

    /**
     * Stores whether more pages exist; showBreakRules reads this value when the page arrives.
     */
    @Override
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Turns the picked value l into a month string with TimeUtils.formatMonth, trims it and shows
     * it as the title. It then keeps l in selectedTime and reloads through the month query
     * directly, without the vehicle-count check in queryBreakRules.
     */
    @Override
    public void a(b_2 timePickerView, long l) {
        month = TimeUtils.formatMonth(l);
        // A value of ten or more characters is cut to its first seven; shorter values pass through
        // unchanged.
        if (month.length() >= 10) {
            month = month.substring(0, 7);
        }
        mTitle.setText(month);
        selectedTime = l;
        presenter.loadRulesByMonth(selectedVin, month);
    }

    @Override
    public void finishRefreshDelayed() {
        // Posts BreakRulesRefreshRunnable to run 2000 ms later on a Handler bound to the calling
        // thread's Looper.
        new Handler().postDelayed(new BreakRulesRefreshRunnable(this), 2000);
    }


}
