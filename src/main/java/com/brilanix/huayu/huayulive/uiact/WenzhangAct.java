/*
 * Declares the article screen in five roles: the view of its presenter contract, the receiver of
 * comment-dialog results, an item-child click listener, a comment-delete listener and an
 * image-load completion listener. bindPresenter returns null, so no presenter is bound. Every
 * callback has an empty body, so data results, deletions, comments, clicks and image-load notices
 * that reach this activity change nothing.
 */
package com.brilanix.huayu.huayulive.uiact;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.activity.wenzhang.HtmlImageGetter;
import com.brilanix.huayu.huayulive.activity.wenzhang.WenZhang;
import com.brilanix.huayu.huayulive.activity.wenzhang.WenzhangPrensenter;
import com.brilanix.huayu.huayulive.dialog.PinglunDialog;
import com.brilanix.huayu.huayulive.fragments.dynamicfragment.DynamicBean;
import com.brilanix.huayu.huayulive.model.PinglunBean;
import com.brilanix.huayu.huayulive.utils.delete_pl.DeletePLister;
import com.solvovia.ystartlibrary.base.BaseActivity;

import java.util.List;

/**
 * 文章界面
 */

public class WenzhangAct extends BaseActivity<WenzhangPrensenter> implements WenZhang.WenZhangview,
        PinglunDialog.PLBackListener, BaseQuickAdapter.OnItemChildClickListener,
        DeletePLister, HtmlImageGetter.LoadImageCompeleteLister{
    @Override
    protected WenzhangPrensenter bindPresenter() {
        return null;
    }

    @Override
    public void deletSuc(int position) {

    }

    @Override
    public void deletePl(int position, PinglunBean pinglunBean) {

    }

    @Override
    public void getdata() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void findSuc(DynamicBean dynamicBean) {

    }

    @Override
    public void getsuc(List<PinglunBean> pinglunBeanList, int whichpage) {

    }

    /**
     * Comment text can arrive here through the view contract and through onPlBackListener from the
     * comment dialog; neither path acts on it.
     */
    @Override
    public void pinglun(String plContent) {

    }

    @Override
    public void onPlBackListener(String pl) {

    }

    @Override
    public void loadImageComplte() {

    }
}
