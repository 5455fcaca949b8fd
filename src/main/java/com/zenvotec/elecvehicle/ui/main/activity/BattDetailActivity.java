/*
 * Shows one vehicle's battery details: the charge level and range passed in the launch intent, the
 * figures from the presenter's battery-detail load, and a line chart of battery level against
 * mileage. onCreate binds the views and fills in the intent values. It then creates a
 * BatteryPresenter with this activity as its view, asks it for detail and mileage data for the
 * vehicle id kept in preferences, and finally styles the chart. Of the BatteryDetailView
 * callbacks, showBatteryDetail fills the text fields and showMileageForms passes the list to
 * updateChart, which reuses the LineDataSet that initChart built. Tapping the score area opens a
 * web page about the battery score.
 */
package com.zenvotec.elecvehicle.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.ui.battery.BatteryDetailView;
import com.zenvotec.elecvehicle.ui.main.presenter.BatteryPresenter;
import com.zenvotec.elecvehicle.ui.mine.activity.WebUrlActivity;
import com.zenvotec.enterprisevehicle.responsebean.BattMileForm;
import com.zenvotec.enterprisevehicle.responsebean.GetBattDetailAckBean;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import app.util.ClickUtils;
import app.util.PrefUtils;

import java.util.ArrayList;
import java.util.List;

public class BattDetailActivity extends BaseMVPActivity implements BatteryDetailView {

