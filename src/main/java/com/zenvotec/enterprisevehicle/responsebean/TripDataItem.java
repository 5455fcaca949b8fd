/*
 * Trip record with start and end times and coordinates, mileage, average speed, driving time and a
 * trip id. Several string getters replace missing values and write the replacement back into the
 * field. As a result, the first getter call changes what later reads and toString see. The class
 * does not extend BaseAckBean.
 */
package com.zenvotec.enterprisevehicle.responsebean;

public class TripDataItem {

    /**
     * 平均速度
     */
    private String avgSpeed;

    /**
     * 行驶时间
     */
    private int drivingTime;

    /**
     * 结束纬度
     */
    private double endLat;

    /**
     * 结束经度
     */
    private double endLon;

    /**
     * 结束时间
     */
    private String endTime;

    /**
     * 行程内驾驶里程
     */
    private String mile;

    /**
     * 开始纬度
     */
    private double startLat;

    /**
     * 开始经度
     */
    private double startLon;

    /**
     * 开始时间
     */
    private String startTime;

    /**
     * 行程 id
     */
    private String tripId;

    public String getAvgSpeed() {
        // Null, empty or the literal "null" all become "0.0", and that value is stored. Any other
        // text is returned unchanged, even if it is not a number.
        if (avgSpeed == null || avgSpeed.isEmpty() || avgSpeed.equals("null")) {
            avgSpeed = "0.0";
        }
        return avgSpeed;
    }

    public int getDrivingTime() {
        return drivingTime;
    }

    public double getEndLat() {
        return endLat;
    }

    public double getEndLon() {
        return endLon;
    }

    public String getEndTime() {
        // Only null and "null" are replaced with "" and stored. An empty string already passes
        // through as "".
        if (endTime == null || endTime.equals("null")) {
            endTime = "";
        }
        return endTime;
    }

    public String getMile() {
        if (mile == null || mile.isEmpty() || mile.equals("null")) {
            mile = "0.0";
        }
        return mile;
    }

    public double getStartLat() {
        return startLat;
    }

    public double getStartLon() {
        return startLon;
    }

    public String getStartTime() {
        if (startTime == null || startTime.equals("null")) {
            startTime = "";
        }
        return startTime;
    }

    public String getTripId() {
        return tripId;
    }

    public void setAvgSpeed(String avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setDrivingTime(int drivingTime) {
        this.drivingTime = drivingTime;
    }

    public void setEndLat(double endLat) {
        this.endLat = endLat;
    }

    public void setEndLon(double endLon) {
        this.endLon = endLon;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMile(String mile) {
        this.mile = mile;
    }

    public void setStartLat(double startLat) {
        this.startLat = startLat;
    }

    public void setStartLon(double startLon) {
        this.startLon = startLon;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    @Override
    public String toString() {
        // Reads fields directly, so it shows raw values until a getter has normalized them. For
        // example, with mile null it prints mile='null', but after getMile() it prints mile='0.0'.
        // Coordinates are left out.
        return "TripDataItem{" +
                "tripId=" + tripId +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", mile='" + mile + '\'' +
                ", drivingTime=" + drivingTime +
                ", avgSpeed='" + avgSpeed + '\'' +
                '}';
    }
}
