/*
 * Shows toast messages. One shared Toast is created by init and reused by showToast and
 * showToastCenter, while ToastCommel builds a new centred Toast on each call. init must run before
 * either shared-toast method, or toast is still null and those methods throw NullPointerException.
 */
package com.solvovia.ystartlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtil {

    /**
     * One reused instance, so a new message replaces the text of the current toast instead of
     * queuing another toast.
     */
    private static Toast toast;
    private static TextView tv;
    private static View view;
    public static void init(Context context) {
        // Only the first call creates the toast; later calls keep the context from that first
        // call.
        if (toast == null) {
            toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        }
    }
    
    public static void showToast(String msg) {
        toast.setText(msg);
        toast.show();
    }

    public static void showToastCenter(String msg) {
        toast.setText(msg);
        // The gravity stays on the shared toast, so later showToast calls also appear centred.
        toast.setGravity(Gravity.CENTER, 0, 0);  // 居中显示
        toast.show();
    }

    private void setText(TextView view, String msg) {
    }

    /**
     * 统一的Toast,居中显示
     * @param activity
     * @param msg
     */
    public static void ToastCommel(Activity activity,String msg){
        // Builds a new Toast on each call, so it does not depend on init and leaves the shared
        // toast's gravity as it is.
        Toast ended = Toast.makeText(activity, "", Toast.LENGTH_SHORT);
        ended.setText(msg);
        ended.setGravity(Gravity.CENTER, 0, 0);
        ended.show();
    }

    /**
     * 统一的Toast,居中显示
     * @param context
     * @param msg
     */
    public static void ToastCommel(Context context,String msg){
        Toast ended = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        ended.setText(msg);
        ended.setGravity(Gravity.CENTER, 0, 0);
        ended.show();
    }

}
