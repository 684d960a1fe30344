/*
 * Reports whether the app currently holds a given permission, using ContextCompat's check, which
 * also works on releases before runtime permissions.
 */
package com.brilanix.huayu.huayulive.utils.viewrecording;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 权限检查。
 */
public class PermissionUtil {

    public static boolean hasSelfPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
