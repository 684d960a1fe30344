/*
 * Returns the versionCode of the fixed package name com.brilanix.huayu.huayulive from
 * PackageManager, or 0 if that package is not found.
 */
package com.brilanix.huayu.huayulive.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class VersionTol {
    /**
     * 获取应用的版本号
     */
    public static int getVersionCode(Context context){
        PackageManager manager=context.getPackageManager();
        try {
            PackageInfo info=manager.getPackageInfo("com.brilanix.huayu.huayulive",0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
