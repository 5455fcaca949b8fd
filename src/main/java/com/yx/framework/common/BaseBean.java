/*
 * Response fields that every reply class inherits, read here only through their getters.
 */
package com.yx.framework.common;

import java.io.Serializable;

/**
 * 接口应答基类. rc 0 is success; errMsg says why a request failed.
 */
public class BaseBean implements Serializable {

    private int rc;

    private String errMsg;

    public int getRc() {
        return rc;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
