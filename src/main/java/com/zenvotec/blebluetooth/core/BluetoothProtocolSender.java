/*
 * Builds and checks the frames exchanged with the device. packFrame wraps a body in the '##'
 * header, a big-endian length, a big-endian sequence number, an operation byte and a trailing XOR
 * checksum, and unpackFrame checks that checksum and strips the framing again. The static sequence
 * counter is shared by every frame packed in the process. sendControlProtocol and sendTimedData
 * put the six time fields of a parsed date in front of their payload, pack it and hand the result
 * to the BluetoothService singleton.
 */
package com.zenvotec.blebluetooth.core;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * 蓝牙发送端帧结构:
 * <p>
 * <帧头"##"：2字节>
 * <数据长度：2字节>
 * <帧序号：2字节>
 * <操作类型：1字节>
 * <数据体：变长>
 * <校验：1字节>
 */
public class BluetoothProtocolSender {

    /**
     * Incremented before use, so the first packed frame carries sequence 2.
     */
    private static int sequence = 1;

    /**
     * XOR异或校验，从操作类型开始校验到校验位之前
     *
     * @param buf    数据参数
     * @param length 数据长度
     * @return 校验值
     */
    private static byte computeChecksum(byte[] buf, int length) {
        // Index 6 is the operation byte, and the XOR stops at length-2, leaving out the checksum
        // byte at length-1.
        byte result = buf[6];
        for (int pos = 7; pos < length - 1; pos++) {
            result ^= buf[pos];
        }
        return result;
    }

    /**
     * 校验规则与computeChecksum相同
     *
     * @param buf    数据参数
     * @param length 数据长度
     * @return 校验结果是否相同
     */
    private static boolean verifyChecksum(byte[] buf, int length) {
        byte result = buf[6];
        for (int pos = 7; pos < length - 1; pos++) {
            result ^= buf[pos];
        }
        return (result == buf[length - 1]);
    }

    /**
     * 包序号增加
     *
     * @return 包序号，超过65535时为0
     */
    private static int nextSequence() {
        sequence++;
        int seq = sequence;
        return seq > 65535 ? 0 : seq;
    }

    /**
     * 去除帧头、帧尾以及校验位
     *
     * @param frame 数据帧
     * @param frameLength 帧长度
     * @param buf 去除帧头帧尾以及校验位后的数据
     * @return 数据长度
     */
    public static int unpackFrame(byte[] frame, int frameLength, byte[] buf) {
        // A bad checksum and an empty body both return 0, so callers cannot tell them apart by the
        // result.
        if (verifyChecksum(frame, frameLength)) {
            int dataLength = 0;
            // Seven header bytes plus one checksum byte mean only frames longer than 8 carry body
            // bytes, copied from index 7; buf must hold frameLength-8 bytes.
            if (frameLength > 8) {
                dataLength = frameLength - 8;
                System.arraycopy(frame, 7, buf, 0, dataLength);
            }
            return dataLength;
        }
        return 0;
    }

    /**
     * 封装帧头、帧尾以及校验位
     *
     * @param buf         数据
     * @param bufLength   数据长度
     * @param destination 封装后数组
     * @return 封装后数据长度
     */
    public static int packFrame(byte[] buf, int bufLength, byte[] destination) {
        int pos = 0;
        destination[pos++] = '#';
        destination[pos++] = '#';
        // The length field counts sequence, operation, body and checksum: 2+1+bufLength+1, so an
        // 8-byte body gives 12.
        int length = bufLength + 4;
        destination[pos++] = (byte) (length >> 8); // 高位在前
        destination[pos++] = (byte) (length & 0xff);
        int seq = nextSequence();
        destination[pos++] = (byte) (seq >> 8); // 高位在前
        destination[pos++] = (byte) (seq & 0xff);
        destination[pos++] = 1; // 操作类型
        System.arraycopy(buf, 0, destination, pos, bufLength);
        pos += bufLength;
        // The index destination[pos] is fixed before ++pos runs, so the checksum lands right after
        // the body and pos becomes the full frame length; an 8-byte body puts the checksum at 15
        // and returns 16.
        destination[pos] = computeChecksum(destination, ++pos);
        return pos;
    }

