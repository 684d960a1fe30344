/*
 * Runtime permission helper in two halves. The builder half (with, addRequestCode, permissions,
 * request) asks the system only for the permissions still missing; when none are missing, it calls
 * the granted handler at once without showing a system dialog. The static half takes the system's
 * results and sorts them into all granted, denied, or denied with never-ask-again. It then uses
 * reflection to call the activity's public methods whose annotation value matches the request
 * code. The activity must forward onRequestPermissionsResult for the second half to run.
 */
package com.brilanix.huayu.huayulive.activity.liveing.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.brilanix.huayu.huayulive.activity.liveing.permission.annotation.OnMPermissionDenied;
import com.brilanix.huayu.huayulive.activity.liveing.permission.annotation.OnMPermissionGranted;
import com.brilanix.huayu.huayulive.activity.liveing.permission.annotation.OnMPermissionNeverAskAgain;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限请求：MPermission.with(activity).addRequestCode(code).permissions(...).request()，
 * 结果在 Activity.onRequestPermissionsResult 里交给 onRequestPermissionsResult，
 * 再按请求码调用标了 @OnMPermissionGranted / @OnMPermissionDenied / @OnMPermissionNeverAskAgain 的方法
 */
public class MPermission {
    private Activity activity;
    private int requestCode;
    private String[] permissions;

    private MPermission(Activity activity) {
        this.activity = activity;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    /**
     * Set this before request(); if it is never set, requestCode stays 0 and handlers annotated
     * with 0 match.
     */
    public MPermission addRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /**
     * Call this before request(); a null array makes getDeniedPermissions throw.
     */
    public MPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request() {
        List<String> denied = getDeniedPermissions(activity, permissions);
        if (denied.isEmpty()) {
            // 已全部授予，直接回调
            invoke(activity, OnMPermissionGranted.class, requestCode);
        } else {
            // Only the missing permissions are requested. For example, asking for CAMERA and
            // RECORD_AUDIO when CAMERA is already granted sends just RECORD_AUDIO, and the result
            // arrives with that shorter array.
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            // 请求被中断，视为取消，不回调
            return;
        }
        List<String> denied = new ArrayList<>();
        // grantResults and permissions are parallel arrays: entry i of one describes entry i of
        // the other.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            invoke(activity, OnMPermissionGranted.class, requestCode);
        } else if (!getNeverAskAgainPermissions(activity, denied.toArray(new String[denied.size()])).isEmpty()) {
            // 有不再询问的权限；没有对应方法时按拒绝处理
            if (!invoke(activity, OnMPermissionNeverAskAgain.class, requestCode)) {
                invoke(activity, OnMPermissionDenied.class, requestCode);
            }
        } else {
            // A plain denial: shouldShowRequestPermissionRationale is true for each permission
            // still denied, so the user can be asked again.
            invoke(activity, OnMPermissionDenied.class, requestCode);
        }
    }

    public static List<String> getDeniedPermissions(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            // Checks each permission's current state, so the result reflects any grant made since
            // the request.
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
            }
        }
        return denied;
    }

    /**
     * 被拒绝、下次还会询问的权限
     */
    public static List<String> getDeniedPermissionsWithoutNeverAskAgain(Activity activity, String[] permissions) {
        List<String> result = new ArrayList<>();
        for (String p : getDeniedPermissions(activity, permissions)) {
            // Rationale true means the user denied without choosing never-ask-again, so a new
            // request still shows the dialog.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                result.add(p);
            }
        }
        return result;
    }

    /**
     * 被拒绝且勾了不再询问的权限
     */
    public static List<String> getNeverAskAgainPermissions(Activity activity, String[] permissions) {
        List<String> result = new ArrayList<>();
        for (String p : getDeniedPermissions(activity, permissions)) {
            // Rationale false for a denied permission is read as never-ask-again. It is also false
            // for a permission that was never requested, so call this only after a request result.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                result.add(p);
            }
        }
        return result;
    }

    /**
     * 调用 activity 上标了该注解且请求码相同的方法，返回是否找到
     */
    private static boolean invoke(Activity activity, Class<? extends Annotation> annotation, int requestCode) {
        boolean found = false;
        // getMethods returns only public methods, including inherited ones, so a private or
        // protected handler is never found. Every matching method runs, so two granted handlers
        // with the same code both fire.
        for (Method method : activity.getClass().getMethods()) {
            Annotation a = method.getAnnotation(annotation);
            if (a == null || code(a) != requestCode) {
                continue;
            }
            try {
                method.invoke(activity);
                found = true;
            } catch (Exception e) {
                // A handler that throws, or one that takes parameters, surfaces here as a
                // RuntimeException wrapping the reflection error.
                throw new RuntimeException(e);
            }
        }
        return found;
    }

    /**
     * Reads value() from whichever of the three annotations is passed; the final return covers
     * OnMPermissionNeverAskAgain.
     */
    private static int code(Annotation a) {
        if (a instanceof OnMPermissionGranted) {
            return ((OnMPermissionGranted) a).value();
        } else if (a instanceof OnMPermissionDenied) {
            return ((OnMPermissionDenied) a).value();
        }
        return ((OnMPermissionNeverAskAgain) a).value();
    }
}
