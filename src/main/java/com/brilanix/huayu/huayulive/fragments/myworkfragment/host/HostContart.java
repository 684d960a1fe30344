/*
 * Pairs the host-list view, which receives one page of DynamicBean items through hostsucess, with
 * the presenter that fetches a page from a context and a page number given as a string.
 */
package com.brilanix.huayu.huayulive.fragments.myworkfragment.host;

import android.content.Context;

import com.brilanix.huayu.huayulive.fragments.dynamicfragment.DynamicBean;
import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

import java.util.List;

public interface HostContart {
    interface HostView extends IBaseView{
        void hostsucess(List<DynamicBean> dynamicBeans);
    }
    interface  HostPresenter extends ImpBasePresenter{
        void FindAllClass(Context context,String start);
    }
}
