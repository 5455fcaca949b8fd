/*
 * Starts city information queries and keeps the view that InformationCallback reports to. The
 * caller supplies the list that receives the results and chooses whether new items go to its head.
 * stop() cancels the request through YXProtocolAPI, and onDestroy() drops the view reference.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.commonvehicle.api.YXProtocolAPI;
import com.zenvotec.commonvehicle.responsebean.Information;
import com.zenvotec.elecvehicle.ui.mine.view.InfoMessageView;
import com.yx.framework.common.BasePresenter;

import java.util.List;

public class InformationPresenter extends BasePresenter {
    InfoMessageView view;

    public InformationPresenter(InfoMessageView infoMessageView) {
        this.view = infoMessageView;
    }

    @Override
    public void onDestroy() {
        this.view = null;
        System.gc();
    }

    @Override
    public void stop() {
        YXProtocolAPI.stopGetInformationByCity();
    }

    public void queryInformation(List<Information> list, boolean insertAtHead, boolean showLoading, String city, String startTime, String endTime, int page, int pageSize) {
        if (showLoading) {
            this.view.showLoadingDialog("正在提交");
        }
        YXProtocolAPI.getInformationByCity(city, startTime, endTime, page, pageSize, new InformationCallback(this, insertAtHead, list));
    }
}