    /**
     * 发送端时间格式解析
     *
     * @param date 当前日期
     * @return 年月日时分秒
     */
    private static int[] parseDateTime(String date) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dt;
        try {
            dt = df.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        int[] res = new int[6];
        // Date's getters count years from 1900 and months from 0, hence the corrections.
        res[0] = dt.getYear() + 1900;
        res[1] = dt.getMonth() + 1;
        res[2] = dt.getDate();
        res[3] = dt.getHours();
        res[4] = dt.getMinutes();
        res[5] = dt.getSeconds();
        return res;
    }

    /**
     * 将字节流转为String类型
     *
     * @param bytes 字节流
     * @return String
     */
    public static String toHex(byte[] bytes) {
        StringBuffer hexString = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            hexString.append(Character.forDigit((0xF0 & bytes[i]) >>> 4, 16));
            hexString.append(Character.forDigit(0x0F & bytes[i], 16));
        }
        if (hexString.toString().startsWith("0")) {
            return hexString.toString().substring(1);
        }
        return hexString.toString();
    }

    /**
     * 将16进制的String解析为字节流
     *
     * @param text        String
     * @param bytes       结果
     * @param bytesLength 字节长度
     * @return 是否成功
     */
    public static boolean parseHex(String text, byte[] bytes, int bytesLength) {
        try {
            String temp = text;
            // Left-padding with bytesLength*2 zeros and keeping the last bytesLength*2 characters
            // fixes the width. Text "abc" with bytesLength 2 becomes "0abc", giving 0x0a and 0xbc,
            // while longer text keeps only its rightmost digits.
            for (int i = 0; i < bytesLength * 2; i++) {
                temp = '0' + temp;
            }
            temp = temp.substring(temp.length() - (bytesLength * 2), temp.length());
            for (int i = 0; i < bytesLength; i++) {
                int j = i * 2;
                bytes[i] = (byte) Integer.parseInt(temp.substring(j, j + 2), 16);
            }
            // Any failure, such as a non-hex character or a too-short bytes array, returns false,
            // possibly after some bytes were already written.
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /*
     * 发送带校时指令的帧 date 当前时间，格式"yyyy-MM-dd HH:mm:ss"
     * operation 一字节的操作类型 argument 操作参数
     */
    public static void sendControlProtocol(String date, int operation, int argument) {
        byte[] frame = new byte[100];
        byte[] buffer = new byte[8];
        // An unparsable date aborts without sending anything.
        int[] data = parseDateTime(date);
        if (data == null)
            return;
        buffer[0] = (byte) data[0];// 年
        buffer[1] = (byte) data[1];// 月
        buffer[2] = (byte) data[2];// 日
        buffer[3] = (byte) data[3];// 时
        buffer[4] = (byte) data[4];// 分
        buffer[5] = (byte) data[5];// 秒
        // Body layout is six time bytes, then the operation and its argument: 8 bytes that
        // packFrame turns into a 16-byte frame.
        buffer[6] = (byte) operation;
        buffer[7] = (byte) argument;
        int length = BluetoothProtocolSender.packFrame(buffer, buffer.length, frame);
        BluetoothService.getInstance().sendData(Arrays.copyOf(frame, length));
    }

    /*
     * 发送带校时指令的帧 date 当前时间，格式"yyyy-MM-dd HH:mm:ss"
     */
    public static void sendTimedData(String date, byte[] data) {
        byte[] frame = new byte[100];
        byte[] buffer = new byte[32 + 7];
        int[] datas = parseDateTime(date);
        if (datas == null)
            return;
        buffer[0] = (byte) datas[0];// 年
        buffer[1] = (byte) datas[1];// 月
        buffer[2] = (byte) datas[2];// 日
        buffer[3] = (byte) datas[3];// 时
        buffer[4] = (byte) datas[4];// 分
        buffer[5] = (byte) datas[5];// 秒
        // 0xff fills the operation slot of the body; the 39-byte buffer leaves room for at most 32
        // data bytes after these 7.
        buffer[6] = (byte) 0xff;
        System.arraycopy(data, 0, buffer, 7, data.length);
        int length = BluetoothProtocolSender.packFrame(buffer, data.length + 7, frame);
        BluetoothService.getInstance().sendData(Arrays.copyOf(frame, length));
    }
}
