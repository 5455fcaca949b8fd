/*
 * Sets the static CrmApplication.debugEnabled flag from a validity check. It becomes true only
 * when the failure message equals "NetworkNotValidity", and false for any other failure, a null
 * message or a response.
 */
package com.zenvotec.elecvehicle;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class NetworkValidityCallback implements YXProtocolCallback<BaseAckBean> {

    final CrmApplication application;

    NetworkValidityCallback(CrmApplication application) {
        this.application = application;
    }

    @Override
    public void onFailure(Throwable e) {
        if (e.getMessage() != null) {
            if (e.getMessage().equals("NetworkNotValidity")) {
                CrmApplication.debugEnabled = true;
            } else {
                CrmApplication.debugEnabled = false;
            }
        } else {
            CrmApplication.debugEnabled = false;
        }
    }

    @Override
    public void onResponse(BaseAckBean bean) {
        CrmApplication.debugEnabled = false;
    }
}
