/*
 * Estimates distance with the log-distance path-loss formula and fixed constants.
 */
package com.zenvotec.blebluetooth.core;

/**
 * 由信号强度估算距离: d = 10 ^ ((|rssi| - A) / (10 * n))
 */
public class RssiDistanceCalculator {
    /**
     * A: 距离1米时的信号强度(绝对值)
     */
    private static final double RSSI_AT_ONE_METRE = 59;
    /**
     * n: 环境衰减因子
     */
    private static final double PATH_LOSS_FACTOR = 2.0;

    /**
     * @param rssi 信号强度dBm
     * @return 距离，单位米
     */
    public static double calculateDistance(int rssi) {
        // Example: -59 dBm gives 10^0 = 1 m, and -79 gives 10^(20/20) = 10 m; anything stronger
        // than -59 gives less than 1 m.
        return Math.pow(10, (Math.abs(rssi) - RSSI_AT_ONE_METRE) / (10 * PATH_LOSS_FACTOR));
    }
}
