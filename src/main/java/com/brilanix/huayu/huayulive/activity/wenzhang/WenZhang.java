/*
 * Contract for an article screen. The presenter loads an article by id, posts a comment, deletes a
 * comment and pages through comments, and the view receives each result through its own callback.
 * Every presenter call takes the RxAppCompatActivity. deletSuc and getsuc carry a list position
 * and a page number alongside their result.
 */
package com.brilanix.huayu.huayulive.activity.wenzhang;

import com.brilanix.huayu.huayulive.fragments.dynamicfragment.DynamicBean;
import com.brilanix.huayu.huayulive.model.PinglunBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

import java.util.List;

public interface WenZhang {
    interface WenZhangview extends IBaseView {
        void findSuc(DynamicBean bean);

        void pinglun(String success);

        void deletSuc(int position);

        void getsuc(List<PinglunBean> success, int page);
    }

    interface WenZhangPresenter extends ImpBasePresenter {
        void findArticleById(RxAppCompatActivity activity, long articleId);

        void pinglun(RxAppCompatActivity activity, String content, long parentId, long objectId, String good);

        void deletePl(RxAppCompatActivity activity, long id, int position);

        void getpiunglun(RxAppCompatActivity activity, String postType, long id, int pageNumber, int pageSize);
    }

}
