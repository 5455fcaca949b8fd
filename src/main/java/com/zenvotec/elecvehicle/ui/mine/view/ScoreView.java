/*
 * The score screen shows an estimate date, a no-score state, the level list, or an error when the
 * levels can't be shown.
 */
package com.zenvotec.elecvehicle.ui.mine.view;

import com.zenvotec.enterprisevehicle.responsebean.LevelInfo;
import com.yx.framework.common.BaseView;

import java.util.List;

public interface ScoreView extends BaseView {
    void showEstimateDate(String estimateDate);

    void showNoDriveScore();

    void showLevelInfos(List<LevelInfo> levels);

    void showLevelError();
}
