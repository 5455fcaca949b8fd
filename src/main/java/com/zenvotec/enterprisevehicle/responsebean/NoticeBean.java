/*
 * Serializable notice record with a uid and four text fields: ct, alert, extra and title. It does
 * not extend BaseAckBean. Every getter returns its field as stored, so unset text comes back null
 * and an unset uid comes back 0.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.io.Serializable;

public class NoticeBean implements Serializable {
    private long uid;
    private String ct;
    private String alert;
    private String extra;
    private String title;

    public String getAlert() {
        return alert;
    }

    public String getCt() {
        return ct;
    }

    public String getExtra() {
        return extra;
    }

    public String getTitle() {
        return title;
    }

    public long getUid() {
        return uid;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
