/*
 * Computes lowercase hex MD5 digests of strings, byte arrays and whole files with one
 * MessageDigest created in the static initializer and shared by every call. Each call feeds its
 * input with update and then calls digest(), which also resets the digest for the next call. If
 * MD5 is unavailable, the failure is only printed and digest stays null.
 */
package com.zenvotec.enterprisevehicle.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PasswordEncryptor {
    protected static MessageDigest digest = null;

    static {
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            System.err.println("MD5FileUtil messagedigest初始化失败");
            e.printStackTrace();
        }
    }

    protected static char[] HEX_DIGITS = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 计算文件的数字摘要
     */
    public static String md5File(File file) throws IOException {
        try (FileInputStream inputStream = new FileInputStream(file)) {
            java.nio.channels.FileChannel ch = inputStream.getChannel();
            // Maps the whole file read-only, from offset 0 to file.length(), and hashes the mapped
            // buffer in a single update.
            MappedByteBuffer byteBuffer = ch.map(
                    java.nio.channels.FileChannel.MapMode.READ_ONLY, 0, file.length());
            digest.update(byteBuffer);
            return toHex(digest.digest());
        }
    }

    private static String toHex(byte[] bytes) {
        return toHex(bytes, 0, bytes.length);
    }

    public static String md5(String str) {
        // getBytes() uses the platform default charset, so the same text can hash differently
        // under another charset.
        return md5(str.getBytes());
    }

    public static String md5(byte[] bytes) {
        digest.update(bytes);
        return toHex(digest.digest());
    }

    private static String toHex(byte[] bytes, int start, int len) {
        StringBuffer stringBuffer = new StringBuffer(len * 2);
        int end = start + len;
        for (int i = start; i < end; i++) {
            // The masks keep negative bytes in range: (byte)0xA7 is -89, its high nibble gives
            // index 10 ('a') and its low nibble 7, producing "a7"; a 16-byte MD5 therefore yields
            // 32 characters.
            char c0 = HEX_DIGITS[(bytes[i] & 0xf0) >> 4];
            char c1 = HEX_DIGITS[bytes[i] & 0x0f];
            stringBuffer.append(c0);
            stringBuffer.append(c1);
        }
        return stringBuffer.toString();
    }
}
