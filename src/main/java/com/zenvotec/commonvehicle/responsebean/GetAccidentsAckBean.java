package com.zenvotec.commonvehicle.responsebean;

/**
 * 事故查询应答
 */
public class GetAccidentsAckBean extends BaseAckBean {
}
