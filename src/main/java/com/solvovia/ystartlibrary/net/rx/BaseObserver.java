/*
 * Base RxJava observer that gives each item to onSuccess and each error to onFailure as a
 * ResponeThrowable. onNext passes null in place of a NoDataResponse, unless the subclass's type
 * argument is NoDataResponse, which is found by reflection. onError reuses an existing
 * ResponeThrowable or converts the error through ExceptionHandler. It calls noLogin first when the
 * code is 501.
 */
package com.solvovia.ystartlibrary.net.rx;

import com.solvovia.ystartlibrary.net.exception.ExceptionHandler;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.model.NoDataResponse;
import com.solvovia.ystartlibrary.utils.ToastUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求的观察者: 成功走 onSuccess, 任何错误经 ExceptionHandler 变成 ResponeThrowable 走 onFailure
 */
public abstract class BaseObserver<T> implements Observer<T> {

    /**
     * 服务器的"需要登陆"
     */
    private static final int NEED_LOGIN = 501;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        // RxTransformer 把空的 data 换成了 NoDataResponse; 要的不是 NoDataResponse 时交给 onSuccess 的是 null
        if (t instanceof NoDataResponse && !wantsNoDataResponse()) {
            onSuccess(null);
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        ResponeThrowable throwable = e instanceof ResponeThrowable
                ? (ResponeThrowable) e : ExceptionHandler.handleException(e);
        // noLogin runs before onFailure, so the default toast still follows unless onFailure is
        // overridden.
        if (throwable.getCode() == NEED_LOGIN) {
            noLogin();
        }
        onFailure(throwable);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T t);

    /**
     * 默认提示错误信息
     */
    public void onFailure(ResponeThrowable throwable) {
        ToastUtil.showToast(throwable.getMessage());
    }

    /**
     * 服务器要求登陆时调用 (在 onFailure 之前), 子类按需处理
     */
    public void noLogin() {
    }

    private boolean wantsNoDataResponse() {
        Type type = getClass().getGenericSuperclass();
        // Reads only the first type argument of the direct superclass: an anonymous new
        // BaseObserver<NoDataResponse>(){} passes, while a raw superclass or a type variable there
        // gives false.
        return type instanceof ParameterizedType
                && ((ParameterizedType) type).getActualTypeArguments()[0] == NoDataResponse.class;
    }
}
