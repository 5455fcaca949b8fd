/*
 * Is the base of every ack bean here; the request classes read getRc to spot -1 and stop push.
 */
package com.zenvotec.enterprisevehicle.responsebean;

/**
 * 应答基类。rc 0 is success and -1 an invalid session (logged in elsewhere); errMsg says why a
 * request failed.
 */
public class BaseAckBean {

    private int rc;

    private String errMsg;

    public int getRc() {
        return rc;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
