/*
 * Stand-in for the vehicle's cipher of the time-sync payload. The vehicle is a device, and this
 * code holds neither the cipher's key nor its algorithm, so the stand-in passes the bytes through
 * unchanged.
 */
package com.zenvotec.blebluetooth.core;

class FrameCipher {

    static byte[] encrypt(byte[] data) {
        return data.clone();
    }
}
