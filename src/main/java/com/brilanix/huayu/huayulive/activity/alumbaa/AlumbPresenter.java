/*
 * Runs the album screen's network calls through FmApi and hands the results back to the view on
 * the main thread. Every request is bound to the activity with bindToLifecycle, so the stream ends
 * along with the activity instead of calling back a view that is gone. getAlumb and getAlumbList1
 * rely on RxTransformer.errorHandle and BaseObserver to unwrap each response. getAlumbList reads
 * the raw BaseResponse so that it can use the total count.
 */
package com.brilanix.huayu.huayulive.activity.alumbaa;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.fragments.alumbfragment.AlumbrecodingBean;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.BaseResponse;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AlumbPresenter extends BasePresenterImpl<AlumbContart.AlumbWorksView> implements AlumbContart.AlumbPresenter {

    public AlumbPresenter(AlumbContart.AlumbWorksView view) {
        super(view);
    }

    @Override
    public void getAlumb(RxAppCompatActivity activity, int id) {
        // Success passes the unwrapped album record to AlumbSuc; a failure first goes through
        // BaseObserver's own handling, then its code reaches the view.
        FmApi.Factory.createService().findAlbumById(id).compose(activity.<BaseResponse<Alumbbean>>bindToLifecycle()).compose(RxTransformer.<Alumbbean>errorHandle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<Alumbbean>() {
            @Override
            protected void onSuccess(Alumbbean data) {
                mBaseIView.AlumbSuc(data);
            }

            @Override
            public void onFailure(ResponeThrowable responeThrowable) {
                super.onFailure(responeThrowable);
                mBaseIView.onFailure(responeThrowable.getCode());
            }
        });
    }

    @Override
    public void getAlumbList(RxAppCompatActivity activity, int id) {
        // Only the response's total is used, passed to AlumbSize to label the tab; the list itself
        // is not delivered. A code other than 200 is reported to the view as a failure with that
        // code.
        FmApi.Factory.createService().findRecording(id, 2, 1L, 1L).compose(activity.<BaseResponse<List<AlumbrecodingBean>>>bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<List<AlumbrecodingBean>>>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(BaseResponse<List<AlumbrecodingBean>> baseResponse) {
                KLog.i("onNext"+baseResponse.toString());
                if (baseResponse.getCode()==200){
                    mBaseIView.AlumbSize(baseResponse.getTotal());
                }else{
                    mBaseIView.onFailure(baseResponse.getCode());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Hands the error to a throwaway BaseObserver so that its error handling turns the
                // Throwable into a ResponeThrowable, whose code is then forwarded to the view.
                new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) { }

                    @Override
                    public void onFailure(ResponeThrowable responeThrowable) {
                        super.onFailure(responeThrowable);
                        mBaseIView.onFailure(responeThrowable.getCode());
                    }
                }.onError(e);
            }

            @Override
            public void onComplete() { }
        });
    }

    @Override
    public void getAlumbList1(RxAppCompatActivity activity, int id, int page, int rows, long orderTime) {
        // Paged variant taking page, rows and orderTime: an empty page calls the view's
        // onComplete, and any other page goes to lunbList.
        FmApi.Factory.createService().findRecording(id, 2, page, rows, orderTime, 1L, 1L).compose(activity.<BaseResponse<List<AlumbrecodingBean>>>bindToLifecycle()).compose(RxTransformer.<List<AlumbrecodingBean>>errorHandle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<AlumbrecodingBean>>() {
            @Override
            protected void onSuccess(List<AlumbrecodingBean> data) {
                if (data.size() == 0) {
                    mBaseIView.onComplete();
                } else {
                    mBaseIView.lunbList(data);
                }
            }

            @Override
            public void onFailure(ResponeThrowable responeThrowable) {
                super.onFailure(responeThrowable);
                mBaseIView.onFailure(responeThrowable.getCode());
            }

        });
    }
}
