/*
 * Delivers a page of service networks to ServiceNetworkPresenter's view, dismissing the dialog
 * first in every outcome. A null response shows a network error toast and a non-zero rc shows the
 * server's message.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetServiceNetworksBean;

class ServiceNetworkCallback implements YXProtocolCallback<GetServiceNetworksBean> {
    final ServiceNetworkPresenter presenter;

    ServiceNetworkCallback(ServiceNetworkPresenter serviceNetworkPresenter) {
        this.presenter = serviceNetworkPresenter;
    }

    @Override
    public void onResponse(GetServiceNetworksBean getServiceNetworksBean) {
        this.presenter.view.dismissLoadingDialog();
        if (getServiceNetworksBean == null) {
            this.presenter.view.toast("网络错误");
        } else if (getServiceNetworksBean.getRc() == 0) {
            // hasMore is set before showServiceNetworks, so the view already has it when the list
            // arrives.
            this.presenter.view.setHasMore(getServiceNetworksBean.getHasMore());
            this.presenter.view.showServiceNetworks(getServiceNetworksBean.getDataLst());
        } else {
            this.presenter.view.toast(getServiceNetworksBean.getErrMsg());
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        this.presenter.view.dismissLoadingDialog();
        this.presenter.view.showNetError(throwable.getMessage());
        // onLoadFailed runs only on failure, not on a null or non-zero response.
        this.presenter.view.onLoadFailed();
    }
}
