/*
 * Pairs the callbacks the letter screen implements with the presenter call that loads one page of
 * private messages. refreshsucrss receives page 1, moresucrss later pages, and notmore signals an
 * empty page.
 */
package com.brilanix.huayu.huayulive.activity.letter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

import java.util.List;

public interface PrivateLetterContact {
    interface LetterView extends IBaseView {


        void refreshsucrss(List<PrivateLetterBean> list);

        void moresucrss(List<PrivateLetterBean> list);

        void notmore();
    }

    interface myAttionPresenter extends ImpBasePresenter {
        void Letter(RxAppCompatActivity rxAppCompatActivity, int start, int limit, long userId);
    }
}
