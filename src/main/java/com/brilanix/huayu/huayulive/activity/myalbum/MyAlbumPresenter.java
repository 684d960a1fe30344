/*
 * Runs the album screen's network work through FmApi: paged album loads, album deletion, and
 * adding a recording to an album. Each request applies the shared error handling, delivers on the
 * Android main thread, and reports back through MyAlbumview. Adding a recording takes one of two
 * routes: type 1 sends the request at once, while other types hand the file to the inherited
 * UpClound; UpMyHttp sends a request built from the album id and title that addRecording stored in
 * fields.
 */
package com.brilanix.huayu.huayulive.activity.myalbum;

import android.content.Context;

import com.brilanix.huayu.huayulive.activity.literaryworks.LiteraryworksData;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.model.addRecordingBean;
import com.brilanix.huayu.huayulive.utils.UpCloundPresenterImpl;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.model.NoDataResponse;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;
import com.solvovia.ystartlibrary.utils.ToastUtil;

import java.io.File;
import java.util.List;

public class MyAlbumPresenter extends UpCloundPresenterImpl<MyAlbumContact.MyAlbumview> implements MyAlbumContact.MyAblumPresenter {
    public MyAlbumPresenter(MyAlbumContact.MyAlbumview bassview) {
        super(bassview);
    }

    @Override
    public void getAlbum(int start, long userid) {
        // Pages hold 10 albums; start is the page number the view asks for.
        FmApi.Factory.createService().findAlbumByUserId(start, 10, userid)
                .compose(RxTransformer.<List<LiteraryworksData>>errorHandleWithEquivocal())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LiteraryworksData>>() {
                    @Override
                    protected void onSuccess(List<LiteraryworksData> literaryworksDataList) {
                        // Page 1 replaces the list and later pages append, so the view's own
                        // counter decides the mode. An empty page also calls notmore after the
                        // list callback: an empty page 3 still moves the view's counter to 3, then
                        // ends paging. A short page, such as 7 items, does not end paging.
                        if (start == 1) {
                            mBaseIView.refreshsuccess(literaryworksDataList);
                        } else {
                            mBaseIView.moresuccess(literaryworksDataList);
                        }
                        if (literaryworksDataList.size() <= 0) {
                            mBaseIView.notmore();
                        }
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        // Only the error code reaches the view, which stops its spinners.
                        mBaseIView.onFailure(throwable.getCode());
                    }
                });
    }

    @Override
    public void delAlbum(long id, long userid) {
        mBaseIView.showLoading("删除专辑");
        FmApi.Factory.createService().delAlbum(id, userid)
                .compose(RxTransformer.<NoDataResponse>errorHandle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoDataResponse>() {
                    @Override
                    protected void onSuccess(NoDataResponse noDataResponse) {
                        mBaseIView.closeLoading();
                        // The view removes the row only after the server confirms; on failure the
                        // list is left as it is.
                        mBaseIView.delAlbum(id, userid);
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        mBaseIView.closeLoading();
                    }
                });
    }

    /**
     * albumId and title are kept because UpMyHttp receives only a string and builds its request
     * from these fields; each addRecording call overwrites them.
     */
    private long albumId;  //专辑id
    private String title;

    @Override
    public void addRecording(long albumId, String title, String context, Context mycontext, int type) {
        KLog.a("type：" + type);
        mBaseIView.showLoading("添加录音");
        this.albumId = albumId;
        this.title = title;
        // Type 1 needs no file, so the request is sent with type 1 directly. Any other type needs
        // a path; without one the method returns without sending anything.
        if (type == 1) {
            addRecording(1);
        } else {
            if (context != null) {
                KLog.i("sd");
                UpClound(mycontext, new File(context));
            } else {
                return;
            }
        }

    }

    private void addRecording(int type) {
        FmApi.Factory.createService().addRecording(albumId, title, DaoManager.getInstance().getUserBean().getId(), type)
                .compose(RxTransformer.<addRecordingBean>errorHandleWithEquivocal())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<addRecordingBean>() {
                    @Override
                    protected void onSuccess(addRecordingBean addRecordingBean) {
                        ToastUtil.showToast("添加成功");
                        // The view is told before the loading message closes; in MyAlbumAct that
                        // callback also finishes the screen.
                        mBaseIView.addRecordingsuccess();
                        mBaseIView.closeLoading();
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        ToastUtil.showToast("请求失败");
                        mBaseIView.closeLoading();
                    }
                });
    }

    @Override
    public void UpMyHttp(String context) {
        KLog.a("uploadcontexct:" + context);
        // Same request as the type-1 route, but with the passed string in place of a type.
        FmApi.Factory.createService().addRecording(albumId, title, DaoManager.getInstance().getUserBean().getId(), context)
                .compose(RxTransformer.<addRecordingBean>errorHandleWithEquivocal())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<addRecordingBean>() {
                    @Override
                    protected void onSuccess(addRecordingBean addRecordingBean) {
                        ToastUtil.showToast("添加成功");
                        mBaseIView.addRecordingsuccess();
                        mBaseIView.closeLoading();
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        ToastUtil.showToast("请求失败");
                        mBaseIView.closeLoading();
                    }
                });
    }
}
