/*
 * Presenter base that keeps the view passed to its constructor for subclasses.
 */
package com.solvovia.ystartlibrary.base;

public abstract class BasePresenterImpl<V extends IBaseView> implements ImpBasePresenter {
    //这里使用了泛型
    protected V mBaseIView;

    public BasePresenterImpl(V mBaseIView) {
        this.mBaseIView = mBaseIView;
    }


}
