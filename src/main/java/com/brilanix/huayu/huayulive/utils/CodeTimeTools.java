/*
 * Counts down a verification-code button. While it ticks, the view is unclickable and shows the
 * whole seconds left; on finish the prompt text and clickability come back.
 */
package com.brilanix.huayu.huayulive.utils;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class CodeTimeTools extends CountDownTimer {
    private View mTextView;
    public CodeTimeTools(View textView,long millisInFuture, long countDownInterval) {
    super(millisInFuture,countDownInterval);
    this.mTextView=textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
            if(mTextView!=null){
                mTextView.setClickable(false);
                // Integer division truncates, so 59999 ms left shows "59s再获取".
                String text=millisUntilFinished/1000+"s再获取";
                // Views that are neither Button nor TextView only have their clickability toggled.
                if(mTextView instanceof Button){
                    ((Button)mTextView).setText(text);
                }else if(mTextView instanceof TextView){
                    ((TextView)mTextView).setText(text);
                }
            }
    }

    @Override
    public void onFinish() {
        if(mTextView!=null){
            if(mTextView instanceof Button){
                ((Button)mTextView).setText("获取验证码");
            }else if(mTextView instanceof TextView){
                ((TextView)mTextView).setText("获取验证码");
            }
            mTextView.setClickable(true);
        }
    }

}
