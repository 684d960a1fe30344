/*
 * Application class that records itself as a static singleton, then sets up multidex, the toast
 * helper, logging and Bugly crash reporting, with automatic upgrade checks and restart prompts
 * turned off.
 */
package com.solvovia.ystartlibrary.application;

import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.socks.library.KLog;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.solvovia.ystartlibrary.utils.ToastUtil;

public class Yapplication extends MultiDexApplication {

    private static Yapplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that getInstance already returns this object to any code the
        // initializers below run.
        instance = this;
        //分包
        MultiDex.install(this);
        ToastUtil.init(getApplicationContext());
        //KLog 日志工具
        KLog.init(false);
        //bugly升级
        // 关闭自动检查升级
        Beta.autoCheckUpgrade = false;
        // 设置是否提示用户重启
        Beta.showInterruptedStrategy = false;
        //初始化bugly
        CrashReport.initCrashReport(getApplicationContext(),"YOUR_BUGLY_APP_ID",true);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Yapplication getInstance() {
        return instance;
    }


}
