/*
 * The service network list is paged: it appends networks, is told whether more pages exist, or is
 * told the load failed.
 */
package com.zenvotec.elecvehicle.ui.mine.view;

import com.zenvotec.enterprisevehicle.responsebean.ServiceNetworksForm;
import com.yx.framework.common.BaseView;

import java.util.ArrayList;

/**
 * 服务网点 (ServiceNetworkActivity).
 */
public interface ServiceNetworkView extends BaseView {
    void setHasMore(boolean hasMore);
    void showServiceNetworks(ArrayList<ServiceNetworksForm> networks);
    void onLoadFailed();
}
