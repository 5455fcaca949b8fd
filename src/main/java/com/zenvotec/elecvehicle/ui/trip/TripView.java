/*
 * Screen contract for trip lists and trip detail. Paged results arrive with their page bean and
 * rows, unpaged rows arrive alone, the empty state has its own call, and a single trip's detail
 * comes as GetTripBean.
 */
package com.zenvotec.elecvehicle.ui.trip;

import com.zenvotec.enterprisevehicle.responsebean.GetPageTripBean;
import com.zenvotec.enterprisevehicle.responsebean.GetTripBean;
import com.zenvotec.enterprisevehicle.responsebean.TripDataBean;
import com.yx.framework.common.BaseView;

import java.util.ArrayList;

public interface TripView extends BaseView {

    void showPageTrips(GetPageTripBean pageBean, ArrayList<TripDataBean> tripList);

    void showTrips(ArrayList<TripDataBean> tripList);

    void showEmptyTrips();

    void showTripDetail(GetTripBean bean);
}
