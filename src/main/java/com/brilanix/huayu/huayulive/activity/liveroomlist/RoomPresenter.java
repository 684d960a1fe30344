/*
 * Fetches one page of live rooms for a classification from FmApi and passes the result to the view
 * on the Android main thread. Errors go through RxTransformer.errorHandle before they reach the
 * observer.
 */
package com.brilanix.huayu.huayulive.activity.liveroomlist;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.greendao.LiveRoomBean;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class RoomPresenter extends BasePresenterImpl<RoomContart.RoomListView> implements RoomContart.RoomPresenter {

    public RoomPresenter(RoomContart.RoomListView baseIView) {
        super(baseIView);
    }


    @Override
    public void RoomList(long id, int start, int limit) {
        FmApi.Factory.createService().findLiveByClassify(id, start, limit)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LiveRoomBean>>() {
                    @Override
                    protected void onSuccess(List<LiveRoomBean> o) {
                        // An empty page means there is nothing more to load, so the view gets
                        // onComplete instead of getSuc.
                        if (o.size() == 0) {
                            mBaseIView.onComplete();
                        } else {
                            mBaseIView.getSuc(o);

                        }
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        // The base observer's handling runs first; only the error code is then
                        // passed on to the view.
                        super.onFailure(throwable);
                        mBaseIView.onFailure(throwable.getCode());
                    }
                });
    }
}
