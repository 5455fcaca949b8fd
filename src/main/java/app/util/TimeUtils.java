/*
 * Converts between epoch milliseconds and text in three fixed patterns, each time through a new
 * SimpleDateFormat in the default time zone; most public methods are aliases of a few core ones.
 * All parsing goes through parseTime(String, DateFormat), so bad input anywhere becomes 0 ms, and
 * spans and comparisons are found by subtracting parsed values.
 */
package app.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具: times are "yyyy-MM-dd HH:mm:ss", dates "yyyy-MM-dd", months "yyyy-MM". A text that
 * does not parse counts as 0 ms.
 */
public class TimeUtils {

    public static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String MONTH_PATTERN = "yyyy-MM";

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static DateFormat getDateTimeFormat() {
        // A new formatter on every call, because SimpleDateFormat keeps mutable state and is not
        // thread-safe; the caller may keep it or change it.
        return new SimpleDateFormat(TIME_PATTERN, Locale.CHINA);
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    private static long parse(String pattern, String text) {
        return parseTime(text, new SimpleDateFormat(pattern, Locale.CHINA));
    }

    // ---- now ----

    public static String getCurrentTime() {
        return formatTime(System.currentTimeMillis());
    }

    public static String getNow() {
        return getCurrentTime();
    }

    public static String getNowTime() {
        return getCurrentTime();
    }

    public static String now() {
        return getCurrentTime();
    }

    public static String getDateTime() {
        return getCurrentTime();
    }

    /**
     * @return the start of today, "yyyy-MM-dd 00:00:00"
     */
    public static String getStartTime() {
        return getToday() + " 00:00:00";
    }

    public static String getCurrentDate() {
        return formatDate(System.currentTimeMillis());
    }

    public static String getToday() {
        return getCurrentDate();
    }

    public static String getDate() {
        return getCurrentDate();
    }

    public static String getCurrentMonth() {
        return formatMonth(System.currentTimeMillis());
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    // ---- millis to text ----

    public static String formatTime(long millis) {
        return format(TIME_PATTERN, millis);
    }

    public static String formatTime(long millis, long offset) {
        // The offset may be negative: -3600000 gives the time one hour earlier.
        return formatTime(millis + offset);
    }

    public static String offsetTime(long millis, long offset) {
        return formatTime(millis + offset);
    }

    public static String formatWithOffset(long millis, long offset) {
        return formatTime(millis + offset);
    }

    public static String addMillis(long millis, long offset) {
        return formatTime(millis + offset);
    }

    public static String addMillis(String time, long offset) {
        // An unparseable time counts as 0 ms, so only the offset itself is formatted.
        return formatTime(toMillis(time) + offset);
    }

    public static String formatDate(long millis) {
        return format(DATE_PATTERN, millis);
    }

    public static String millisToTime(long millis) {
        // Gives the date alone, "yyyy-MM-dd", with no time part.
        return formatDate(millis);
    }

    public static String formatMonth(long millis) {
        return format(MONTH_PATTERN, millis);
    }

    /**
     * @return the date the given number of days after date, "yyyy-MM-dd"
     */
    public static String addDays(String date, int days) {
        Calendar calendar = Calendar.getInstance();
        // An unparseable date starts from 0 ms. Calendar.add carries over month and year ends, so
        // adding 1 to a month's last day gives the first of the next; negative days go back.
        calendar.setTimeInMillis(dateToMillis(date));
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return formatDate(calendar.getTimeInMillis());
    }

    /**
     * @return how long ago the time was, without the "前": 刚刚, n分钟, n小时 or n天
     */
    public static String formatTimeAgo(long millis) {
        // Minutes are truncated: 90 minutes gives "1小时", and 1440 or more gives whole days such as
        // "1天"; a future time gives a negative count and so "刚刚".
        long minutes = (System.currentTimeMillis() - millis) / 60000L;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时";
        }
        return minutes / (24 * 60) + "天";
    }

    // ---- text to millis ----

    public static long parseTime(String time, DateFormat format) {
        try {
            // The catch also covers a null text or format. The formatter is lenient by default, so
            // a month of 13 rolls into the next year, and text after a valid prefix is ignored.
            return format.parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0L;
        }
    }

    public static long parseTime(String time) {
        return parse(TIME_PATTERN, time);
    }

    public static long toMillis(String time) {
        return parseTime(time);
    }

    public static long timeToMillis(String time) {
        return parseTime(time);
    }

    public static long dateToMillis(String date) {
        return parse(DATE_PATTERN, date);
    }

    public static long parseMonth(String month) {
        return parse(MONTH_PATTERN, month);
    }

    public static long toMonthTime(String month) {
        return parseMonth(month);
    }

    // ---- spans and comparisons ----

    /**
     * @return end minus start, in milliseconds
     */
    public static long parseTime(String start, String end) {
        // A side that fails to parse counts as 0, so one bad value gives a huge positive or
        // negative span rather than an error.
        return parseTime(end) - parseTime(start);
    }

    public static long getIntervalMillis(String start, String end) {
        return parseTime(start, end);
    }

    public static long diffMillis(String start, String end) {
        return parseTime(start, end);
    }

    public static boolean isBefore(String first, String second) {
        // Equal times give false; an unparseable first value counts as 0 and so comes before any
        // valid second one.
        return parseTime(first) < parseTime(second);
    }

    /**
     * @return whether end lies more than the given number of days after start
     */
    public static boolean isIntervalOver(String start, String end, int days) {
        // Long constants keep the limit from overflowing: 30 days is 2,592,000,000 ms, beyond an
        // int's range. A span of exactly that many days gives false.
        return parseTime(start, end) > days * 24L * 3600L * 1000L;
    }

    // ---- display ----

    /**
     * @param time a date or a time; only its date part is read
     */
    public static String getWeekDay(String time) {
        Calendar calendar = Calendar.getInstance();
        // The first ten characters of "yyyy-MM-dd HH:mm:ss" are its date. DAY_OF_WEEK runs from 1
        // for Sunday to 7 for Saturday, so subtracting 1 indexes WEEK_DAYS, which starts on
        // Sunday.
        calendar.setTimeInMillis(dateToMillis(time.length() > 10 ? time.substring(0, 10) : time));
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getWeekText(String time) {
        return getWeekDay(time);
    }

    /**
     * @return hours, minutes and seconds of the duration: "1", "05", "09" for 3909 s
     */
    public static ArrayList<String> splitDuration(int seconds) {
        ArrayList<String> parts = new ArrayList<>();
        // Hours do not wrap at 24: 90061 s gives "25", "01", "01". Only minutes and seconds are
        // padded to two digits.
        parts.add(String.valueOf(seconds / 3600));
        parts.add(String.format(Locale.CHINA, "%02d", seconds % 3600 / 60));
        parts.add(String.format(Locale.CHINA, "%02d", seconds % 60));
        return parts;
    }

    // ---- the phone's position, as the location listener stores it (micro-degrees) ----

    public static double getLatitude() {
        // The stored value is an int of micro-degrees, so 31500000 becomes 31.5 and a missing key
        // gives 0.0; PrefUtils must already be initialised.
        return PrefUtils.getInt("gpslat", 0) / 1000000.0;
    }

    public static double getLongitude() {
        return PrefUtils.getInt("gpslon", 0) / 1000000.0;
    }
}
