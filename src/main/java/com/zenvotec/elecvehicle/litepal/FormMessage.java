/*
 * LitePal model for a pushed message, one row per message. LitePalSupport provides the
 * persistence, so each field is a column and the setters fill a row before it is saved. Besides
 * title, alert, msg and extra, it stores uid, vid and lpn, a lon/lat position, a timestamp string,
 * a type and the read state.
 */
package com.zenvotec.elecvehicle.litepal;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * 推送消息: a pushed alarm or notice kept for the user who received it.
 */
public class FormMessage extends LitePalSupport implements Serializable {

    /**
     * Ties the row to the user who received the message, so the messages of different users can
     * share one table.
     */
    private long uid;
    private String title;
    private String alert;
    private String extra;
    private String msg;
    /**
     * Kept as text, exactly as set. No date parsing happens here.
     */
    private String timestamp;
    private String lpn;
    private long vid;
    /**
     * Position of the message, 0.0 for either coordinate until a setter is called.
     */
    private double lon;
    private double lat;
    //消息类型
    private int type;
    //0 未读，1 已读 (a column that FormMessageDao writes and reads by SQL)
    private int state;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getLpn() {
        return lpn;
    }

    public void setLpn(String lpn) {
        this.lpn = lpn;
    }

    public long getVid() {
        return vid;
    }

    public void setVid(long vid) {
        this.vid = vid;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
