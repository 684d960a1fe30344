/*
 * Changes the signed-in user's phone number with two requests. The first posts the new number to
 * ask for a verification code; on success it starts a 60-step countdown on the code button, driven
 * by a Handler the activity owns. The second checks the typed old number against the one stored
 * locally. It then posts the user id, old number, new number and code, and finishes the screen
 * when the JSON reply carries code 200. ButterKnife fills the view fields before init runs, and
 * onClick routes both buttons.
 */
package com.brilanix.huayu.huayulive.activity.setphone;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.solvovia.ystartlibrary.base.BaseActivity;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;
import com.solvovia.ystartlibrary.net.rx.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 更换手机号码
 */

public class PhoneChangeAct extends BaseActivity {

    EditText etOldPhone;
    EditText etNewPhone;
    EditText etCode;
    Button btGetCode;
    Button btChangePhone;

    private String userId;
    private String phone;
    /**
     * A single Handler runs the countdown, so onDestroy can cancel every pending tick with one
     * call.
     */
    private final Handler mTimerHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_change_phone);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        // Removing pending runnables stops the countdown from touching the views after the
        // activity is gone.
        mTimerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void getdata() {

    }

    @Override
    protected ImpBasePresenter bindPresenter() {
        // There is no presenter; both requests are sent directly from this class.
        return null;
    }

    private void init() {
        setEnabledNavigation(true);
        setmToolbarTitle("更换手机号码");
        // Kept as a string because it is sent as a form parameter. Both values are read once, so a
        // later change to the local user record is not seen until the screen is recreated.
        userId = DaoManager.getInstance().getUserBean().getId() + "";
        phone = DaoManager.getInstance().getUserBean().getPhone();
    }

    //获取验证码
    private void getCode() {
        // Only emptiness is checked here; the format of the number is left to the server.
        if (TextUtils.isEmpty(etNewPhone.getText())) {
            Toast.makeText(getApplicationContext(), "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("phone", etNewPhone.getText().toString());
        // Disabled before the request so repeated taps cannot ask for several codes. onError
        // enables it again, while the success path keeps it off through the countdown.
        btGetCode.setEnabled(false);

        ((PostRequest) OkGo.post("https://web.service.example/hy/user/changePhoneCode")
                .params(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        System.out.println("res=" + response);
                        Toast.makeText(getApplicationContext(), "获取验证码成功", Toast.LENGTH_SHORT).show();
                        countTime(60, btGetCode);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        btGetCode.setEnabled(true);
                    }
                });
    }



    //更改手机号
    private void changePhone() {
        if(TextUtils.isEmpty(etOldPhone.getText())){
            Toast.makeText(getApplicationContext(),"请输入旧手机号码",Toast.LENGTH_SHORT).show();
            return;
        }
        // Trimmed so stray spaces around the typed number do not cause a mismatch with the stored
        // phone.
        if(!phone.equals(etOldPhone.getText().toString().trim())){
            Toast.makeText(getApplicationContext(),"旧手机号码输入错误",Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(etNewPhone.getText())){
            Toast.makeText(getApplicationContext(),"请输入新手机号码",Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(etCode.getText())){
            Toast.makeText(getApplicationContext(),"请输入验证码",Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("id", userId);
        params.put("oldPhone", etOldPhone.getText().toString());
        params.put("newPhone", etNewPhone.getText().toString());
        params.put("code", etCode.getText().toString());
        ((PostRequest) OkGo.post("https://web.service.example/hy/user/changePhone ")
                .params(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson=new Gson();
                        // The reply body is parsed into BaseResponse. A code of 200 counts as
                        // success; any other code shows the server's message instead.
                        BaseResponse baseResponse=gson.fromJson(s,BaseResponse.class);
                        if(baseResponse.getCode()==200){
                            finish();
                            Toast.makeText(getApplicationContext(),"更改成功",Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(getApplicationContext(),baseResponse.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Network or HTTP errors show a fixed failure toast and leave the screen
                        // open for another try.
                        Toast.makeText(getApplicationContext(),"更改失败",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void onClick(View view) {
        // Chooses the action by view id, so the click listeners set in PhoneChangeAct_ViewBinding
        // for both buttons end up here; other ids are ignored.
        switch (view.getId()) {
            case R.id.bt_change_phone:
                changePhone();
                break;
            case R.id.bt_get_code:
                getCode();
                break;
        }
    }

    //计时器
    private void countTime(int countTime, final TextView v) {
        final Handler mTimer = mTimerHandler;
        // time is a one-element array because the anonymous Runnable can only capture effectively
        // final locals, yet it must update the count between ticks.
        final int[] time = {countTime};
        mTimer.post(new Runnable() {
            @Override
            public void run() {
                if (v != null) {
                    v.setText(time[0] + "s再获取");
                    v.setClickable(false);
                    btGetCode.setEnabled(false);
                }
                // Worked example for countTime(60): the first tick shows "60s再获取" and lowers the
                // count to 59. Each later tick, one second apart, shows one less. The tick that
                // shows 1 restores the label and enables the button again at once, about 59
                // seconds after the start.
                if (time[0] > 1) {
                    time[0]--;
                } else {
                    btGetCode.setEnabled(true);
                    v.setText("获取验证码");
                    v.setClickable(true);
                    // countdown finished, stop rescheduling
                    return;
                }
                if (mTimer != null) {
                    // Reposting the same Runnable each second keeps the countdown going; it stops
                    // only through the return above or through onDestroy.
                    mTimer.postDelayed(this, 1000);
                }
            }
        });
    }
}
