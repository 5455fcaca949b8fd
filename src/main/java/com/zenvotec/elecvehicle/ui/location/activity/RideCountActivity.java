/*
 * Shows riding statistics for the vehicle id stored in the "vid" preference. On create, and on
 * each switch between the day, week and month tabs, it asks RideCountPresenter for statistics for
 * the current rangeType. The presenter answers through showRidingStatistics, which fills in the
 * totals, shows the one bar chart matching rangeType and passes the series to that chart's
 * ChartHelper. It then fills the detail panel from a single entry. rangeType is the shared state
 * that picks the chart, the axis label format and the detail date format.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.ui.presenter.RideCountPresenter;
import com.zenvotec.elecvehicle.ui.trip.RidingStatisticsView;
import com.zenvotec.enterprisevehicle.responsebean.GetRidingStatisticsAckBean;
import com.zenvotec.enterprisevehicle.responsebean.RidingStatisticsForm;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.zenvotec.framework.view.ChartHelper;

import app.util.NumberUtils;
import app.util.PrefUtils;
import app.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class RideCountActivity extends BaseMVPActivity implements RidingStatisticsView {

    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.barchart_day)
    BarChart mBarchartDay;
    @BindView(R.id.barchart_week)
    BarChart mBarchartWeek;
    @BindView(R.id.barchart_month)
    BarChart mBarchartMonth;
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.tv_week)
    TextView mTvWeek;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_day_line)
    TextView mTvDayLine;
    @BindView(R.id.tv_week_line)
    TextView mTvWeekLine;
    @BindView(R.id.tv_month_line)
    TextView mTvMonthLine;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_ride_time_hour)
    TextView mTvRideTimeHour;
    @BindView(R.id.tv_ride_time_minu)
    TextView mTvRideTimeMinu;
    @BindView(R.id.tv_ride_time_sec)
    TextView mTvRideTimeSec;
    @BindView(R.id.tv_highest_speed)
    TextView mTvHighestSpeed;
    @BindView(R.id.tv_ride_distance)
    TextView mTvRideDistance;
    @BindView(R.id.tv_ride_average_speed)
    TextView mTvAverSpeed;
    @BindView(R.id.tv_account_distance)
    TextView mTvAccountDistance;
    @BindView(R.id.tv_day_num)
    TextView mTvDayNum;
    @BindView(R.id.layout_mile)
    View mLayoutMile;
    @BindView(R.id.line)
    View mViewLine;
    @BindView(R.id.title_content_text)
    TextView mTitle;

    private RideCountPresenter presenter;
    /**
     * Each helper is bound to one BarChart, and renderChart picks the helper by rangeType.
     */
    private ChartHelper dayChart;
    private ChartHelper weekChart;
    private ChartHelper monthChart;
    /**
     * 1 天，2周，3月
     * */
    byte rangeType = 1;


    /**
     * Must run after the views are bound. Each call creates fresh helpers and sets a transparent
     * background and the no-data text on all three charts.
     */
    private void setupCharts(){
        dayChart = new ChartHelper(this, mBarchartDay);
        weekChart = new ChartHelper(this, mBarchartWeek);
        monthChart = new ChartHelper(this, mBarchartMonth);
        mBarchartDay.setBackgroundColor(getResources().getColor(R.color.transparent));
        mBarchartWeek.setBackgroundColor(getResources().getColor(R.color.transparent));
        mBarchartMonth.setBackgroundColor(getResources().getColor(R.color.transparent));
        mBarchartDay.setNoDataText("暂无数据");
        mBarchartWeek.setNoDataText("暂无数据");
        mBarchartMonth.setNoDataText("暂无数据");
    }

    private void setupHeader(){
        mTitle.setText(getResources().getString(R.string.ride_account));
        mButtonLeft.setOnClickListener(new RideCountBackListener(this));
    }


    private void refreshCharts(){
        setupCharts();
    }

    @Override
    protected BasePresenter bindPresenter() {
        // Returns whatever onCreate assigned, so it is null before that point.
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_account);
        ButterKnife.bind(this);
        // Created before the first request below, which needs it.
        presenter = new RideCountPresenter(this);
        setupHeader();
        refreshCharts();

        // The vehicle id falls back to 0 when none is stored.
        presenter.getRidingStatistics(PrefUtils.getLong("vid", 0L), rangeType, 20);
    }

    /**
     * Tapping the tab that is already active returns early, so no duplicate request is sent.
     * Otherwise the chosen tab's text and underline turn blue, the others are reset, and
     * statistics for the new range are requested.
     */
    @OnClick({R.id.tv_day, R.id.tv_month, R.id.tv_week})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_day:{
                if(rangeType == 1)
                    return;
                rangeType = 1;
                mTvDay.setTextColor(getResources().getColor(R.color.text_color_blue));
                mTvWeek.setTextColor(getResources().getColor(R.color.white));
                mTvMonth.setTextColor(getResources().getColor(R.color.white));
                mTvDayLine.setBackgroundColor(getResources().getColor(R.color.text_color_blue));
                mTvWeekLine.setBackgroundColor(getResources().getColor(R.color.transparent));
                mTvMonthLine.setBackgroundColor(getResources().getColor(R.color.transparent));
                presenter.getRidingStatistics(PrefUtils.getLong("vid", 0L), rangeType, 20);
                break;
            }
            case R.id.tv_week:{
                if(rangeType == 2)
                    return;
                rangeType = 2;
                mTvDay.setTextColor(getResources().getColor(R.color.white));
                mTvWeek.setTextColor(getResources().getColor(R.color.text_color_blue));
                mTvMonth.setTextColor(getResources().getColor(R.color.white));
                mTvDayLine.setBackgroundColor(getResources().getColor(R.color.transparent));
                mTvWeekLine.setBackgroundColor(getResources().getColor(R.color.text_color_blue));
                mTvMonthLine.setBackgroundColor(getResources().getColor(R.color.transparent));
                presenter.getRidingStatistics(PrefUtils.getLong("vid", 0L), rangeType, 20);
                break;
            }
            case R.id.tv_month:{
                if(rangeType == 3)
                    return;
                rangeType = 3;
                mTvDay.setTextColor(getResources().getColor(R.color.white));
                mTvWeek.setTextColor(getResources().getColor(R.color.white));
                mTvMonth.setTextColor(getResources().getColor(R.color.text_color_blue));
                mTvDayLine.setBackgroundColor(getResources().getColor(R.color.transparent));
                mTvWeekLine.setBackgroundColor(getResources().getColor(R.color.transparent));
                mTvMonthLine.setBackgroundColor(getResources().getColor(R.color.text_color_blue));
                presenter.getRidingStatistics(PrefUtils.getLong("vid", 0L), rangeType, 20);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 骑行统计结果
     * */
    ArrayList<RidingStatisticsForm> dataList;
    /**
     * Each index defaults to 0. While the index for the current range is 0, renderChart scrolls to
     * the last entry and shows its details; a non-zero value selects that entry instead.
     */
    int dayIndex ;
    int  weekIndex;
    int monthIndex;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void showRidingStatistics(GetRidingStatisticsAckBean bean) {
        mTvAccountDistance.setText(String.valueOf(bean.getMile()));
        mTvDayNum.setText(String.valueOf(bean.getTotalDay()));
        if(rangeType == 1){
            mBarchartDay.setVisibility(View.VISIBLE);
            mBarchartWeek.setVisibility(View.GONE);
            mBarchartMonth.setVisibility(View.GONE);
            renderChart(bean, mBarchartDay);
        } else if (rangeType == 2){
            mBarchartDay.setVisibility(View.GONE);
            mBarchartWeek.setVisibility(View.VISIBLE);
            mBarchartMonth.setVisibility(View.GONE);
            renderChart(bean, mBarchartWeek);
        } else {
            mBarchartDay.setVisibility(View.GONE);
            mBarchartWeek.setVisibility(View.GONE);
            mBarchartMonth.setVisibility(View.VISIBLE);
            renderChart(bean, mBarchartMonth);
        }
        if (bean.getMile() < 0) {
            mLayoutMile.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
        }
    }

    private void renderChart(GetRidingStatisticsAckBean bean , BarChart chart){
        // An empty data list leaves the chart and the detail panel exactly as they were.
        if(bean.getDataLst().size() > 0) {
            dataList = bean.getDataLst();
            ArrayList<Float> xValues  =new ArrayList<Float>();
            ArrayList<String> axisStringList = new ArrayList<>();
            List<Float> mileList = new ArrayList<Float>();
            for (int i = 0 ; i < bean.getDataLst().size(); i++){
                RidingStatisticsForm form = bean.getDataLst().get(i);
                // Bars are placed at x = 0, 1, …, n-1, matching the order of the label list.
                xValues.add((float)i);
                //如果是按日或按周查询，只显示月-日
                if(rangeType == 1 || rangeType==2){
                    // Dropping the first five characters leaves month-day from a year-month-day
                    // string. Strings shorter than five characters are kept whole, and one of
                    // exactly five becomes empty.
                    if(form.getDate().length()>=5){
                        axisStringList.add(form.getDate().substring(5));
                    }else {
                        axisStringList.add(form.getDate());
                    }
                } else {  //如果是按月查询，显示年-月
                    axisStringList.add(form.getDate());
                }
                mileList.add((float)(form.getMile()));
            }

            // The series goes through the helper for the current range, while the settings below
            // apply to the chart passed in. Both are chosen by the same rangeType, so they match.
            if(rangeType == 1){
                dayChart.showBarChart(axisStringList,xValues,mileList,"",getResources().getColor(R.color.text_color_blue));
            }else if(rangeType == 2){
                weekChart.showBarChart(axisStringList,xValues,mileList,"",getResources().getColor(R.color.text_color_blue));
            }else {
                monthChart.showBarChart(axisStringList,xValues,mileList,"",getResources().getColor(R.color.text_color_blue));
            }
            // The description text is empty, so nothing is drawn even though a position and colour
            // are set.
            Description desc  = new Description();
            desc.setPosition(400,50);
            desc.setTextSize(12);
            desc.setText("");
            desc.setTextColor(getResources().getColor(R.color.text_color_gray));
            chart.setDescription(desc);
            chart.setScaleEnabled(false);
            chart.getAxisRight().setEnabled(false);

            // With no stored selection for this range, the chart scrolls to the newest bar and
            // details it. Otherwise the stored index must be below the list size.
            if((rangeType ==1 && dayIndex == 0) || (rangeType ==2 && weekIndex == 0) || (rangeType ==3 && monthIndex == 0)){
                chart.moveViewToX(dataList.size() - 1);
                RidingStatisticsForm form1 = bean.getDataLst().get(dataList.size() - 1);
                showDetail( form1);

            }else {
                RidingStatisticsForm form2 = rangeType ==1 ? bean.getDataLst().get(dayIndex) : rangeType ==2 ? bean.getDataLst().get(weekIndex) : bean.getDataLst().get(monthIndex);
                showDetail( form2);
            }

            // At most six bars are shown at a time, so a 20-entry series scrolls horizontally.
            chart.setVisibleXRangeMaximum(6);
            chart.setHighlightFullBarEnabled(true);
            chart.setDrawValueAboveBar(true);
            chart.setOnChartValueSelectedListener(new ChartValueSelectedListener(this));
            chart.notifyDataSetChanged();
            chart.invalidate();
        }
    }

    /**
     * For weeks, the date shown is a start~end range: the end is the start plus six days, and both
     * have their first five characters dropped. Average speed uses whole minutes of driving time
     * converted to hours at two decimals. For example, 5430 s gives 90 min, which gives 1.50 h,
     * and a mileage of 12 then shows 8.0. Under one minute gives 0 hours, and "0.0" is shown
     * instead of dividing.
     */
    void showDetail(RidingStatisticsForm form){
        if(rangeType == 2){
            String second = TimeUtils.addDays(form.getDate(), 6);

            mTvDate.setText(form.getDate().substring(5)+"~"+second.substring(5));
        }else {
            mTvDate.setText(form.getDate());
        }
        mTvHighestSpeed.setText(String.valueOf(form.getMaxSpeed()));
        mTvRideDistance.setText(String.valueOf(form.getMile()));
        // The helper returns hours, minutes and seconds as the first three elements, in that
        // order.
        ArrayList<String> time = TimeUtils.splitDuration(form.getDrivingTime());
        mTvRideTimeHour.setText(String.valueOf(time.get(0)));
        mTvRideTimeMinu.setText(String.valueOf(time.get(1)));
        mTvRideTimeSec.setText(String.valueOf(time.get(2)));
        long minutes = form.getDrivingTime() / 60; //把秒转化为分钟 取整数
        double hours = NumberUtils.divideScaled(minutes, 60.0, 2); //分钟转化为小时
        if(hours != 0)
            mTvAverSpeed.setText(String.valueOf(NumberUtils.divideScaled(form.getMile(), hours, 1)));  //计算平均速度
        else
            mTvAverSpeed.setText("0.0");
    }


}