    private BatteryPresenter presenter;
    /**
     * Styled once in initChart and refilled by updateChart, so updateChart relies on initChart
     * having run and on onDestroy not yet having cleared it.
     */
    private LineDataSet lineDataSet;

    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.text_batt)
    TextView mTextBatt;
    @BindView(R.id.text_endurance)
    TextView mTextEndurance;
    @BindView(R.id.text_cur_batt)
    TextView mTextCurBatt;
    @BindView(R.id.text_cur_circle)
    TextView mTextCircle;
    @BindView(R.id.text_temp)
    TextView mTextTemp;
    @BindView(R.id.text_score)
    TextView mTextScore;
    @BindView(R.id.text_timelength)
    TextView mTextTimeLength;
    @BindView(R.id.lineChart_batt)
    LineChart mLineChartBatt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batt_detail);
        ButterKnife.bind(this);
        // Both extras default to 0 when absent, and negative values are clamped to 0, so a batSoc
        // of -1 shows as "0".
        int batSoc = getIntent().getIntExtra("batSoc", 0);
        float driveRange = getIntent().getFloatExtra("driveRange", 0.0f);
        if (batSoc < 0) {
            batSoc = 0;
        }
        if (driveRange < 0) {
            driveRange = 0;
        }
        mTextBatt.setText(String.valueOf(batSoc));
        mTextEndurance.setText(String.valueOf(driveRange));

        presenter = new BatteryPresenter(this);
        initViews();
        // Both loads use the vehicle id stored under "vid", falling back to 0 when none is saved.
        presenter.loadBattDetail(PrefUtils.getLong("vid", 0L));
        presenter.loadBattMile(PrefUtils.getLong("vid", 0L));
        initChart();
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lineDataSet = null;
        mLineChartBatt = null;
    }

    private void initChart() {
        // With the description off and a no-data text set, the chart shows that text until
        // updateChart supplies points.
        mLineChartBatt.getDescription().setEnabled(false);
        mLineChartBatt.setNoDataText("暂无数据");
        // The x axis carries mileage and the left axis carries battery level, and both are fixed
        // to start at 0; the right axis is turned off so only the left scale shows.
        XAxis xAxis = mLineChartBatt.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴的显示位置
        xAxis.setAxisMinimum(0);//设置x轴的最小值
        xAxis.setGranularity(1f);//设置最小的间隔
        xAxis.setTextColor(getResources().getColor(R.color.text_color_gray));
        //不显示网格线
        xAxis.setDrawGridLines(false);
        //设置Y轴
        YAxis axisLeft = mLineChartBatt.getAxisLeft();
        axisLeft.setAxisMinimum(0);//设置Y轴的最小值
        axisLeft.setDrawGridLines(true);//设置从Y轴出发画网格线
        axisLeft.setTextColor(getResources().getColor(R.color.text_color_gray));
        axisLeft.enableGridDashedLine(3.5f, 2f, 0f);//设置网格线为虚线
        axisLeft.setGridColor(getResources().getColor(R.color.content_line_color));
        axisLeft.setGridLineWidth(0.02f);
        //禁用右侧的Y轴
        YAxis axisRight = mLineChartBatt.getAxisRight();
        axisRight.setEnabled(false);//禁用右边的Y轴

        // The set starts empty, with no label, and is bound to the left axis; its colours and
        // linear mode stay in place when updateChart later swaps in the values.
        ArrayList<Entry> yValues = new ArrayList<>();
        lineDataSet = new LineDataSet(yValues, null);
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setColor(getResources().getColor(R.color.blue_line));
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setCircleColor(getResources().getColor(R.color.blue_line));
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);

        LineData data = new LineData(lineDataSet);
    }

    private void initViews() {
        mTitle.setText(getResources().getString(R.string.activity_batt_detail));
        mButtonLeft.setOnClickListener(new BattDetailFinishListener(this));
    }

    @Override
    public void showBatteryDetail(GetBattDetailAckBean bean) {
        // Concatenating with "" passes a String to setText; an int argument would be read as a
        // string resource id instead.
        mTextCircle.setText(bean.getCycleCount() + "");
        // The cast drops any fraction, so a value of 76.8 would show as "76".
        mTextCurBatt.setText((int) bean.getTodaySoc() + "");
        // Multiplying by 10 and testing the remainder decides whether the score is shown without a
        // fraction: 85.0 gives 850 % 10 == 0 and shows "85", while 85.5 gives 855 % 10 == 5 and
        // shows "85.5".
        if (bean.getScore() * 10 % 10 == 0) {
            mTextScore.setText((int) bean.getScore() + "");
        } else {
            mTextScore.setText(bean.getScore() + "");
        }
        mTextTemp.setText(bean.getBattTemp() + "");
        mTextTimeLength.setText(bean.getEvaTime() + "");
    }

    @Override
    public void showMileageForms(ArrayList<BattMileForm> battMileForms) {
        updateChart(battMileForms);
    }

    private void updateChart(ArrayList<BattMileForm> battMileForms) {
        List<Entry> yValues = new ArrayList<>();
        // Null or empty input returns before the chart is touched, leaving whatever it showed
        // before, or the no-data text if it never had data.
        if (battMileForms == null || battMileForms.size() == 0) {
            return;
        }
        for (int i = 0; i < battMileForms.size(); i++) {
            BattMileForm mileForm = battMileForms.get(i);
            // Each form becomes one point in list order, with mileage on x and battery level on y.
            Entry entry = new Entry(mileForm.getMile(), mileForm.getBattSoc());
            yValues.add(entry);
        }

        lineDataSet.setValues(yValues);

        // A fresh LineData wraps the updated set, and invalidate makes the chart redraw with it.
        LineData data = new LineData(lineDataSet);
        mLineChartBatt.setData(data);
        mLineChartBatt.invalidate();

    }

    @OnClick(R.id.layout_score)
    public void onViewClicked(View view) {
        // Taps that ClickUtils.isFastClick flags as too quick for this view id are ignored.
        if (ClickUtils.isFastClick(R.id.layout_score)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, WebUrlActivity.class);
        // The base address comes from the elecvehicle.server system property, with a built-in
        // default, and "article?id=battInfo" is appended; the title extra labels the page as the
        // battery score.
        intent.putExtra("url", System.getProperty("elecvehicle.server", "https://203.0.113.10:8083/app/") + "article?id=battInfo");
        intent.putExtra("title", "电池评分");
        startActivity(intent);
    }
}
