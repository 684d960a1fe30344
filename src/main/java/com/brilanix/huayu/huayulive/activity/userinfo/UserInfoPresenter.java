/*
 * Sends profile edits to the server for the view. updMember posts the text fields; on success it
 * shows a toast, posts MainGetUserInfo on the RxManager so listeners can reload the user, and
 * calls changeSuc. updUserImg records the uid and compresses the image through LunBanUtils, whose
 * asynchronous callback onLunBanBack uploads the first file as multipart and posts the same event.
 * In each shown path, the loading indicator is closed on success, on failure, or when compression
 * produced nothing.
 */
package com.brilanix.huayu.huayulive.activity.userinfo;

import android.content.Context;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.utils.LunBanUtils;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.model.NoDataResponse;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;
import com.solvovia.ystartlibrary.rx.RxManager;
import com.solvovia.ystartlibrary.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserInfoPresenter extends BasePresenterImpl<UserInfoContact.UserInfoView> implements UserInfoContact.UserInfoPresenter,
        LunBanUtils.LunBanBack {
    private Context context;
    private RxManager rxManager;

    public UserInfoPresenter(UserInfoContact.UserInfoView baseIView, Context context, RxManager rxManager) {
        super(baseIView);
        this.context = context;
        this.rxManager = rxManager;
    }

    @Override
    public void updMember(long uid, String nickName, int gender, String user_info, String address) {
        // The indicator shown here is closed in both the success and the failure callback.
        mBaseIView.showLoading("修改个人信息");
        FmApi.Factory.createService()
                .updMember(uid, nickName, gender, user_info, address)
                .compose(RxTransformer.<NoDataResponse>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoDataResponse>() {
                    @Override
                    protected void onSuccess(NoDataResponse noDataResponse) {
                        mBaseIView.closeLoading();
                        ToastUtil.showToast("修改用户信息成功");
                        if (rxManager != null) {
                            rxManager.post("MainGetUserInfo");
                        }
                        mBaseIView.changeSuc();
                    }

                    @Override
                    public void onFailure(ResponeThrowable responeThrowable) {
                        // The base observer's failure handling runs first, then the indicator is
                        // closed.
                        super.onFailure(responeThrowable);
                        mBaseIView.closeLoading();
                    }
                });
    }

    /**
     * Carries the uid from updUserImg to onLunBanBack, since the compression callback receives
     * only files; a second call before the callback arrives overwrites it.
     */
    private long id;
    private LunBanUtils lunBanUtils;

    @Override
    public void updUserImg(long uid, String url) {
        id = uid;
        mBaseIView.showLoading("修改头像");
        // Built lazily on first use and reused afterwards, with this presenter as its callback.
        if (lunBanUtils == null) {
            lunBanUtils = new LunBanUtils(this);
        }
        List<String> imgs = new ArrayList<>();
        imgs.add(url);
        lunBanUtils.compressWithRx(context, imgs);
    }

    @Override
    public void onLunBanBack(List<File> files) {
        // A null or empty result cancels the upload and only closes the loading indicator.
        if (files == null) {
            mBaseIView.closeLoading();
            return;
        }
        if (files.size() < 1) {
            mBaseIView.closeLoading();
            return;
        }
        // Only the first compressed file is sent, under the form field uploadFile with the file's
        // own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(0));
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("uploadFile", files.get(0).getName(), requestFile);
        FmApi.Factory.createService()
                .uploadFile("image", "user", id, multipartBody)
                .compose(RxTransformer.<String>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String imgurl) {
                        mBaseIView.closeLoading();
                        ToastUtil.showToast("头像修改成功");
                        if (rxManager != null) {
                            rxManager.post("MainGetUserInfo");
                        }
                    }

                    @Override
                    public void onFailure(ResponeThrowable responeThrowable) {
                        super.onFailure(responeThrowable);
                        mBaseIView.closeLoading();
                    }
                });
    }
}
