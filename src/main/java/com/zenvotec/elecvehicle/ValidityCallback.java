/*
 * Handles a validity check made for the service. A response clears the debug flag and then starts
 * an enterprise validity check, passing the service as its second argument. A failure whose
 * message equals "NetworkNotValidity" sets the flag, any other message clears it, and a null
 * message leaves it as it was.
 */
package com.zenvotec.elecvehicle;

import com.zenvotec.commonvehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class ValidityCallback implements YXProtocolCallback<BaseAckBean> {

    final VehConditionService service;

    ValidityCallback(VehConditionService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Throwable e) {
        if (e.getMessage() != null) {
            if (e.getMessage().equals("NetworkNotValidity")) {
                CrmApplication.setDebugEnabled(true);
            } else {
                CrmApplication.setDebugEnabled(false);
            }
        }
    }

    @Override
    public void onResponse(BaseAckBean baseAckBean) {
        CrmApplication.setDebugEnabled(false);
        YXProtocolAPI.checkEnterpriseValidity("ENTERPRISE_KEY_PLACEHOLDER", service, null);
    }
}
