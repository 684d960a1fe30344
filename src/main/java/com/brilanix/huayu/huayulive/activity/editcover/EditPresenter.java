/*
 * Loads the classification groups for the album screen, and creates or updates an album and then
 * uploads its cover image. getclass fetches the top-level classifications and, for each one,
 * requests its album classifications, giving the view one grouped bean per classification.
 * addAlbum and updAlbum send the album, then pass the returned album to upimg. upimg either
 * finishes at once or prepares the image file, and onLunBanBack uploads it. luYinBean and isChange
 * are shared across these steps, and every finished path ends in showToast.
 */
package com.brilanix.huayu.huayulive.activity.editcover;

import android.content.Context;

import com.brilanix.huayu.huayulive.activity.literaryworks.LiteraryworksData;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.fragments.classicafilfragemnt.MianClassicafyData;
import com.brilanix.huayu.huayulive.multiadapter.MultiBean;
import com.brilanix.huayu.huayulive.multiadapter.MultiFatherBean;
import com.brilanix.huayu.huayulive.utils.LunBanUtils;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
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

/**
 * Implementing LunBanBack lets LunBanUtils deliver its compressed files straight to onLunBanBack.
 */
public class EditPresenter extends BasePresenterImpl<EditContact.EditCoverview> implements EditContact.EditCoverPresenter, LunBanUtils.LunBanBack {

    private Context context;
    private LunBanUtils lunBanUtils;
    /**
     * Set by upimg before any compression or upload, so onLunBanBack and showToast read the album
     * of the latest add or update; a newer call overwrites it.
     */
    private LiteraryworksData luYinBean;
    /**
     * Copied onto every returned album so the view can tell which list entry it belongs to.
     */
    private int postion;

    public EditPresenter(Context context, EditContact.EditCoverview iview, int postion) {
        super(iview);
        this.context = context;
        this.postion = postion;
    }


