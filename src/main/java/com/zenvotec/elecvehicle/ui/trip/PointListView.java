/*
 * Screen contract for a list of points: showPoints supplies them and clearPoints removes the ones
 * shown.
 */
package com.zenvotec.elecvehicle.ui.trip;

import com.zenvotec.enterprisevehicle.responsebean.Point;
import com.yx.framework.common.BaseView;

import java.util.ArrayList;

public interface PointListView extends BaseView {
    void showPoints(ArrayList<Point> pointArrayList);
    void clearPoints();
}
