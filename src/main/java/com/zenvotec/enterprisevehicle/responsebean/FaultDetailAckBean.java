package com.zenvotec.enterprisevehicle.responsebean;

/**
 * 故障详细信息应答
 */
public class FaultDetailAckBean extends BaseAckBean {
}