    @Override
    public void getclass() {
        FmApi.Factory.createService().findMainAllClassify(0, 1, 1000)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<MianClassicafyData>>() {
                    @Override
                    protected void onSuccess(List<MianClassicafyData> model) {
                        // Each classification triggers its own request, so classsuress fires once
                        // per classification, in whatever order the responses arrive.
                        for (int i = 0; i < model.size(); i++) {
                            final MianClassicafyData classicafyData = model.get(i);
                            findAlumbeClassify(classicafyData);
                        }
                    }

                    @Override
                    public void onFailure(ResponeThrowable e) {
                        super.onFailure(e);
                        // Only the error code reaches the view; the classification list is not
                        // retried.
                        mBaseIView.onFailure(e.getCode());
                    }
                });
    }

    /**
     * There is no onFailure override here, so a failed group gets only BaseObserver's default
     * handling and the view never receives that group.
     */
    private void findAlumbeClassify(final MianClassicafyData classicafyData) {
        FmApi.Factory.createService().findAlumbeClassify(0, 1000, classicafyData.getId())
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<MultiBean>>() {
                    @Override
                    protected void onSuccess(List<MultiBean> model) {
                        MultiFatherBean fatherBean = new MultiFatherBean();
                        fatherBean.setTitle(classicafyData.getName());
                        fatherBean.setClassicafyData(model);
                        mBaseIView.classsuress(fatherBean);
                    }
                });
    }


    @Override
    public void addAlbum(String title, long id, long classifyId, String desc, int type, int fee, int requirePermission, double money, final String url, final String classname, final boolean isaass) {
        mBaseIView.showLoading("创建专辑");
        // Marks this flow as a creation so showToast picks the creation message; it is set before
        // the request because the flag is read only in later callbacks.
        isChange = false;
        FmApi.Factory.createService().addAlbum(title, id, classifyId, desc, type, fee, requirePermission, money)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LiteraryworksData>() {
                    @Override
                    protected void onSuccess(final LiteraryworksData model) {
                        // The server's returned album, not the submitted fields, is what upimg
                        // stores and later hands to the view.
                        upimg(url, model, classname, isaass);
                    }

                    @Override
                    public void onFailure(ResponeThrowable e) {
                        super.onFailure(e);
                        mBaseIView.closeLoading();
                    }
                });
    }

    @Override
    public void findAlbumById(long albumId) {
        FmApi.Factory.createService().findalbumAlbumById(albumId)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LiteraryworksData>() {
                    @Override
                    protected void onSuccess(final LiteraryworksData model) {

                        mBaseIView.findAlbumByIdsuccess(model);
                    }
                });
    }

    @Override
    public void updAlbum(String title, long albumId, final String desc, long classifyId, int type, int fee, int requirePermission, double money, final String url, final String classifyName, final String starturl, final boolean isaass) {
        mBaseIView.showLoading("修改专辑");
        // Marks the flow as an update for showToast.
        isChange = true;
        FmApi.Factory.createService().updAlbum(title, albumId, desc, classifyId, type, fee, requirePermission, money)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LiteraryworksData>() {
                    @Override
                    protected void onSuccess(final LiteraryworksData model) {
                        //修改专辑成功
                        model.setUrl(starturl);
                        // starturl is written onto the album first, so if no new image is uploaded
                        // the view still gets the previous cover URL.
                        upimg(url, model, classifyName, isaass);
                    }

                    @Override
                    public void onFailure(ResponeThrowable e) {
                        super.onFailure(e);
                        mBaseIView.closeLoading();
                    }
                });
    }


    private void upimg(final String url, final LiteraryworksData luYinBean, String classsname, boolean isaass) {

        // Stored in a field because the compression callback carries only files, not the album.
        this.luYinBean = luYinBean;
        this.luYinBean.postion = postion;
        this.luYinBean.setClassifyName(classsname);
        // A null url means no new cover was chosen, so the flow reports success and closes loading
        // without uploading.
        if (url == null) {
            showToast();
            mBaseIView.closeLoading();
            return;
        }
        if (lunBanUtils == null) {
            lunBanUtils = new LunBanUtils(this);
        }
        // When isaass is set, the image at url is written to a file named after the current time
        // in milliseconds, ending in .png, inside the app's files directory, and uploaded without
        // compression; if that throws, it falls through to the compression path below.
        if (isaass) {
            try {
                List<File> files = new ArrayList<>();
                files.add(LunBanUtils.writeBytesToFile(context, url, context.getFilesDir() + "/" + System.currentTimeMillis() + ".png"));
                onLunBanBack(files);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        List<String> files = new ArrayList<>();
        files.add(url);
        // Compression runs asynchronously and its result arrives later at onLunBanBack.
        lunBanUtils.compressWithRx(context, files);

    }

    @Override
    public void onLunBanBack(List<File> files) {
        // A null or empty result skips the upload but still reports the album as saved, because
        // the album request already succeeded.
        if (files == null) {
            showToast();
            return;
        }
        if (files.size() < 1) {
            showToast();
            return;

        }
        // Only the first file is uploaded, as the multipart part named uploadFile.
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(0));
        MultipartBody.Part body = MultipartBody.Part.createFormData("uploadFile", files.get(0).getName(), imageBody);
        FmApi.Factory.createService().uploadFile("image", "album", luYinBean.getId(), body)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String model) {
                        // The URL returned by the server replaces the album's cover URL before the
                        // view is notified.
                        luYinBean.setUrl(model);
                        showToast();
                    }

                    @Override
                    public void onFailure(ResponeThrowable e) {
                        super.onFailure(e);
                        // An upload failure still reports the album as saved, and its URL stays as
                        // it was before the upload.
                        showToast();
                    }
                });
    }

    /**
     * Shared by all calls, so a later addAlbum or updAlbum changes which message an earlier,
     * still-running flow will show.
     */
    private boolean isChange;

    /**
     * The single exit for the album flows: it shows the create or update message, hands luYinBean
     * to the view, and closes the loading dialog.
     */
    private void showToast() {
        if (isChange) {
            ToastUtil.showToast("专辑修改成功");
        } else {
            ToastUtil.showToast("创建成功,录音尚未保存");
        }
        mBaseIView.addAlbumsuccess(luYinBean);
        mBaseIView.closeLoading();
    }

}
