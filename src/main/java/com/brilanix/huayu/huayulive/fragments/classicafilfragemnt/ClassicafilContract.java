/*
 * Pairs the category view's two success callbacks with the presenter's two fetch methods; on
 * success, each find call ends in the callback that takes the same list type.
 */
package com.brilanix.huayu.huayulive.fragments.classicafilfragemnt;

import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

import java.util.List;

public interface ClassicafilContract {

    interface Classicafilview extends IBaseView {
        void getMainClassicafySuccessful(List<MianClassicafyData> ent) ;
        void getClassicafySuccessful(List<ClassicafyData> ent) ;
    }

    interface ClassicafilPresenter extends ImpBasePresenter {
        void findMainAllClassify( int parentId, int start, int limit);
        void findAllClassify( int parentId, int start, int limit);
    }
}
