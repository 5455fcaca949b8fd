/*
 * Common reply header. The ack beans here extend it, so rc and errMsg are checked the same way for
 * every request.
 */
package com.zenvotec.commonvehicle.responsebean;

/**
 * 应答基类. rc 0 is success; errMsg says why a request failed.
 */
public class BaseAckBean {

    public int rc;

    private String errMsg;

    public int getRc() {
        return rc;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
