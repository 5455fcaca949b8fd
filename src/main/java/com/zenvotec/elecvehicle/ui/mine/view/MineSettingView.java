/*
 * The settings screen is closed and returns a result to the screen that opened it.
 */
package com.zenvotec.elecvehicle.ui.mine.view;

import com.yx.framework.common.BaseView;

/**
 * 设置 (MineSettingActivity).
 */
public interface MineSettingView extends BaseView {
    void finishWithResult();
}
