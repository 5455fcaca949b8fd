/*
 * Response holder that adds lock and power state to YXBTBaseAck as two int fields with plain
 * getters and setters.
 */
package com.zenvotec.blebluetooth.api;

public class YXBTControlerAck extends YXBTBaseAck {
    private int lock;
    private int power;

    public int getLock() {
        return lock;
    }

    public int getPower() {
        return power;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public void setPower(int power) {
        this.power = power;
    }
}
