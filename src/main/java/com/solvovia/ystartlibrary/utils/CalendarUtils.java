/*
 * Formats timestamps and durations as strings in the Chinese locale. friendlyDate picks a relative
 * wording by how far a time lies in the past, and every duration method goes through
 * formatDuration, which renders a millisecond count on a UTC clock.
 */
package com.solvovia.ystartlibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期和时长的显示
 */
public class CalendarUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 友好时间: 刚刚 / x分钟前 / x小时前 / x天前, 一个月以上显示日期
     */
    public static String friendlyDate(long time) {
        // A time in the future gives a negative diff, which falls into the first branch and reads
        // as 刚刚.
        long diff = System.currentTimeMillis() - time;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            // Integer division floors the count: 90 minutes is 5,400,000 ms, and 5,400,000 /
            // 3,600,000 gives 1小时前.
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return getGregorianCalendarFormat(time, "yyyy-MM-dd");
    }

    /**
     * 按 pattern 显示时间点
     */
    public static String getGregorianCalendarFormat(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * 时长 (毫秒) 显示为 时:分:秒, 如 01:02:03 (播放一小时以上的音频)
     */
    public static String getGregorianCalendarTime1(long duration) {
        return formatDuration(duration, "HH:mm:ss");
    }

    /**
     * 直播时长 (毫秒) 显示为 时:分:秒
     */
    public static String getGregorianCalendarTime2(long duration) {
        return formatDuration(duration, "HH:mm:ss");
    }

    /**
     * 时长 (毫秒) 显示为 分:秒, 如 02:03 (一小时以内的音频)
     */
    public static String getGregorianCalendarTime3(long duration) {
        return formatDuration(duration, "mm:ss");
    }

    private static String formatDuration(long duration, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // 时长不是时间点, 按 GMT 显示才不会加上时区
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Only the fields in the pattern are shown, so larger amounts wrap: with HH:mm:ss, 25
        // hours shows as 01:00:00, and with mm:ss, 65 minutes shows as 05:00.
        return format.format(new Date(duration));
    }
}
