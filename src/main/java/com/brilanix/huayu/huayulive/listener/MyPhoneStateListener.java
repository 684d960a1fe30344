/*
 * Prints the raw call-state code and phone number to standard output, then writes one info log
 * line for the idle, off-hook and ringing states, using the constant's name as both tag and
 * message.
 */
package com.brilanix.huayu.huayulive.listener;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

public class MyPhoneStateListener extends PhoneStateListener {
    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        System. out.println("state==>" + state);
        System. out.println("phoneNumber==>" + phoneNumber);
        // A state code outside these three constants matches no case, so only the two prints above
        // run.
        switch (state ){
            case TelephonyManager.CALL_STATE_IDLE: // 空闲
                Log.i("CALL_STATE_IDLE","CALL_STATE_IDLE");
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK : // 接听时
                Log.i("CALL_STATE_OFFHOOK","CALL_STATE_OFFHOOK");
                break;
            case TelephonyManager.CALL_STATE_RINGING : // 电话进来
                Log.i("CALL_STATE_RINGING","CALL_STATE_RINGING");
                break;

        }
    }

}
