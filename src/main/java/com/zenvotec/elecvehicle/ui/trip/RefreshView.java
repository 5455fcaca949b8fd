/*
 * Screen contract whose only addition is stopping a refresh indicator.
 */
package com.zenvotec.elecvehicle.ui.trip;

import com.yx.framework.common.BaseView;

public interface RefreshView extends BaseView {
    void hideRefreshing();
}
