package com.solvovia.ystartlibrary.net.rx;

import com.solvovia.ystartlibrary.net.exception.ServerException;
import com.solvovia.ystartlibrary.net.model.NoDataResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 统一处理服务器返回: 把 BaseResponse 外壳拆成 data, 交给 BaseObserver.
 * 返回原始类型的 ObservableTransformer, 调用处的类型参数写 data 类型或 BaseResponse 类型都能编译
 */
public class RxTransformer {

    private static final int SUCCESS = 200;

    /**
     * code 200 发出 data; data 为空时发出带服务器 code 和 msg 的 NoDataResponse (RxJava2 不能发出 null,
     * BaseObserver 对不是 NoDataResponse 的观察者再换回 null); 其他 code 以 ServerException 失败.
     * 在io线程请求, 调用处自己 observeOn
     */
    public static <T> ObservableTransformer errorHandle() {
        return new ObservableTransformer<BaseResponse<T>, Object>() {
            @Override
            public ObservableSource<Object> apply(Observable<BaseResponse<T>> upstream) {
                return upstream.map(new Function<BaseResponse<T>, Object>() {
                    @Override
                    public Object apply(BaseResponse<T> response) {
                        if (response.getCode() != SUCCESS) {
                            throw new ServerException(response.getCode(), response.getMsg());
                        }
                        if (response.getData() == null) {
                            return new NoDataResponse(response.getCode(), response.getMsg());
                        }
                        return response.getData();
                    }
                }).subscribeOn(Schedulers.io());
            }
        };
    }

    /**
     * 返回的 data 可能为空的请求: 为空时观察者的 onSuccess 收到 null
     */
    public static <T> ObservableTransformer errorHandleWithEquivocal() {
        return RxTransformer.<T>errorHandle();
    }
}
