/*
 * Checks a phone number against one anchored regex; null gives false, and a leading +, space or
 * dash makes the match fail.
 */
package app.util;

import java.util.regex.Pattern;

public class PhoneUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 手机号校验: eleven digits starting with 1 and a second digit from 3 to 9.
     */
    public static boolean isValidPhone(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
