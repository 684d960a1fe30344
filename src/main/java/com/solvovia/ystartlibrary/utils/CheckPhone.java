/*
 * Checks a phone number string. Null or empty returns false before matching, and String.matches
 * needs the whole string to fit the pattern.
 */
package com.solvovia.ystartlibrary.utils;

import android.text.TextUtils;

/**
 * 手机号检查
 */
public class CheckPhone {

    /**
     * 大陆手机号: 1开头, 第二位3-9, 共11位数字
     */
    public static boolean isMobileNo(String mobile) {
        return !TextUtils.isEmpty(mobile) && mobile.matches("1[3-9]\\d{9}");
    }
}
