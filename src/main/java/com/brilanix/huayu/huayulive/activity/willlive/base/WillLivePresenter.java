/*
 * Presenter behind WillLiveAct that runs this screen's network calls through FmApi and reports
 * back through the view interface. Start and booking requests show a loading view; on success they
 * close it and call startlivesucrss or waitlivesuress, and on failure they run the base observer's
 * handling and close loading. Cover uploads go through UpImg, which either copies the image to a
 * file or has LunBanUtils compress it. onLunBanBack then posts the first file as a multipart
 * upload tagged with the current user's live id. getClass fetches categories without a loading
 * view and hands them to classsuress.
 */
package com.brilanix.huayu.huayulive.activity.willlive.base;

import android.content.Context;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.multiadapter.MultiBean;
import com.brilanix.huayu.huayulive.utils.LunBanUtils;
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

public class WillLivePresenter
        extends BasePresenterImpl<WillLiveContact.willLiveBroadview>
        implements WillLiveContact.willLivePresenter, LunBanUtils.LunBanBack {
    private long time;
    private int type;
    private String theme;
    private String title;
    private long classifyId;
    private long userId;
    private boolean isStartLive;

    public WillLivePresenter(WillLiveContact.willLiveBroadview mBaseIView) {
        super(mBaseIView);
    }

    @Override
    public void StartLive(Context context, String title, String theme, long time, long classifyId, int type) {
        mBaseIView.showLoading("开启直播");
        // observeOn moves the callbacks to the main thread, so the view methods below run on the
        // UI thread.
        FmApi.Factory.createService().beginPlay(title, theme, time, classifyId, type)
                .compose(RxTransformer.<NoDataResponse>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoDataResponse>() {
                    @Override
                    protected void onSuccess(NoDataResponse data) {
                        mBaseIView.closeLoading();
                        mBaseIView.startlivesucrss();
                    }

                    @Override
                    public void onFailure(ResponeThrowable responeThrowable) {
                        super.onFailure(responeThrowable);
                        mBaseIView.closeLoading();
                    }
                });
    }

    @Override
    public void WaitLive(Context context, long userid, String title, String theme, long time, long classifyId, int type) {
        mBaseIView.showLoading("预约直播");
        FmApi.Factory.createService().beginAppointment(title, theme, time, classifyId, userid, type)
                .compose(RxTransformer.<NoDataResponse>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoDataResponse>() {
                    @Override
                    protected void onSuccess(NoDataResponse data) {
                        mBaseIView.closeLoading();
                        mBaseIView.waitlivesuress();
                    }

                    @Override
                    public void onFailure(ResponeThrowable responeThrowable) {
                        super.onFailure(responeThrowable);
                        mBaseIView.closeLoading();
                    }
                });
    }

    /**
     * Created on the first UpImg call with this presenter as its callback, then reused.
     */
    private LunBanUtils lunBanUtils;

    @Override
    public void UpImg(Context context, String path,boolean u) {
        // Loading stays shown until the upload in onLunBanBack finishes or fails, or until the
        // copy below throws.
        mBaseIView.showLoading("上传图片");
        if (lunBanUtils == null)
            lunBanUtils = new LunBanUtils(this);
        if (u) {
            try {
                List<File> files = new ArrayList<>();
                // The copy goes to the app's files directory, named from the current time in
                // milliseconds with a .png suffix, and is passed straight to onLunBanBack, which
                // skips compression. If the file does not exist afterwards, no upload is made.
                File file = LunBanUtils.writeBytesToFile(context, path, context.getFilesDir() + "/" + System.currentTimeMillis() + ".png");
                if (file.exists()) {
                    files.add(file);
                    onLunBanBack(files);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast("出错了");
                mBaseIView.closeLoading();
            }
        } else {
            // The single path is wrapped in a list because compressWithRx takes a list.
            List<String> paths = new ArrayList<>();
            paths.add(path);
            lunBanUtils.compressWithRx(context, paths);
        }
    }
    @Override
    public void getClass(int type){
        // No loading view is shown here, and there is no failure override, so a failed request
        // gets only the base observer's handling.
        FmApi.Factory.createService().findAllClassify(type, 1000)
                .compose(RxTransformer.<List<MultiBean>>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<MultiBean>>() {
                    @Override
                    protected void onSuccess(List<MultiBean> data) {
                        mBaseIView.classsuress(data);
                    }
                });
    }
    @Override
    public void onLunBanBack(List<File> files) {
        // A null or empty list ends with a failure toast and closes loading without uploading.
        if (files == null) {
            ToastUtil.showToast("封面修改失败");
            mBaseIView.closeLoading();
            return;
        }
        if (files.size() < 1) {
            mBaseIView.closeLoading();
            ToastUtil.showToast("封面修改失败");
            return;
        }
        // Only the first file is sent, as form field uploadFile with the file's own name, tagged
        // image and live plus the live id of the user stored in DaoManager.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(0));
        MultipartBody.Part body = MultipartBody.Part.createFormData("uploadFile", files.get(0).getName(), requestFile);
        FmApi.Factory.createService().uploadFile("image","live",
                DaoManager.getInstance().getUserBean().getLiveId(),body)
                .compose(RxTransformer.<String>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        ToastUtil.showToast("封面修改成功");
                        mBaseIView.closeLoading();
                    }
                    @Override
                    public void onFailure(ResponeThrowable responeThrowable) {
                        super.onFailure(responeThrowable);
                        mBaseIView.closeLoading();
                    }
                });
    }
}
