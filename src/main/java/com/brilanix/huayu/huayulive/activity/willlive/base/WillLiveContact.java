/*
 * Pairs the screen's view callbacks with the presenter operations it calls: category loading,
 * starting or booking a broadcast, and cover upload. In WillLivePresenter, the UpImg boolean true
 * copies the image straight to a file, and false compresses it first.
 */
package com.brilanix.huayu.huayulive.activity.willlive.base;

import android.content.Context;

import com.brilanix.huayu.huayulive.multiadapter.MultiBean;
import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

import java.util.List;

public interface WillLiveContact {
    //预约直播页面
    interface willLiveBroadview extends IBaseView {
        void classsuress(List<MultiBean> datas);

        void startlivesucrss();

        void waitlivesuress();
    }

    interface willLivePresenter extends ImpBasePresenter {
        void getClass(int type);
        //开启直播
        void StartLive(Context context, String title, String theme, long time, long classifyId, int type);

        //预约直播
        void WaitLive(Context context, long userId, String title, String theme, long time, long classifyId, int type);
        void UpImg(Context context, String path,boolean u);
    }
}
