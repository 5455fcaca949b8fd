package com.zenvotec.commonvehicle.responsebean;

/**
 * 违规地点地址
 */
public class AddrBean {
}
