/*
 * Publishes a post for a user and then uploads its pictures, driving a loading indicator on the
 * view. The list-based Authentication stores userId and content in fields, shows loading and calls
 * fabu. fabu creates the post and keeps the returned id in dymicid, and onLunBanBack then sends
 * the existing compressed files against that id, as one part or as many. The album overload makes
 * a single request instead. Every success and failure path closes the loading indicator, and
 * onLunBanBack depends on fabu having set dymicid first.
 */
package com.brilanix.huayu.huayulive.activity.ssacitivty;

import android.content.Context;

import com.google.gson.JsonElement;
import com.luck.picture.lib.entity.LocalMedia;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.model.NoDataResponse;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;
import com.solvovia.ystartlibrary.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SshuoPresenter extends BasePresenterImpl<SshuoContarct.Sshuoview> implements SshuoContarct.SshuoPresenter{
    private Context context;
    /**
     * Post id returned by the create request. The upload calls in onLunBanBack attach files to it,
     * so it must be set before they run.
     */
    private long dymicid;
    /**
     * userId and content are written by the list-based Authentication just before fabu reads them
     * to build the create request.
     */
    private long userId;
    private String content;
    public SshuoPresenter(Context context, SshuoContarct.Sshuoview mBaseIView) {
        super(mBaseIView);
        this.context=context;
    }

    /**
     * Shows the loading indicator that fabu or onLunBanBack later closes. A null list means the
     * post is created without pictures.
     */
    @Override
    public void Authentication(List<LocalMedia> list, long userId, String content) {
        mBaseIView.showLoading("发布中");
        this.userId = userId;
        this.content = content;
        fabu(list);
    }

    /**
     * Posts content to an album in one request, and no pictures are uploaded. Unlike the other
     * overload it does not show loading itself, but it still closes loading on both success and
     * failure.
     */
    @Override
    public void Authentication(long id, String content, long albumId) {
        FmApi.Factory.createService().addArticleByAlbum(id,albumId,content)
                .compose(RxTransformer.<JsonElement>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<JsonElement>() {
                    @Override
                    protected void onSuccess(JsonElement jsonElement) {
                        mBaseIView.SshuoSuc();
                        mBaseIView.closeLoading();
                    }

                    @Override
                    public void onFailure(ResponeThrowable e) {
                        super.onFailure(e);
                        mBaseIView.closeLoading();
                    }
                });

    }

    /**
     * Creates the post, then either finishes at once (null list) or collects the files and hands
     * them to onLunBanBack.
     */
    private void fabu(List<LocalMedia> list) {
        FmApi.Factory.createService().addArticleByAlbum(userId,content)
                .compose(RxTransformer.<SshuoBean>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SshuoBean>() {
                    @Override
                    protected void onSuccess(SshuoBean sshuoBean) {
                        // Saved before branching so that onLunBanBack targets the newly created
                        // post.
                        dymicid = sshuoBean.getId();
                        if (null == list) {
                            ToastUtil.showToast("发布成功");
                            mBaseIView.SshuoSuc();
                            mBaseIView.closeLoading();
                        } else {
                            // Only items whose compressed path exists on disk are kept. For
                            // example, a list of two with one missing file goes on as a single
                            // upload, and if none exist, onLunBanBack takes its empty branch and
                            // still reports success.
                            List<File> iflist = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                File file = new File(list.get(i).getCompressPath());
                                if (file.exists()) {
                                    iflist.add(file);
                                }
                            }
                            onLunBanBack(iflist);
                        }
                    }

                    @Override
                    public void onFailure(ResponeThrowable e) {
                        super.onFailure(e);
                        mBaseIView.closeLoading();
                    }
                });
    }

    /**
     * Chooses the request by file count. More than one file goes to saveFileForMultiObj, exactly
     * one goes to uploadFile, and none finishes immediately with the success toast.
     */
    public void onLunBanBack(List<File>files){
        if (files.size()>1){
            List<MultipartBody.Part> fileMap = new ArrayList<>();
            for (int i = 0; i < files.size(); i++) {
                RequestBody uploadFile = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
                // Parts are named from the 1-based index, so three files give pic1, pic2 and pic3.
                fileMap.add(MultipartBody.Part.createFormData("pic" + (i + 1), files.get(i).getName(), uploadFile));
            }
            FmApi.Factory.createService().saveFileForMultiObj("image","article",dymicid,fileMap)
                    .compose(RxTransformer.<NoDataResponse>errorHandle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<NoDataResponse>() {
                        @Override
                        protected void onSuccess(NoDataResponse noDataResponse) {
                            ToastUtil.showToast("发布成功");
                            mBaseIView.SshuoSuc();
                            mBaseIView.closeLoading();
                        }

                        @Override
                        public void onFailure(ResponeThrowable e) {
                            super.onFailure(e);
                            mBaseIView.closeLoading();
                        }
                    });
        }else if (files.isEmpty()){
            ToastUtil.showToast("发布成功");
            mBaseIView.SshuoSuc();
            mBaseIView.closeLoading();
        }else {
            RequestBody uploadFile = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(0));
            // The single-file call uses the fixed part name uploadFile instead of the numbered
            // names.
            MultipartBody.Part file = MultipartBody.Part.createFormData("uploadFile", files.get(0).getName(), uploadFile);
            FmApi.Factory.createService().uploadFile("image","article",dymicid,file)
                    .compose(RxTransformer.<String>errorHandle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<String>() {
                        @Override
                        protected void onSuccess(String s) {
                            ToastUtil.showToast("发布成功");
                            mBaseIView.SshuoSuc();
                            mBaseIView.closeLoading();
                        }

                        @Override
                        public void onFailure(ResponeThrowable e) {
                            super.onFailure(e);
                            mBaseIView.closeLoading();
                        }
                    });
        }
    }
}
