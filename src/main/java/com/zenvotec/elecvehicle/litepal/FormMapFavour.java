/*
 * LitePal model for a favourite place. Because it extends LitePalSupport, each instance gets its
 * own save and delete, and each field becomes a column. The setters fill an instance before it is
 * stored. address and snippet hold the text, and lon and lat the position the place is kept by.
 */
package com.zenvotec.elecvehicle.litepal;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * 收藏地点: a place the user picked from a search, kept by its position.
 */
public class FormMapFavour extends LitePalSupport implements Serializable {

    private String address;
    private String snippet;
    /**
     * Both coordinates stay 0.0 until set.
     */
    private double lon;
    private double lat;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }
}
