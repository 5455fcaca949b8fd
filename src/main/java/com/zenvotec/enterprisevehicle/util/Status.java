/*
 * Integer status codes: 0 idle, 1 active or success, -1 failure.
 */
package com.zenvotec.enterprisevehicle.util;

public interface Status {
    /**
     * 无效
     */
    int STATUS_IDLE = 0;
    /**
     * 启动,成功
     */
    int STATUS_ACTIVE = 1;
    /**
     * 失败
     */
    int STATUS_FAILED = -1;
}
