/*
 * Loads the three server-backed sections of the recommend screen, banner images, hot live rooms
 * and recommended albums, and reports each result to its view. Each method builds the FmApi
 * service, applies the shared error-handling transformer, moves delivery to the Android main
 * thread and subscribes with a BaseObserver. On success the list goes to a view callback; on
 * failure the view's onFailure gets a code naming the request. The three requests share no state,
 * so they can be issued in any order or all at once.
 */
package com.brilanix.huayu.huayulive.fragments.recommedFragment;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.fragments.elaborate.ElaborateListBean;
import com.brilanix.huayu.huayulive.greendao.LiveRoomBean;
import com.brilanix.huayu.huayulive.model.BannerData;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class RecommedPresenter extends BasePresenterImpl<RecommendContract.Recommendview> implements RecommendContract.RecommendPresenter {


    public RecommedPresenter(RecommendContract.Recommendview recommendview) {
        super(recommendview);
    }


    /******
     * 获取轮播图
     */
    @Override
    public void getbanner(int type) {
        // observeOn comes after the error transformer, so both onSuccess and onFailure run on the
        // main thread and can touch views directly.
        FmApi.Factory.createService()
                .getbanner(type)
                .compose(RxTransformer.<List<BannerData>>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<BannerData>>() {
                    @Override
                    protected void onSuccess(List<BannerData> data) {
                        // An empty banner list does not reach getbannerSuc; the view's onComplete
                        // is called instead.
                        if (data.size() == 0) {
                            mBaseIView.onComplete();
                            return;
                        }
                        mBaseIView.getbannerSuc(data);
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        // The code passed to the view says which request failed: 0 for the banner,
                        // 1 for the live list, 2 for the album list.
                        mBaseIView.onFailure(0);
                    }
                });
    }

    @Override
    public void getliving(int start, int size) {
        // start and size are passed to findLiveForHot unchanged; the fragment owns the paging
        // cursor.
        FmApi.Factory.createService()
                .findLiveForHot(start, size)
                .compose(RxTransformer.<List<LiveRoomBean>>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LiveRoomBean>>() {
                    @Override
                    protected void onSuccess(List<LiveRoomBean> data) {
                        // Empty lists are passed through as well, because the fragment uses an
                        // empty page to wrap its cursor back to 1.
                        mBaseIView.getlivingSuc(data);
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        mBaseIView.onFailure(1);
                    }
                });
    }

    @Override
    public void findBestAlbumForRecommend(long page) {
        FmApi.Factory.createService()
                .findBestAlbumForRecommend(page, 9L)
                .compose(RxTransformer.<List<ElaborateListBean.AlbumVoBean>>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ElaborateListBean.AlbumVoBean>>() {
                    @Override
                    protected void onSuccess(List<ElaborateListBean.AlbumVoBean> data) {
                        // The album list is handed on as-is, including an empty one, which the
                        // view treats as the end of the pages.
                        mBaseIView.getsut(data);
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        // This code is 2, marking the album request as the one that failed.
                        mBaseIView.onFailure(2);
                    }
                });
    }


}
