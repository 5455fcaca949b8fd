/*
 * Declares five int type codes, 0x01 to 0x05, as interface constants.
 */
package com.zenvotec.elecvehicle.config;

public interface Codes {

    int TYPE_ONE = 0x01;
    int TYPE_TWO = 0x02;
    int TYPE_THREE = 0x03;
    int TYPE_FOUR = 0x04;
    int TYPE_FIVE = 0x05;
}
