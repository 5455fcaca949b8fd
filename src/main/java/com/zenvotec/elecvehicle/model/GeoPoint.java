/*
 * Serializable point with an x, a y and a label, and VehicleBean keeps a list of these as its
 * track points.
 */
package com.zenvotec.elecvehicle.model;

import java.io.Serializable;

public class GeoPoint implements Serializable{
    /**
     * Boxed Doubles, so an unset coordinate is null and unboxing it throws a NullPointerException.
     */
    private Double x;
    private Double y;
    private String label;

    public GeoPoint() {
    }

    public Double getY() {
        return y;
    }

    public Double getX() {
        return x;
    }

    public String getLabel() {
        return label;
    }

    public GeoPoint(Double x, Double y, String label) {
        this.x = x;
        this.y = y;
        this.label = label;
    }

    public void setY(Double y) {
        this.y = y;
    }

    public void setX(Double x) {
        this.x = x;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
