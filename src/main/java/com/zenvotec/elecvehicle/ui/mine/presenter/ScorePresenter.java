/*
 * Loads level information and the drive-score report for ScoreView. Replies go to
 * LevelInfosCallback and DriveScoreCallback, which write back through the package-visible view
 * field. The report is requested for the "userid" preference, 0 when unset.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.elecvehicle.ui.mine.view.ScoreView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

import app.util.PrefUtils;

/**
 * 等级信息和驾驶评分presenter
 */
public class ScorePresenter extends BasePresenter {

    ScoreView view;

    public ScorePresenter(ScoreView view) {
        this.view = view;
    }

    /**
     * 加载等级信息
     */
    public void loadLevelInfos() {
        YXProtocolAPI.getLevelInfos(new LevelInfosCallback(this));
    }

    @Override
    public void stop() {
        YXProtocolAPI.stopGetLevelInfos();
    }

    @Override
    public void onDestroy() {
        // The view field stays set here, unlike the presenters that null it on destroy.
        YXProtocolAPI.stopGetLevelInfos();
    }

    /**
     * 获取驾驶评分报告
     */
    public void loadDriveScoreReport() {
        YXProtocolAPI.getDriveScoreReport(PrefUtils.getLong("userid", 0L),
                new DriveScoreCallback(this));
    }

}
