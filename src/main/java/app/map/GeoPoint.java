/*
 * Mutable latitude and longitude pair with public fields and matching accessors.
 */
package app.map;

/**
 * 经纬度坐标
 */

public class GeoPoint {
    private static final String TAG = "PointDouble";

    // 经度
    public double lon;

    // 纬度
    public double lat;

    /**
     * The constructor takes latitude first, while toString prints longitude first.
     */
    public GeoPoint(double lat, double lon) {
        this.lon = lon;
        this.lat = lat;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    @Override
    public String toString() {
        return "lon=" + lon + ", lat=" + lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
