/*
 * Serializable description of one vehicle. It holds identity and descriptive strings, status,
 * update time, contact phone, owner, auth level, last position and a list of track points. The
 * class has only accessors, and getTrackPoints is the one getter that substitutes a value for what
 * is stored.
 */
package com.zenvotec.elecvehicle.model;

import java.io.Serializable;
import java.util.ArrayList;

public class VehicleBean implements Serializable {

    private String name;
    private long vehicleId;
    private int status;
    private String code;
    private String brand;
    private String model;
    private long updateTime;
    private String phone;
    /**
     * Longitude and latitude are boxed, so a vehicle with no known position has null values here
     * and callers must check before unboxing.
     */
    private Double longitude;
    private Double latitude;
    /**
     * Declared as ArrayList rather than List, so the field type is itself Serializable, matching
     * GeoPoint.
     */
    private ArrayList<GeoPoint> trackPoints;
    private int authLevel;
    private String owner;

    public void setTrackPoints(ArrayList<GeoPoint> trackPoints) {
        this.trackPoints = trackPoints;
    }

    public String getModel() {
        return model;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * A null list yields a fresh empty list that is not stored, so adding to it leaves the bean
     * unchanged. Use setTrackPoints to attach points.
     */
    public ArrayList<GeoPoint> getTrackPoints() {
        return trackPoints == null ? new ArrayList<>() :trackPoints;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrand() {
        return brand;
    }

    public int getAuthLevel() {
        return authLevel;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setAuthLevel(int authLevel) {
        this.authLevel = authLevel;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getOwner() {
        return owner;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCode() {
        return code;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }
}
