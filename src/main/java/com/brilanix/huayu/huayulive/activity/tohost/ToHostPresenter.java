/*
 * Submits a host application in two server steps after compressing the certificate photos.
 * Authentication stores the user id, card type, number and name, shows loading and hands the paths
 * to LunBanUtils. onLunBanBack uploads the compressed files as multipart parts; on success, the
 * private Authentication sends the stored fields to addProve. A successful addProve marks the
 * stored user with status 2, closes loading and calls ToHostsucrss. These fields carry state
 * across the asynchronous steps, so a second submit before the first finishes overwrites them.
 */
package com.brilanix.huayu.huayulive.activity.tohost;

import android.content.Context;

import com.google.gson.JsonElement;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.greendao.UserBean;
import com.brilanix.huayu.huayulive.utils.LunBanUtils;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.model.NoDataResponse;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ToHostPresenter extends BasePresenterImpl<ToHostContact.ToHostview> implements ToHostContact.ToHostPresenter, LunBanUtils.LunBanBack {
    private long userId;
    private int cardClassify;
    private String cardNumber;
    private String name;
    private LunBanUtils lunBanUtils;
    /**
     * The compressor needs this context; the activity passes itself.
     */
    private Context context;

    public ToHostPresenter(Context context, ToHostContact.ToHostview tToHostview) {
        super(tToHostview);
        this.context = context;
    }

    /**
     * These empty bodies exist only because the contract also makes this presenter an IBaseView;
     * loading is shown through the view instead.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, boolean cancelable) {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailure(int code) {

    }

    @Override
    public void Authentication(List<String> filepaths, long userid, int cardClassify, String certificateNo, String name) {
        mBaseIView.showLoading("主播认证");
        this.userId = userid;
        this.cardClassify = cardClassify;
        this.cardNumber = certificateNo;
        this.name = name;
        // The compressor is created on the first submit and reused; it reports back through
        // onLunBanBack.
        if (lunBanUtils == null) {
            lunBanUtils = new LunBanUtils(this);
        }
        lunBanUtils.compressWithRx(context, filepaths);
    }

    @Override
    public void onLunBanBack(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                    files.get(i));
            // Parts are named by position, pic1 for the first file and pic2 for the second, so the
            // activity's front-then-back order reaches the server.
            parts.add(MultipartBody.Part.createFormData("pic" + (i + 1),
                    files.get(i).getName(), fileBody));
        }
        // If this upload fails, only the loading indicator closes: addProve is never called and
        // the view gets no failure call.
        FmApi.Factory.createService().saveFileForMultiObj("image", "idCard", userId, parts)
                .compose(RxTransformer.<NoDataResponse>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoDataResponse>() {
                    @Override
                    protected void onSuccess(NoDataResponse response) {
                        // The second step reads the fields saved by the public Authentication.
                        Authentication();
                    }

                    @Override
                    public void onFailure(ResponeThrowable responeThrowable) {
                        super.onFailure(responeThrowable);
                        mBaseIView.closeLoading();
                    }

                });
    }

    private void Authentication() {
        FmApi.Factory.createService().addProve(userId,
                cardClassify, cardNumber, name)
                .compose(RxTransformer.<JsonElement>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<JsonElement>() {
                    @Override
                    protected void onSuccess(JsonElement jsonElement) {
                        // The new status is written to the local store, so later reads of this
                        // user see it.
                        UserBean user = DaoManager.getInstance().getUserBean();
                        // 提交后待审核（2），主播页显示审核中
                        user.setProveStatus(2);
                        DaoManager.getInstance().saveUserBean(user);
                        mBaseIView.closeLoading();
                        mBaseIView.ToHostsucrss();
                    }

                    @Override
                    public void onFailure(ResponeThrowable responeThrowable) {
                        super.onFailure(responeThrowable);
                        mBaseIView.closeLoading();
                        // Server code 601 also closes the screen, but skips the local status
                        // update done on success; any other code only closes loading.
                        if (responeThrowable.getCode() == 601) {
                            mBaseIView.ToHostsucrss();
                        }

                    }
                });
    }
}
