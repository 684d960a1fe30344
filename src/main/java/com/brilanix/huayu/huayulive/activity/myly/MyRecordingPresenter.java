/*
 * Sends the album recording requests through FmApi and hands each result to the view on the
 * Android main thread. Every request passes through RxTransformer.errorHandle and a BaseObserver,
 * and on success the matching view callback runs. On failure only the paged list query notifies
 * the view's onFailure; the other calls just close their loading indicator. Rename, delete and
 * shelf changes each show a loading indicator before the request and close it whether the request
 * succeeds or fails.
 */
package com.brilanix.huayu.huayulive.activity.myly;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.fragments.alumbfragment.AlumbrecodingBean;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.model.NoDataResponse;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class MyRecordingPresenter extends BasePresenterImpl<MyRecordingContact.MyRecordingview> implements MyRecordingContact.MyRecordingPresenter {
    public MyRecordingPresenter(MyRecordingContact.MyRecordingview presenter) {
        super(presenter);
    }


    /**
     * 分页查询录音
     *
     * @param start
     * @param albumId
     */
    @Override
    public void myrecording(final int start, long albumId) {
        // Asks for 10 recordings per page for the id of the user held by DaoManager, with status
        // argument 2; start is final so the observer can tell a first page from a later one.
        FmApi.Factory.createService().findRecordingNotStatus(albumId, 2, start, 10, DaoManager.getInstance().getUserBean().getId()).compose(RxTransformer.<List<AlumbrecodingBean>>errorHandle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<AlumbrecodingBean>>() {
            @Override
            protected void onSuccess(List<AlumbrecodingBean> bean) {
                if (start == 1) {
                    mBaseIView.refrshsuccess(bean);
                } else {
                    mBaseIView.moresuccess(bean);
                }
                // Only an empty page ends paging, and it runs after the list callback: an empty
                // page 3 first appends nothing and completes the load-more, then notmore marks the
                // end. A page shorter than 10 leaves load-more open.
                if (bean.size() <= 0) {
                    mBaseIView.notmore();
                }
            }


            @Override
            public void onFailure(ResponeThrowable responeThrowable) {
                super.onFailure(responeThrowable);
                // Passes the error code to the activity, which stops the spinner and rolls back a
                // failed load-more page.
                mBaseIView.onFailure(responeThrowable.getCode());
            }
        });
    }

    /**
     * The presenter contract extends ImpBasePresenter and IBaseView, so these methods must be
     * implemented; they have empty bodies here, and the real feedback calls go to mBaseIView.
     */
    @Override
    public void onFailure(int code) {

    }

    @Override
    public void onComplete() {

    }

    /**
     * 修改录音名称
     *
     * @param recordid
     * @param name
     */
    @Override
    public void updRecording(int recordid, String name) {
        mBaseIView.showLoading("修改标题");
        FmApi.Factory.createService().updRecording(recordid, name).compose(RxTransformer.<AlumbrecodingBean>errorHandle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<AlumbrecodingBean>() {
            @Override
            protected void onSuccess(AlumbrecodingBean bean) {
                mBaseIView.closeLoading();
                // The returned bean supplies the new title, which the activity writes into the
                // clicked row.
                mBaseIView.updRecordingsuccess(bean);
            }

            @Override
            public void onFailure(ResponeThrowable responeThrowable) {
                super.onFailure(responeThrowable);
                mBaseIView.closeLoading();
            }
        });
    }


    /**
     * 删除录音
     *
     * @param id
     */
    @Override
    public void delRecording(final long id) {

        mBaseIView.showLoading("删除录音");
        FmApi.Factory.createService().delRecording(id).compose(RxTransformer.<NoDataResponse>errorHandle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<NoDataResponse>() {
            @Override
            protected void onSuccess(NoDataResponse bean) {
                mBaseIView.closeLoading();
                // id is final so the success callback can tell the view which row to remove.
                mBaseIView.delRecording(id);
            }

            @Override
            public void onFailure(ResponeThrowable responeThrowable) {
                super.onFailure(responeThrowable);
                mBaseIView.closeLoading();
            }
        });
    }


    /**
     * 上下架录音站台
     *
     * @param id
     * @param type
     */
    @Override
    public void freezeRecording(final long id, final int type) {
        if (type == 0) {
            mBaseIView.showLoading("下架");
        } else {
            mBaseIView.showLoading("上架");
        }
        FmApi.Factory.createService().freezeRecording(id, type).compose(RxTransformer.<NoDataResponse>errorHandle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<NoDataResponse>() {
            @Override
            protected void onSuccess(NoDataResponse bean) {

                mBaseIView.closeLoading();
                // type is passed back so the row's display status becomes the value just sent.
                mBaseIView.freezeRecording(id, type);
            }

            @Override
            public void onFailure(ResponeThrowable responeThrowable) {
                super.onFailure(responeThrowable);
                mBaseIView.closeLoading();
            }
        });
    }


    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, boolean isBack) {

    }

    @Override
    public void closeLoading() {

    }
}
