/*
 * Requests service network locations for ServiceNetworkView one page at a time, as given by
 * curPage and size. The reply goes to ServiceNetworkCallback.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.elecvehicle.ui.mine.view.ServiceNetworkView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

/**
 * 服务网点presenter
 */
public class ServiceNetworkPresenter extends BasePresenter {

    ServiceNetworkView view;

    public ServiceNetworkPresenter(ServiceNetworkView view) {
        this.view = view;
    }

    /**
     * 获取服务网点
     */
    public void loadServiceNetwork(double currentLat, double currentLon, int searchType,
                                   String keyword, int curPage, int size) {
        // Longitude goes before latitude here, the reverse of this method's parameter order; keep
        // that order when editing either signature.
        YXProtocolAPI.getServiceNetwork(currentLon, currentLat, searchType, keyword,
                curPage, size, new ServiceNetworkCallback(this));
    }

    @Override
    public void stop() {

    }

    @Override
    public void onDestroy() {

    }
}
