/*
 * Drive score screen. onCreate fills the score and title straight from preferences, then asks
 * ScorePresenter for the report. The reply comes back as showEstimateDate or showNoDriveScore. The
 * level-list methods of ScoreView are empty here.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import app.util.PrefUtils;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.ui.mine.presenter.ScorePresenter;
import com.zenvotec.elecvehicle.ui.mine.view.ScoreView;
import com.zenvotec.enterprisevehicle.responsebean.LevelInfo;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import java.util.List;

/**
 * 驾驶评分: the stored score and title, and the date of the latest evaluation from the server.
 */
public class DriveScoreReportActivity extends BaseMVPActivity implements ScoreView {
    private TextView mTvEstimateDate;
    private ScorePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drive_score_report);
        findViewById(R.id.button_left).setOnClickListener(new BackClickListener2(this));
        ((TextView) findViewById(R.id.title_content_text)).setText("驾驶评分");
        ((TextView) findViewById(R.id.tv_score)).setText(String.valueOf(PrefUtils.getInt("driveScore", 0)));
        ((TextView) findViewById(R.id.tv_level_name)).setText(PrefUtils.getString("levelName"));
        // Both presenter replies write into this view, so it is found before the request starts.
        mTvEstimateDate = findViewById(R.id.tv_estimate_date);
        presenter = new ScorePresenter(this);
        // Stored score and title are shown first. Only the date line waits for this reply.
        presenter.loadDriveScoreReport();
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    public void showEstimateDate(String estimateDate) {
        // The date string is shown as received, after the label.
        mTvEstimateDate.setText("评估日期：" + estimateDate);
    }

    @Override
    public void showNoDriveScore() {
        // Replaces the date line, while the stored score above stays shown.
        mTvEstimateDate.setText("暂无驾驶评分");
    }

    @Override
    public void showLevelInfos(List<LevelInfo> levels) {
    }

    @Override
    public void showLevelError() {
    }
}
