/*
 * Timer callback that on each tick asks the service to request vehicle data and then to check
 * enterprise validity, in that order.
 */
package com.zenvotec.elecvehicle;

import app.util.CountdownCallback;

class ServiceRefreshListener implements CountdownCallback {

    final VehConditionService service;

    ServiceRefreshListener(VehConditionService service) {
        this.service = service;
    }

    @Override
    public void onTick(Object tag) {
        service.requestVehicleData();
        service.checkEnterpriseValidity();
    }
}
