/*
 * Lets a user who came in through a "wechat" or "qq" sign-in bind a phone number and then finish
 * logging in. getCode asks the server to send a verification code to the typed number and, once
 * the server answers, starts a 60-second countdown on the code button. bindPhone sends the
 * platform type, phone, code and the token from the launching intent, and passes the returned
 * UserBean to doLogin. doLogin logs into the NIM SDK and, on success, saves the user, sets the
 * login preference and opens MainActivity. The countdown Handler is kept in a field so onDestroy
 * can remove its pending ticks.
 */
package com.brilanix.huayu.huayulive.activity.loginact;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.liveing.AudienceActivity;
import com.brilanix.huayu.huayulive.activity.main.MainActivity;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.greendao.UserBean;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.base.BaseActivity;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;
import com.solvovia.ystartlibrary.net.model.NoDataResponse;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class PhoneBindAct extends BaseActivity {

    EditText etPhone;
    EditText etCode;
    Button btGetCode;
    Button btChangePhone;
    /**
     * Token read from the launching intent's "token" extra; it goes to the server unchanged in
     * bindPhone.
     */
    private String token;
    /**
     * Platform selector from the "type" extra: 1 (also the default when the extra is missing)
     * sends "wechat", any other value sends "qq".
     */
    private int intype;
    private AbortableFuture<LoginInfo> loginRequest;
    /**
     * Handler of the latest countdown, kept so onDestroy can remove its pending ticks.
     */
    private Handler countHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bind_phone);
        // Must follow setContentView so the layout's views exist; PhoneBindAct_ViewBinding then
        // fills etPhone, etCode and both buttons and wires their clicks to onClick.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected ImpBasePresenter bindPresenter() {
        return null;
    }

    private void init() {
        setEnabledNavigation(true);
        setmToolbarTitle("绑定手机号码");
        token = getIntent().getStringExtra("token");
        intype = getIntent().getIntExtra("type", 1);
    }

    private void bindPhone() {
        String phone_number = etPhone.getText().toString();
        String code = etCode.getText().toString();
        // The phone is checked before the code, so with both empty only the phone prompt is shown
        // and no request is sent.
        if (TextUtils.isEmpty(etPhone.getText())) {
            Toast.makeText(getApplicationContext(), "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etCode.getText())) {
            Toast.makeText(getApplicationContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        String type;
        if (intype == 1) {
            type = "wechat";
        } else
            type = "qq";
        FmApi.Factory.createService().bindPhone(type, phone_number, code, token)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        // The server's user id, as a string, and its token become the NIM login
                        // credentials.
                        doLogin(String.valueOf(userBean.getId()), userBean.getToken(), userBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getCode() {
        String phone_number = etPhone.getText().toString();
        if (TextUtils.isEmpty(etPhone.getText())) {
            Toast.makeText(getApplicationContext(), "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        FmApi.Factory.createService().getcode(phone_number).compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NoDataResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NoDataResponse o) {
                        Toast.makeText(getApplicationContext(), o.getMsg(), Toast.LENGTH_SHORT).show();
                        // The countdown starts only after the server answers. On failure the
                        // button stays usable and onError shows the error message.
                        countTime(60, btGetCode);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (countHandler != null) {
            // Passing null removes every pending runnable, so a running countdown stops before it
            // can touch views of a destroyed activity.
            countHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void getdata() {

    }

    public void doLogin(String userId, String userToken, final UserBean userBean) {
        loginRequest = NIMClient.getService(AuthService.class).login(new LoginInfo(userId, userToken));
        loginRequest.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                KLog.i();
                // closeLoading is called on success, failure and exception alike.
                closeLoading();
                DaoManager.getInstance().saveUserBean(userBean);
                // An exception from the preference write is swallowed, so the user is still saved
                // and taken to MainActivity.
                try {
                    GeneralPreferencesUtils.setSharedPreference(mActivity, Config.ISLOGIN, true);
                } catch (Exception e) {

                }
                AudienceActivity.ISREFRESH = true;
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                // Finishing removes this screen from the back stack once MainActivity is started.
                finish();
            }

            @Override
            public void onFailed(int i) {
                // The NIM failure code is shown as given, e.g. 302 gives "登录失败: 302".
                Toast.makeText(PhoneBindAct.this, "登录失败: " + i, Toast.LENGTH_SHORT).show();
                closeLoading();
            }

            @Override
            public void onException(Throwable throwable) {
                Toast.makeText(PhoneBindAct.this, "登录失败: " + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                closeLoading();
            }
        });
    }

    /**
     * Reached through the click listeners set in PhoneBindAct_ViewBinding; ids other than the two
     * buttons do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_get_code:
                getCode();
                break;
            case R.id.bt_change_phone:
                bindPhone();
                break;
        }
    }

    private void countTime(int time, TextView view) {
        // The no-argument Handler uses the calling thread's looper; countTime is called from
        // onNext, which runs on the main thread, so view updates happen there.
        Handler handler = new Handler();
        countHandler = handler;
        // A one-element array lets the anonymous Runnable change the remaining seconds.
        final int[] finalTime = {time};

        // ticks once per second until the countdown ends
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.setText(finalTime[0] + "s再获取");
                    view.setClickable(false);
                    btGetCode.setEnabled(false);
                }

                // With time 60 the first tick shows "60s再获取" and each later tick shows one less;
                // when the value reaches 1, "1s再获取" is replaced at once by "获取验证码" and the button
                // is enabled again, so about 59 seconds pass.
                if (finalTime[0] > 1) {
                    finalTime[0] = finalTime[0] - 1;
                } else {
                    btGetCode.setEnabled(true);
                    view.setText("获取验证码");
                    view.setClickable(true);
                    return;
                }

                if (null != handler) {
                    // Schedules the next tick one second later on the same handler.
                    handler.postDelayed(this, 1000);
                }
            }
        });
    }
}
