/*
 * Turns 16-bit values into full 128-bit UUIDs on the Bluetooth base UUID, with FILTER_CODE mapped
 * to a fixed vendor UUID instead. It also pulls the service UUIDs out of raw BLE advertising data.
 * BluetoothService combines the two to build the UUID it looks for in scan records.
 */
package com.zenvotec.blebluetooth.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * 蓝牙UUID
 */
public class BleUuids {
    /**
     * Bluetooth base UUID; the %s takes the four hex digits of a 16-bit value.
     */
    private static final String SHORT_UUID_FORMAT = "0000%s-0000-1000-8000-00805f9b34fb";

    private static final String VENDOR_UUID_STRING
            = "01FF0100-BA5E-F4EE-5CA1-EB1E5E4B1CE0";

    private static final String VENDOR_UUID_ALT_STRING
            = "01FF0101-BA5E-F4EE-5CA1-EB1E5E4B1CE0";

    /**
     * Only this value is sent to VENDOR_UUID_STRING by shortUuidString; every other value goes
     * through SHORT_UUID_FORMAT.
     */
    public static final int FILTER_CODE = 0xFFF6;

    /**
     * 由16位值生成UUID字符串，FILTER_CODE对应厂商UUID
     *
     * @param shortValue 16位值
     * @return UUID字符串
     */
    public static String shortUuidString(int shortValue) {
        if (shortValue == BleUuids.FILTER_CODE) {
            return VENDOR_UUID_STRING;
        }
        return String.format(SHORT_UUID_FORMAT, String.format("%4x", shortValue));
    }

    /**
     * 由16位值生成UUID
     *
     * @param shortValue 16位值
     * @return UUID
     */
    public static UUID shortUuid(int shortValue) {
        return UUID.fromString(shortUuidString(shortValue));
    }

    /**
     * 从广播数据中获取uuid
     *
     * @param bs 广播数据
     * @return uuid列表
     */
    public static List<UUID> parseServiceUuids(byte[] bs) {
        if (bs == null) {
            return Collections.emptyList();
        }
        List<UUID> uuids = new ArrayList<UUID>();
        // Advertising data stores multi-byte UUIDs little-endian, so getShort and getLong must
        // read in that order.
        ByteBuffer buf = ByteBuffer.wrap(bs).order(ByteOrder.LITTLE_ENDIAN);
        // Each field is a length byte, a type byte and length-1 data bytes, so fewer than three
        // remaining bytes cannot hold another field.
        while (buf.remaining() > 2) {
            int len = buf.get() & 0xFF;
            // A zero length ends the data, and a length past the buffer end means a truncated
            // field; both stop parsing and keep the UUIDs found so far.
            if (len == 0 || len > buf.remaining()) break;
            byte type = buf.get();
            int dataLen = len - 1;
            switch (type) {
                case 0x02: // Partial list of 16-bit UUIDs
                case 0x03: // Complete list of 16-bit UUIDs
                    while (dataLen >= 2) {
                        uuids.add(UUID.fromString(String.format(
                                "%08x-0000-1000-8000-00805f9b34fb", buf.getShort())));
                        dataLen -= 2;
                    }
                    break;
                case 0x06: // Partial list of 128-bit UUIDs
                case 0x07: // Complete list of 128-bit UUIDs
                    while (dataLen >= 16) {
                        // The first eight bytes of a little-endian 128-bit UUID are its low half,
                        // hence lsb is read before msb.
                        long lsb = buf.getLong();
                        long msb = buf.getLong();
                        uuids.add(new UUID(msb, lsb));
                        dataLen -= 16;
                    }
                    break;
                default:
                    break;
            }
            // Skip the rest of the field.
            ((Buffer) buf).position(buf.position() + dataLen);
        }
        return uuids;
    }
}
