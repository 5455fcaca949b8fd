/*
 * Reply bean holding one GPS time with a latitude and longitude. The getters return fields as
 * stored, so an unset time is null and unset coordinates read 0.0.
 */
package com.zenvotec.enterprisevehicle.responsebean;

public class GetLastPosAckBean extends BaseAckBean{

    private String gpsTime;

    private double lat;

    private double lon;

    public String getGpsTime() {
        return gpsTime;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public void setGpsTime(String gpsTime) {
        this.gpsTime = gpsTime;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
