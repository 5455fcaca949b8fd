/*
 * Lets the user pick a start and end time for a track query, and opens TraceReplyActivity when the
 * range has points. The times start as today 00:00:00 and now. Tapping either one records in
 * pickingStart which time is being edited and shows a fresh TimePickerDialog, and a(...) writes
 * the chosen time back. The query button checks that start is before end and that
 * TimeUtils.isIntervalOver reports no more than one day, then calls TraceSelectPresenter.
 * showPlaybackTracks starts the replay with type 1 and empty addresses when items came back.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jzxiang.pickerview.TimePickerDialog;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.ui.presenter.TraceSelectPresenter;
import com.zenvotec.elecvehicle.ui.trip.PlaybackTracksView;
import com.zenvotec.enterprisevehicle.responsebean.GetHistoryTracksBean;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import app.util.ClickUtils;
import app.util.PrefUtils;
import app.util.TimeUtils;

/**
 * 轨迹查询时间选择界面
 */
public class TraceSelectTimeActivity extends BaseMVPActivity implements com.jzxiang.pickerview.d.b_2,PlaybackTracksView {

    @BindView(R.id.tv_start_time)
    TextView mTvStartTime; // 选择查询起始时间
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime; // 选择查询结束时间
    @BindView(R.id.title_content_text)
    TextView mTitleText; // 标题栏文字

    /**
     * Sent to the presenter and passed to TraceReplyActivity; a(...) keeps them in step with the
     * two text views.
     */
    private String startTime;
    private String endTime;
    private long startMillis; // 查询起始时间的毫秒值
    private long endMillis; // 查询结束时间的毫秒值
    private TimePickerDialog timePicker;
    /**
     * True while the start time is being picked and false for the end time; set by the tap
     * handlers before the dialog is shown.
     */
    private boolean pickingStart;
    private TraceSelectPresenter queryPresenter;

    // 初始化标题
    private void initTitle() {

        mTitleText.setText("轨迹回放时间选择");
    }

    // 初始化时间显示
    private void initTimeViews() {

        mTvStartTime.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        mTvStartTime.getPaint().setAntiAlias(true);  //抗锯齿

        mTvEndTime.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        mTvEndTime.getPaint().setAntiAlias(true);  //抗锯齿

        this.startTime = TimeUtils.getToday() + " 00:00:00";
        this.endTime = TimeUtils.getNow();

        mTvStartTime.setText(startTime);
        mTvEndTime.setText(TimeUtils.getNow());
    }

    // 显示时间选择器
    private void showTimePicker(long time) {
        // A new dialog is built on each tap, with the given time passed in and colours taken from
        // resources, and stored in timePicker. The tap handlers then call timePicker.a with the
        // fragment manager.
        timePicker = new TimePickerDialog.Builder().a(this)
                .a("取消").f("确定").g("请选择时间")
                .h("年").e("月").b("日").c("时").d("分").a(false)
                .a(time)
                .a(getResources().getColor(R.color.second_color))
                .a(com.jzxiang.pickerview.c.a_2.ALL).c(getResources().getColor(R.color.timetimepicker_default_text_color))
                .d(getResources().getColor(R.color.second_color))
                .e(12).b(System.currentTimeMillis()).a();
    }

    @Override
    protected void onCreate(Bundle inatanceState) {
        super.onCreate(inatanceState);
        setContentView(R.layout.activity_trace_select_time);
        ButterKnife.bind(this);

        initTitle();
        initTimeViews();
        queryPresenter = new TraceSelectPresenter(this);
    }

    // 查询起始时间点击监听器
    @OnClick(R.id.tv_start_time)
    void onStartTimeClickListener() {
        if (ClickUtils.isFastClick(R.id.tv_start_time)) {
            return;
        }
        pickingStart = true;
        // Parses the current string again so the dialog receives the currently selected start
        // time.
        startMillis = TimeUtils.toMillis(this.startTime);
        showTimePicker(startMillis);
        timePicker.a(getSupportFragmentManager(), "all");
    }

    @OnClick(R.id.tv_end_time)
    void onEndTimeClickListener() {
        if (ClickUtils.isFastClick(R.id.tv_end_time)) {
            return;
        }
        pickingStart = false;
        endMillis = TimeUtils.toMillis(this.endTime);
        showTimePicker(endMillis);
        timePicker.a(getSupportFragmentManager(), "all");
    }

    @OnClick(R.id.button_query)
    void onQueryClickListener() {
        if (ClickUtils.isFastClick(R.id.button_query)) {
            return;
        }
        // Equal or reversed times, and intervals over one day, are rejected before any request is
        // made.
        if (!TimeUtils.isBefore(startTime, endTime)) {
            toast("开始时间不能晚于或等于结束时间");
            return;
        }
        if (TimeUtils.isIntervalOver(startTime, endTime, 1)) {
            toast("时间间隔不能超过一天");
            return;
        }
        long vid= PrefUtils.getLong("vid", 0L);
        // The result arrives in showPlaybackTracks.
        queryPresenter.queryHistoryTracks(vid,startTime,endTime,0,20);
    }

    @OnClick(R.id.button_left)
    void onLeftClickListener() {
        finish();
    }

    @Override
    public void a(TimePickerDialog timePickerDialog, long millseconds) {
        // Picking a start time also moves the end to 23:59:59 of the same day, taking the first 10
        // characters of the formatted start as the day. Picking an end time leaves the start
        // unchanged.
        if (pickingStart) {
            startTime = TimeUtils.formatTime(millseconds);
            startMillis = millseconds;
            mTvStartTime.setText(startTime);
            //结束时间自动调整为所选当天的23:59:59
            endTime=startTime.substring(0,10)+ " 23:59:59";
            mTvEndTime.setText(endTime);
        } else {
            endTime = TimeUtils.formatTime(millseconds);
            endMillis = millseconds;
            mTvEndTime.setText(endTime);
        }
    }

    @Override
    protected BasePresenter bindPresenter() {
        // No presenter is handed to the base class; queryPresenter lives only in its own field.
        return null;
    }

    @Override
    public void showPlaybackTracks(GetHistoryTracksBean data) {

        // Only a non-empty result opens the replay. Type 1 makes TraceReplyActivity take its time
        // and duration from the GPS points and show placeholders for speed and mileage.
        if (data.getItemList().size()>0){

            Intent intent = new Intent();

            // 设置起始时间
            intent.putExtra("extraStartTime", startTime);

            // 设置结束时间
            intent.putExtra("extraEndTime", endTime);

            // 设置起始地址
            intent.putExtra("extraStartAddress", "");

            // 设置结束地址
            intent.putExtra("extraEndAddress", "");

            intent.putExtra("type", 1);

            intent.setClass(this, TraceReplyActivity.class);
            startActivity(intent);

        }else {
            toast("没有轨迹点数据");
        }

    }
}
