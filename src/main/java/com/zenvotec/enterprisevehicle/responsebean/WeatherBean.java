package com.zenvotec.enterprisevehicle.responsebean;

/**
 * 天气应答
 */
public class WeatherBean extends BaseAckBean {
}
