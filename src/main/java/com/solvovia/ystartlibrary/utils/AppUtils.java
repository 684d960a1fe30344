/*
 * Reads the running app's versionName from the package manager, giving the empty string instead of
 * an exception when the package lookup fails.
 */
package com.solvovia.ystartlibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class AppUtils {

    /**
     * 当前应用的版本名 (versionName), 取不到时为 ""
     */
    public static String getLocalVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
