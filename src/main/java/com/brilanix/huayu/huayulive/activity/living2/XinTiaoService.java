/*
 * Sends a periodic live heartbeat to the server for one room while the service runs. Creating the
 * service registers it on the default EventBus. An event with message 1076 shows a notification
 * and starts a Timer that calls the liveHeartbeat API for the event's room right away and then
 * every 60 seconds. Only the latest timer runs, since each new event cancels the old one.
 * onDestroy unregisters from the bus and cancels the timer.
 */
package com.brilanix.huayu.huayulive.activity.living2;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.eventMessage.MessageEvent;
import com.brilanix.huayu.huayulive.utils.NotifyUtils;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.model.NoDataResponse;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class XinTiaoService extends Service {

    /**
     * Null until the first 1076 event arrives. After that it is always the one timer currently
     * sending heartbeats.
     */
    Timer countDownTimer = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration here pairs with the unregister in onDestroy; without it onMessage never
        // receives events.
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Subscribe
    public void onMessage(MessageEvent messageEvent) {
        // 1076 starts the heartbeat for the given room
        if (messageEvent.message == 1076) {
            NotifyUtils.ShowXin(this);
            // Each 1076 event replaces the running heartbeat with a new one for the given room.
            xintiao(messageEvent.roomid);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service works only as a started service.
        return null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        NotifyUtils.unregisterReceiver1(this);
        // Null check covers a service destroyed before any 1076 event created a timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    private void xintiao(long liveId) {
        KLog.i("心跳");
        // Cancelling first ensures two timers never send heartbeats for different rooms at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new Timer();
        countDownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                xintiao1(liveId);
            }
        }, 0, 60 * 1000);
    }


    /**
     * Builds and subscribes to the request on the timer thread. observeOn moves the onSuccess and
     * onFailure callbacks to the main thread.
     */
    public void xintiao1(long liveId) {

        FmApi.Factory.createService().liveHeartbeat(liveId)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoDataResponse>() {

                    @Override
                    protected void onSuccess(NoDataResponse data) {
                        // Success only logs the response's message and error code; nothing else in
                        // the service reacts to it.
                        KLog.i("data:"+data.getMsg()+"data"+data.getErrcode());
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                    }
                });


    }

}
