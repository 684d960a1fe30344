/*
 * Sends the article screen's network requests and hands the results to the view: posting a
 * comment, paging comments, loading the article and deleting a comment. Each call builds a service
 * through FmApi.Factory and binds the stream to the passed activity with bindToLifecycle, so it is
 * disposed with that activity. Results are delivered on the Android main thread to mBaseIView from
 * the base presenter. Posting and deleting wrap the request in a loading indicator that is closed
 * on both success and failure. The article lookup picks a logged-in or anonymous request from a
 * stored preference.
 */
package com.brilanix.huayu.huayulive.activity.wenzhang;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.fragments.dynamicfragment.DynamicBean;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.model.PinglunBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.model.NoDataResponse;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.BaseResponse;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WenzhangPrensenter extends BasePresenterImpl<WenZhang.WenZhangview> implements WenZhang.WenZhangPresenter {


      public WenzhangPrensenter(WenZhang.WenZhangview view) {

                  super(view);
   }


    @Override
    public void pinglun(RxAppCompatActivity activity, final String userid, long wenzhangid, long id, final String pinglunstr) {

          mBaseIView.showLoading("上传中");

         FmApi.Factory.createService().addComments(userid,wenzhangid,id,pinglunstr)
              .compose(activity.<BaseResponse<NoDataResponse>>bindToLifecycle())
              .compose(RxTransformer.<NoDataResponse>errorHandle())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new BaseObserver<NoDataResponse>() {
                  @Override
                  protected void onSuccess(NoDataResponse it) {
                      mBaseIView.pinglun(pinglunstr);
                      mBaseIView.closeLoading();

                  }

                  @Override
                  public void onFailure(ResponeThrowable responeThrowable) {
                      // Base failure handling runs first, then the indicator is closed so it does
                      // not stay on screen after an error.
                      super.onFailure(responeThrowable);
                      mBaseIView.closeLoading();
                  }
              });

    }

    @Override
    public void getpiunglun(RxAppCompatActivity activity, String userid, long wenzhangid, int page, int limit) {

        FmApi.Factory.createService().findComments(page,limit,wenzhangid,userid)
                .compose(activity.<BaseResponse<List<PinglunBean>>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<PinglunBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error is reported as onComplete, the same signal as an empty
                        // page, so the view ends its loading state either way.
                        mBaseIView.onComplete();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(BaseResponse<List<PinglunBean>> listBaseResponse) {

                        // Code 200 with an empty list, for example a page past the last one, ends
                        // paging with onComplete. A non-empty list goes to getsuc together with
                        // the server's total, and any other code is passed to onFailure.
                        if (listBaseResponse.getCode()==200){

                            if (listBaseResponse.getData().size()==0){

                                mBaseIView.onComplete();
                            }else {

                                mBaseIView.getsuc(listBaseResponse.getData(),listBaseResponse.getTotal());

                            }

                        }else {


                            mBaseIView.onFailure(listBaseResponse.getCode());
                        }

                    }
                });

    }

    @Override
    public void findArticleById(RxAppCompatActivity activity, long wenzhnagid) {
          if (!GeneralPreferencesUtils.getSharedPreference(activity, Config.ISLOGIN,false)){

              getNotLoginfindArticleById(activity,wenzhnagid);
          }else {

              getfindArticleById(activity,wenzhnagid);
          }


    }

    private void getNotLoginfindArticleById(RxAppCompatActivity activity, long wenzhnagid) {


        FmApi.Factory.createService().findArticleById(wenzhnagid)
                .compose(activity.<BaseResponse<DynamicBean>>bindToLifecycle())
                .compose(RxTransformer.<DynamicBean>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DynamicBean>() {
                    @Override
                    protected void onSuccess(DynamicBean it) {

                        mBaseIView.findSuc(it);

                    }
                });

    }

    private void getfindArticleById(RxAppCompatActivity activity, long wenzhnagid) {


        // This path reads the user from DaoManager, so it relies on a user being stored whenever
        // ISLOGIN is true.
        FmApi.Factory.createService()
                .findArticleById(wenzhnagid, DaoManager.getInstance().getUserBean().getId())
                .compose(activity.<BaseResponse<DynamicBean>>bindToLifecycle())
                .compose(RxTransformer.<DynamicBean>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DynamicBean>() {
                    @Override
                    protected void onSuccess(DynamicBean it) {

                        mBaseIView.findSuc(it);

                    }
                });

    }

    @Override
    public void deletePl(RxAppCompatActivity activity, long id, final int index) {

                  mBaseIView.showLoading("删除评论，请稍等");

        FmApi.Factory.createService().delComments(id)
                .compose(activity.<BaseResponse<NoDataResponse>>bindToLifecycle())
                .compose(RxTransformer.<NoDataResponse>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoDataResponse>() {
                    @Override
                    protected void onSuccess(NoDataResponse it) {

                                mBaseIView.closeLoading();
                               mBaseIView.deletSuc(index);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBaseIView.closeLoading();
                    }
                });

    }
}
