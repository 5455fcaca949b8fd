/*
 * Lists faults for the stored vehicle in pages of 10: a pull-down adds newer entries at the top,
 * and load-more appends the next page. onCreate binds the views and builds the presenter, then
 * runs initViews and initData, and initData issues the first request. Requests go out through
 * requestFaultList. Results come back through the FaultInquiryView methods showFaultList,
 * replaceFaultList and setHasMore. The helper listeners in this package share state through the
 * package-private fields pageIndex, pullRefresh, hasMore, startTime, endTime and faultList, so
 * each listener sets pullRefresh and pageIndex before calling requestFaultList.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jzxiang.pickerview.b_2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.litepal.FormVehicle;
import com.zenvotec.elecvehicle.litepal.FormVehicleDao;
import com.zenvotec.elecvehicle.ui.message.FaultAdapter;
import com.zenvotec.elecvehicle.ui.mine.presenter.FaultInquiryPresenter;
import com.zenvotec.elecvehicle.ui.mine.view.FaultInquiryView;
import com.zenvotec.enterprisevehicle.responsebean.FaultInquiryForm;
import com.zenvotec.framework.view.CornerListView;
import com.zenvotec.framework.view.VehiclePickerDialog;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import app.util.ClickUtils;
import app.util.PrefUtils;
import app.util.TimeUtils;

import java.util.ArrayList;

public class FaultInquiryActivity extends BaseMVPActivity implements FaultInquiryView, com.jzxiang.pickerview.d.a_2 {
    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.button_right)
    Button mButtonRight;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.list_userfeedbackreply)
    CornerListView mListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rlyt_no_message)
    RelativeLayout rlytNoMessage;
    @BindView(R.id.tv_lpn)
    TextView tvLpn;
    @BindView(R.id.ll_select_lpn)
    LinearLayout llSelectLpn;
    @BindView(R.id.line_title)
    LinearLayout lineTitle;
    @BindView(R.id.title_content_down_arrow)
    ImageView mTitleDownArrow;

    private ArrayList<FormVehicle> vehicles;
    private FaultAdapter adapter;
    private FaultInquiryPresenter presenter;
    String vin = "";
    /**
     * Read once from preferences under "vid" when the activity object is created, defaulting to 0.
     * Every request uses this value, not vin.
     */
    long vehicleId = PrefUtils.getLong("vid", 0L);
    int pageIndex = 0;
    String startTime = "";
    /**
     * Fixed at construction and reused by load-more, so every later page asks with this same end
     * time.
     */
    String endTime = TimeUtils.getCurrentTime();
    boolean hasMore = false;
    b_2 monthPicker;//显示月份
    long pickedTime;

    /**
     * Holds the first seven characters of the current time string only until initData replaces it
     * with TimeUtils.getCurrentMonth.
     */
    String currentMonth = TimeUtils.getCurrentTime().substring(0, 7);
    /**
     * Chooses between the paged query and the month query in requestFaultList. Nothing in this
     * class changes it.
     */
    Boolean useFullQuery = true;
    ArrayList<FaultInquiryForm> faultList = new ArrayList<>();
    /**
     * Passed to the presenter with the first paged request only, then cleared.
     */
    private boolean firstRequest = true;
    /**
     * True while a pull-down response is awaited. showFaultList reads it to prepend instead of
     * append, then resets it.
     */
    boolean pullRefresh = false;

    private void initViews() {
        mTitle.setText("故障查询");
        mButtonLeft.setOnClickListener(new FaultInquiryBackListener(this));
        mButtonRight.setBackgroundResource(R.drawable.icon_date_month);
        mButtonRight.setOnClickListener(new FaultInquiryModeToggleListener(this));
    }

    private void initData() {

        // With no vehicle the empty placeholder replaces the list and vin stays empty.
        // requestFaultList later sends nothing.
        if (FormVehicleDao.getInstance().findAll().size() == 0) { //没有绑定车辆
            rlytNoMessage.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            vin = FormVehicleDao.getInstance().findAll().get(0).getVin();
            rlytNoMessage.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
        mRefreshLayout.s(true);
        mRefreshLayout.h(true);

        currentMonth = TimeUtils.getCurrentMonth(); //初始
        vehicles = FormVehicleDao.getInstance().findAll();

        // The label shows the vehicle name when it is non-empty and otherwise its lpn. Both are
        // looked up by the "vid" preference, not by the first vehicle whose vin was just taken.
        if (vehicles.size() > 0) {
            long vid = PrefUtils.getLong("vid", 0L);
            String vehName = FormVehicleDao.getInstance().getVehName(vid);
            String lpn = FormVehicleDao.getInstance().getLpn(vid);
            lpn = vehName.isEmpty() ? lpn : vehName;
            tvLpn.setText(lpn);
        }
        initRefreshLayout();
        vehicles = FormVehicleDao.getInstance().findAll();

        // The adapter shares faultList itself, so later edits to that list only need
        // notifyDataSetChanged.
        adapter = new FaultAdapter(this, faultList);
        mListView.setAdapter(adapter);

        mListView.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // enable is true only when row 0 is the first visible row and its top sits at 0.
                // An empty list, or one scrolled by even a pixel, passes false to r.
                boolean enable = false;
                if (mListView != null && mListView.getChildCount() > 0) {
                    //检查列表的第一项是否可见（即列表是否滚到最上面）
                    boolean firstItemVisible = mListView.getFirstVisiblePosition() == 0;
                    //检查第一个子View的顶部是否可见（即列表是否滚到最上面）
                    boolean topOfFirstItemVisible = mListView.getChildAt(0) == null || mListView.getChildAt(0).getTop() == 0;
                    //第一项可见并且第一个子View的顶部可见 那么就是滚到了顶部
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                mRefreshLayout.r(enable);
            }
        });

        mListView.setOnItemClickListener(new FaultInquiryItemClickListener(this));
        // The initial load uses an empty start time, the end time fixed at construction, and page
        // 0.
        requestFaultList(startTime, endTime);
    }

    private void showVehiclePicker() {
        VehiclePickerDialog.getInstance().show(this, new LpnSelectListener(this), "请选择当前车辆");
    }

    private void initRefreshLayout() {
        mRefreshLayout.a(new FaultInquiryRefreshListener(this));
        mRefreshLayout.a(new FaultInquiryLoadMoreListener(this));
    }

    /**
     * Builds the year-month picker, keeps it in monthPicker and passes pickedTime to the builder;
     * pickedTime is 0 until a month has been chosen through a. The c argument is the current time
     * minus what TimeUtils.getIntervalMillis reports from the year's first moment to now.
     */
    final void showMonthPicker() {
        monthPicker = new b_2.a_2()
                .a(this)
                .a("取消")
                .f("确定")
                .g("请选择时间")
                .h("年")
                .e("月")
                .a(false)
                .a(pickedTime)
                .a(getResources().getColor(R.color.second_color))
                .a(com.jzxiang.pickerview.c.a_2.YEAR_MONTH)
                .c(getResources().getColor(com.zenvotec.elecvehicle.R.color.timetimepicker_default_text_color))
                .d(getResources().getColor(R.color.second_color))
                .e(12).c(System.currentTimeMillis() - TimeUtils.getIntervalMillis(TimeUtils.getCurrentYear() +  "-01-01 00:00:00"
                , TimeUtils.getCurrentTime())).b(System.currentTimeMillis()).a();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fault_inquiry);
        // The views must be bound before initViews and initData touch them, and the presenter must
        // exist before initData sends its request.
        ButterKnife.bind(this);
        presenter = new FaultInquiryPresenter(this);
        initViews();
        initData();
    }

    @Override
    protected BasePresenter bindPresenter() {
        // Returns the presenter made in onCreate, which is null if this is called before that line
        // runs.
        return presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // vehicles is filled by initData during onCreate, so it is non-null here. The vehicle row
        // hides only when there is exactly one vehicle; with zero it stays visible so a tap can
        // show the toast.
        if (vehicles.size() == 1) {
            llSelectLpn.setVisibility(View.GONE);
        } else {
            llSelectLpn.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }

    /**
     * 车辆下拉框
     */
    @OnClick(R.id.ll_select_lpn)
    public void onViewClicked() {
        // Repeated fast taps on the row are dropped before the vehicle check.
        if (ClickUtils.isFastClick(R.id.ll_select_lpn)) {
            return;
        }
        if(vehicles.size() == 0)
        {
            toast(R.string.please_addvehicle);
        }else
        {
            showVehiclePicker();
        }
    }

    /**
     * 请求故障数据
     */
    final void requestFaultList(String startTime, String endTime) {
        // With no vehicles nothing is sent, so a pull-down or load-more in that state gets no
        // callback from here.
        if (FormVehicleDao.getInstance().findAll().size() != 0) {
            if (useFullQuery){

                // The page size is 10. firstRequest is true only on the first paged call.
                presenter.getFaultList(vehicleId, startTime, endTime, pageIndex, 10, firstRequest, pullRefresh);
                firstRequest = false;
            }else{
                // The month query ignores startTime, endTime and pageIndex.
                presenter.getMonthFaultList(vehicleId, currentMonth);
            }

        }
    }

    /**
     * 完成刷新
     */
    @Override
    public void finishRefreshDelayed() {
        // The Handler is bound to the calling thread's looper, so FaultInquiryRefreshTask runs on
        // that thread 2000 ms later.
        new Handler().postDelayed(new FaultInquiryRefreshTask(this), 2000);
    }

    @Override
    public void showFaultList(ArrayList<FaultInquiryForm> list) {
        mRefreshLayout.h();
        mRefreshLayout.b();
        // The list is emptied only for page 0 of a normal load. A pull-down keeps the existing
        // entries, and later pages append to them.
        if (pageIndex == 0 && !pullRefresh) {
            faultList.clear();
        }

        if (!pullRefresh) {
            faultList.addAll(list);
        } else {
            // Each result is inserted at index 0 in turn, so a response A, B, C ends up as C, B, A
            // above the old entries.
            for (int i = 0; i < list.size(); i++) {
                faultList.add(0, list.get(i));
            }
        }
        // hasMore holds whatever setHasMore last stored. False passes true to a; true passes false
        // to a and then true to s.
        if (!hasMore) {
            mRefreshLayout.a(true);
        } else {
            mRefreshLayout.a(false);
            mRefreshLayout.s(true);
        }

        adapter.notifyDataSetChanged();

        if (faultList.size() == 0) {
            rlytNoMessage.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            rlytNoMessage.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
        // Resetting the flag here makes the next response append unless a pull-down sets it again.
        pullRefresh = false;
    }

    @Override
    public void replaceFaultList(ArrayList<FaultInquiryForm> list) {
        // Replaces every entry in reversed order, as the pull-down path of showFaultList does, and
        // leaves pageIndex and the refresh layout untouched.
        faultList.clear();
        for (int i = 0; i < list.size(); i++) {
            faultList.add(0, list.get(i));
        }
        adapter.notifyDataSetChanged();
        if (faultList.size() == 0) {
            rlytNoMessage.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            rlytNoMessage.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public void a(b_2 timePickerDialog, long millseconds) {
        // Only the first seven characters are kept when the formatted string has at least ten, and
        // that value becomes the title.
        currentMonth = TimeUtils.formatTime(millseconds);
        if (currentMonth.length() >= 10) {
            currentMonth = currentMonth.substring(0, 7);
        }
        mTitle.setText(currentMonth);
        // Kept so the next picker built by showMonthPicker receives the month just chosen.
        pickedTime = millseconds;
        // Calls the presenter directly, so unlike requestFaultList it skips the vehicle check and
        // ignores useFullQuery.
        presenter.getMonthFaultList(vehicleId, currentMonth);

    }
}
