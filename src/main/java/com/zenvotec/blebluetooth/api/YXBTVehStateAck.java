/*
 * Response holder for vehicle status that extends YXBTBaseAck with seven int fields, read and
 * written through plain accessors. Nothing here parses or range-checks a value, so the code that
 * fills the ack decides what each number means and which values are allowed.
 */
package com.zenvotec.blebluetooth.api;

public class YXBTVehStateAck extends YXBTBaseAck {
    /**
     * Every field starts at 0 until its setter is called, so a 0 cannot be told apart from a value
     * that was never set.
     */
    private int brakeFault;
    private int controlFault;
    private int geer;
    private int holzerFault;
    private int speedControl;
    private int synthesized;
    private int underVol;

    public int getBrakeFault() {
        return brakeFault;
    }

    public int getControlFault() {
        return controlFault;
    }

    public int getGeer() {
        return geer;
    }

    public int getHolzerFault() {
        return holzerFault;
    }

    public int getSpeedControl() {
        return speedControl;
    }

    public int getSynthesized() {
        return synthesized;
    }

    public int getUnderVol() {
        return underVol;
    }

    public void setBrakeFault(int brakeFault) {
        this.brakeFault = brakeFault;
    }

    public void setControlFault(int controlFault) {
        this.controlFault = controlFault;
    }

    public void setGeer(int geer) {
        this.geer = geer;
    }

    public void setHolzerFault(int holzerFault) {
        this.holzerFault = holzerFault;
    }

    public void setSpeedControl(int speedControl) {
        this.speedControl = speedControl;
    }

    public void setSynthesized(int synthesized) {
        this.synthesized = synthesized;
    }

    public void setUnderVol(int underVol) {
        this.underVol = underVol;
    }
}
