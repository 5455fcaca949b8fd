/*
 * Fetches a vehicle's faults through YXProtocolAPI in two ways and hands the rows to
 * FaultInquiryView. getFaultList is paged and may open a loading dialog; its rows go to
 * showFaultList, and hasMore is updated except on a pull-down refresh. getMonthFaultList asks for
 * one month, opens no dialog and replaces the whole list. stop cancels both kinds of request, and
 * onDestroy drops the view.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.elecvehicle.ui.mine.view.FaultInquiryView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.FaultInquiryAckBean;
import com.yx.framework.common.BasePresenter;

/**
 * 故障查询presenter: a vehicle's faults by page or by month.
 */
public class FaultInquiryPresenter extends BasePresenter {
    FaultInquiryView view;

    public FaultInquiryPresenter(FaultInquiryView view) {
        this.view = view;
    }

    /**
     * 分页查询故障
     *
     * @param start       起始时间，为空时不限
     * @param end         结束时间
     * @param showLoading 是否显示加载框
     * @param pullRefresh 下拉刷新：结果插在列表前面，不改变是否有更多
     */
    public void getFaultList(long vid, String start, String end, int pageNum, int pageSize,
                             boolean showLoading, final boolean pullRefresh) {
        if (showLoading) {
            view.showLoadingDialog("正在加载");
        }
        YXProtocolAPI.getPageFault(vid, start, end, pageNum, pageSize, new YXProtocolCallback<FaultInquiryAckBean>() {
            @Override
            public void onResponse(FaultInquiryAckBean bean) {
                view.dismissLoadingDialog();
                if (bean.getRc() == 0) {
                    // A pull-down refresh puts rows in front of the list, so the server's flag
                    // would describe the wrong end. For example, after page 3 reports more data, a
                    // refresh that returns hasMore false must not stop page 4 from loading.
                    if (!pullRefresh) {
                        view.setHasMore(bean.isHasMore());
                    }
                    view.showFaultList(bean.getDataLst());
                } else {
                    view.toast(bean.getErrMsg());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // On a failed call the view also gets finishRefreshDelayed, which the success path
                // never calls.
                view.showNetError(t.getMessage());
                view.dismissLoadingDialog();
                view.finishRefreshDelayed();
            }
        });
    }

    /**
     * 按月查询故障，month为yyyy-MM
     */
    public void getMonthFaultList(long vid, String month) {
        YXProtocolAPI.getMonthFault(vid, month, new YXProtocolCallback<FaultInquiryAckBean>() {
            @Override
            public void onResponse(FaultInquiryAckBean bean) {
                if (bean.getRc() == 0) {
                    // Month results replace the list instead of adding to it, and hasMore is left
                    // as it was.
                    view.replaceFaultList(bean.getDataLst());
                } else {
                    view.toast(bean.getErrMsg());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // No dialog was opened for this request, so none is dismissed here.
                view.showNetError(t.getMessage());
            }
        });
    }

    @Override
    public void stop() {
        YXProtocolAPI.stopGetPageFault();
        YXProtocolAPI.stopGetMonthFault();
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
