package com.solvovia.ystartlibrary.base;

/**
 * Presenter的基类接口
 */

public interface  ImpBasePresenter<T extends IBaseView> {
}
