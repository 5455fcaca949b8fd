/*
 * Handles one page of notices. On rc 0, each notice's extra string is parsed as JSON, turned into
 * a VehicleBean by presenter.parseNotice and stored with presenter.saveMessage, and then the view
 * refreshes. Other codes toast errMsg. A null reply returns before the loading dialog is
 * dismissed.
 */
package com.zenvotec.elecvehicle.ui.main.presenter;

import com.zenvotec.elecvehicle.model.VehicleBean;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetPageNoticeBean;
import com.zenvotec.enterprisevehicle.responsebean.NoticeBean;

import java.util.List;

import org.json.JSONObject;

class NoticeCallback implements YXProtocolCallback<GetPageNoticeBean> {
    final MainPresenter presenter;

    NoticeCallback(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(GetPageNoticeBean pageNoticeBean) {
        if (pageNoticeBean == null) {
            return;
        }

        if (pageNoticeBean.getRc() == 0) {
            List<NoticeBean> notices = pageNoticeBean.getNotices();
            // A notice whose extra is not valid JSON, or that parseNotice or saveMessage throws
            // on, is skipped alone; the remaining notices are still processed.
            for (int i = 0; i < notices.size(); i++) {
                NoticeBean noticeBean = notices.get(i);
                String extrStr = noticeBean.getExtra();
                try {
                    JSONObject extraObject = new JSONObject(extrStr);
                    VehicleBean message = presenter.parseNotice(noticeBean, extrStr, extraObject);
                    presenter.saveMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The refresh runs once after the whole page is handled, even if every notice failed.
            presenter.view.showRefresh();

        } else {
            presenter.view.toast(pageNoticeBean.getErrMsg());
        }
        presenter.view.dismissLoadingDialog();
    }

    @Override
    public void onFailure(Throwable e) {
        // Failures only close the dialog; no message reaches the user.
        e.printStackTrace();
        presenter.view.dismissLoadingDialog();
    }
}
