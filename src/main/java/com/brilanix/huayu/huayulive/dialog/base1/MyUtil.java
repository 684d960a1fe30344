/*
 * Throttles clicks with a 500 ms window kept in one static timestamp, which every caller shares.
 */
package com.brilanix.huayu.huayulive.dialog.base1;

class MyUtil {
    private static long lastTime = 0;
    public static boolean isFastClick(){
        long time=System.currentTimeMillis();
        // For calls at 0, 300 and 600 ms: the 300 call returns true without updating lastTime, and
        // the 600 call returns false.
        if (time - lastTime < 500){
            return true;
        }
        lastTime=time;
        return false;
    }
}
