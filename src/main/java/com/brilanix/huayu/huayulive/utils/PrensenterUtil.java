/*
 * Tells whether num1 is at least 99.5 percent of num2, after rounding the percentage to two
 * decimals.
 */
package com.brilanix.huayu.huayulive.utils;

import java.text.NumberFormat;
import java.util.Locale;

public class PrensenterUtil {
    public static boolean prensenterdayunum99(long num1, long num2){
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setGroupingUsed(false);
        // Example: 199 and 200 give 99.5, so the result is true; 198 and 200 give 99.0, so the
        // result is false.
        float result = (float) (num1) / (float) (num2) * 100;
        if (Float.parseFloat(numberFormat.format(result))>=99.5){
            return true;
        }else {
            return false;
        }

    }
}
