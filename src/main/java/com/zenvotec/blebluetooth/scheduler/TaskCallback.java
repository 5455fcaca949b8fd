/*
 * Single-method hook that TickHandler calls with the task's payload each time a TimedTask fires.
 */
package com.zenvotec.blebluetooth.scheduler;

public interface TaskCallback {
    void onFired(Object payload);
}
