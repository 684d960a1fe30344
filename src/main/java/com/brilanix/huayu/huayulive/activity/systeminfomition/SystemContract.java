/*
 * Declares the calls between the message screens and their presenter. The presenter side has a
 * list request and a detail request. The view's two SystemSuc overloads deliver either a page of
 * messages or one message, and each screen leaves the other overload empty.
 */
package com.brilanix.huayu.huayulive.activity.systeminfomition;

import android.content.Context;

import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

import java.util.List;

/**
 *  消息
 */

public interface SystemContract {
    interface SystemPresenter extends ImpBasePresenter {
        void getSystemList(Context context,int start,int limit);
        void getSystem2(Context context,int id);
    }

    interface SystemView extends IBaseView {
        void SystemSuc(List<SystemInfomationBean> SystemInfomationBeans);
        void SystemSuc(System2Bean System2Bean);
    }
}
