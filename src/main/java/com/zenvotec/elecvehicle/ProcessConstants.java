/*
 * Holds one shared constant, giving the main process the value 0.
 */
package com.zenvotec.elecvehicle;

public class ProcessConstants {

    public static final int MAIN_PROCESS = 0;
}
