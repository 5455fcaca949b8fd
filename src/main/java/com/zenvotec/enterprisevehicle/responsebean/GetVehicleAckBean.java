/*
 * Holds the user's vehicles, each with its bound users.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.util.List;

/**
 * 用户车辆列表应答
 */
public class GetVehicleAckBean extends BaseAckBean {

    private List<VehicleForm> vehicles;

    public List<VehicleForm> getVehicles() {
        return vehicles;
    }
}
