/*
 * Screen contract adding three no-argument actions: virtual tour, vehicle position and home
 * address.
 */
package com.zenvotec.elecvehicle.ui.trip;

import com.yx.framework.common.BaseView;

public interface TripControlView extends BaseView {
    void startVirtualTour();
    void showVehiclePosition();
    void showHomeAddress();
}
