/*
 * Serializable track point holding a GPS time and coordinates, used as the element type of
 * GetHistoryTracksBean's list. Getters return fields unchanged, so unset coordinates read 0.0 and
 * an unset time reads null.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.io.Serializable;

public class Point implements Serializable {

    /**
     * 位置的 GPS 时间
     */
    private String gpsTime;

    /**
     * 纬度
     */
    private double lat;

    /**
     * 经度
     */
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
