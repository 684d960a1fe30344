/*
 * Fetches category data for the view through FmApi. One request gets the top-level categories and
 * another gets all child categories; each goes through RxTransformer.errorHandle, is observed on
 * the Android main thread and is delivered to the matching view callback. The fragment chains the
 * two, calling findAllClassify only after the first result arrives.
 */
package com.brilanix.huayu.huayulive.fragments.classicafilfragemnt;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class ClassicafPresenter extends BasePresenterImpl<ClassicafilContract.Classicafilview > implements ClassicafilContract.ClassicafilPresenter {

    public ClassicafPresenter(ClassicafilContract.Classicafilview classicafilview) {
        super(classicafilview);
    }

    @Override
    public void findMainAllClassify(int parentId, int start, int limit) {

        // Results are observed on the main thread so the view callbacks can touch widgets
        // directly.
        FmApi.Factory.createService().findMainAllClassify(parentId, start, limit)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<MianClassicafyData>>() {
                    @Override
                    protected void onSuccess(List<MianClassicafyData> ent) {
                        mBaseIView.getMainClassicafySuccessful(ent);
                    }

                    @Override
                    public void onFailure(ResponeThrowable e) {
                        // The base handling runs first, and then the view receives only the error
                        // code.
                        super.onFailure(e);
                        mBaseIView.onFailure(e.getCode());
                    }
                });
    }

    @Override
    public void findAllClassify(int parentId, int start, int limit) {

        FmApi.Factory.createService().findAllClassify(parentId, start, limit)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ClassicafyData>>() {
                    @Override
                    protected void onSuccess(List<ClassicafyData> ent) {
                        mBaseIView.getClassicafySuccessful(ent);
                    }

                });
    }
}
