/*
 * Formats epoch milliseconds as year-month-day in the device's default time zone.
 */
package com.brilanix.huayu.huayulive.activity.living2.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * 毫秒时间转成日期，如 2018-06-01
     */
    public static String getFavoriteCollectTime(long milliseconds) {
        // A new formatter on each call avoids sharing one SimpleDateFormat, which is not
        // thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(milliseconds));
    }
}
