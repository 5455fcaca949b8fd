/*
 * Trip record that adds start and end address text to the fields of TripDataItem.
 */
package com.zenvotec.enterprisevehicle.responsebean;

public class TripDataBean extends TripDataItem {

    /**
     * 结束位置
     */
    private String endAddress;

    /**
     * 开始位置
     */
    private String startAddress;

    public String getEndAddress() {
        // Null or the literal "null" gives "" without changing the field, unlike the TripDataItem
        // getters, which store their replacement. An empty address is returned as it is.
        if (endAddress == null || endAddress.equals("null")) {
            return "";
        }
        return endAddress;
    }

    public String getStartAddress() {
        if (startAddress == null || startAddress.equals("null")) {
            return "";
        }
        return startAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }
}
