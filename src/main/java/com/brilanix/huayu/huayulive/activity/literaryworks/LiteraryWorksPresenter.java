/*
 * Fetches one page of albums for a classification, with or without a search keyword, and reports
 * the result to the bound view. Both request paths share the same handling. Results are observed
 * on the Android main thread. An empty list is reported as completion, a non-empty one is passed
 * on as data, and a failure is reduced to its error code.
 */
package com.brilanix.huayu.huayulive.activity.literaryworks;

import android.text.TextUtils;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class LiteraryWorksPresenter extends BasePresenterImpl<LiteraryWorksContarct.LiteraryWorksView>
        implements LiteraryWorksContarct.LiteraryWorksPresenter {


    public LiteraryWorksPresenter(LiteraryWorksContarct.LiteraryWorksView view) {
        super(view);
    }

    @Override
    public void getLiteraryWorks(int classifyId, int page, int pageSize, String keyword) {
        // TextUtils.isEmpty treats null and "" alike, so the screen's "" argument takes the
        // three-argument request.
        if (TextUtils.isEmpty(keyword)) {
            findNotName(classifyId, page, pageSize);
        } else {
            findNotName(classifyId, page, pageSize, keyword);
        }
    }

    private void findNotName(int classifyId, int page, int pageSize) {
        FmApi.Factory.createService().findAlbumByClassify(classifyId, page, pageSize)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LiteraryworksData>>() {
                    @Override
                    protected void onSuccess(List<LiteraryworksData> data) {
                        // An empty page is the signal that paging has ended; the view then
                        // switches load-more to its end state instead of receiving an empty list.
                        if (data.size() == 0) {
                            mBaseIView.onComplete();
                        } else {
                            mBaseIView.getLiteraryWorksSuc(data);
                        }
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        // The base observer's handling runs first, then the view gets only the
                        // numeric code.
                        super.onFailure(throwable);
                        mBaseIView.onFailure(throwable.getCode());
                    }
                });
    }


    private void findNotName(int classifyId, int page, int pageSize, String keyword) {
        FmApi.Factory.createService().findAlbumByClassify(classifyId, page, pageSize, keyword)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LiteraryworksData>>() {
                    @Override
                    protected void onSuccess(List<LiteraryworksData> data) {
                        // Same split as the request without a keyword: an empty list means no more
                        // pages.
                        if (data.size() == 0) {
                            mBaseIView.onComplete();
                        } else {
                            mBaseIView.getLiteraryWorksSuc(data);
                        }

                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        mBaseIView.onFailure(throwable.getCode());
                    }
                });
    }


}
