/*
 * Declares the view callback and the two publish calls shared by ShuoShuoActiviity and its
 * presenter. The activity picks an overload by whether a recording is linked, and the presenter
 * reports completion through SshuoSuc.
 */
package com.brilanix.huayu.huayulive.activity.ssacitivty;

import com.luck.picture.lib.entity.LocalMedia;
import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

import java.util.List;

/**
 * 发布动态的界面和 SshuoPresenter 之间的约定。
 */
public interface SshuoContarct {
    interface Sshuoview extends IBaseView {
        /**
         * 文字和图片（或关联的录音）都发布成功后调用。
         */
        void SshuoSuc();
    }

    interface SshuoPresenter extends ImpBasePresenter {
        /**
         * 发布文字和图片，list 为 null 表示只发文字。
         */
        void Authentication(List<LocalMedia> list, long userId, String content);

        /**
         * 发布文字并关联一条录音。
         */
        void Authentication(long id, String content, long albumId);
    }
}
