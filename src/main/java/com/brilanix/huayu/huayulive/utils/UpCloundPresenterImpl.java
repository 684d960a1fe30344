/*
 * Uploads a local file to NOS cloud storage and passes the resulting vid to a subclass through
 * UpMyHttp. UpClound is the entry point: it checks the file, keeps it in mFile, and configures the
 * NOSUpload singleton. If the stored user lacks a file token or accid, getCloundToken fetches them
 * first and does the configuration itself. Both paths call nosUpLoadInit, which gets a bucket,
 * object and nosToken and hands them to UpFile. UpFile uploads on a background thread and reports
 * back through the UploadCallback methods here. Those callbacks read the shared mFile and
 * nosUpload fields, so an upload should be started through UpClound.
 */
package com.brilanix.huayu.huayulive.utils;

import android.content.Context;

import com.netease.cloud.nos.android.core.CallRet;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.greendao.UserBean;
import com.brilanix.huayu.huayulive.utils.upclound.AcceleratorConfig;
import com.brilanix.huayu.huayulive.utils.upclound.NOSUpload;
import com.brilanix.huayu.huayulive.utils.upclound.NOSUploadHandler;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;
import com.solvovia.ystartlibrary.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UpCloundPresenterImpl<V extends IBaseView> extends BasePresenterImpl<V> implements NOSUploadHandler.UploadCallback {

    /**
     * File being uploaded; only UpClound assigns it. The callbacks use it as the key for the saved
     * upload context and as the file to delete after success.
     */
    private File mFile;

    /**
     * Null until UpClound or a successful getCloundToken assigns the NOSUpload instance; every
     * callback here dereferences it.
     */
    public NOSUpload nosUpload;

    public UpCloundPresenterImpl(V mBaseIView) {
        super(mBaseIView);
    }

    /**
     * Saves the new upload context under mFile so that a later UpFile on the same file reads it
     * and resumes instead of starting over.
     */
    @Override
    public void onUploadContextCreate(String oldUploadContext, String newUploadContext) {

        KLog.a("newUploadContext");

        //保存uploadcontext
        nosUpload.setUploadContext(mFile, newUploadContext);

    }

    /**
     * Progress is only logged and is not forwarded to the view.
     */
    @Override
    public void onProcess(long curl, long total) {

        KLog.i("'curL:" + curl + "total:" + total);

    }

    /**
     * Closes the loading view and clears the saved context to "" so a later upload of the same
     * file starts fresh. Then it deletes the local copy, parses the vid from the callback message,
     * and passes it to UpMyHttp.
     */
    @Override
    public void onSuccess(CallRet callRet) {

        KLog.a("上传成功");

        String info = callRet.getUploadContext();

        KLog.i("weorinfad:" + info);
        KLog.i("weorinfad:" + callRet.getRequestId());
        KLog.i("weorinfad:" + callRet.getResponse());

        ToastUtil.showToast("上传成功");

        mBaseIView.closeLoading();
        //上传成功后删除已保存的uploadcontext
        nosUpload.setUploadContext(mFile, "");
        //删除已上传的文件

        if (mFile.exists()) {
            mFile.delete();
        }
        try {
            // The callback message must look like {"ret":{"vid":...}}; any other shape throws
            // JSONException, so UpMyHttp is not called.
            JSONObject rej = new JSONObject(callRet.getCallbackRetMsg());
            JSONObject oj = rej.getJSONObject("ret");
            String vid = oj.getString("vid");

            KLog.a("vid：" + vid + "oj:" + rej + "rej:" + oj);


            UpMyHttp(vid);

        } catch (JSONException e) {
            e.printStackTrace();
            mBaseIView.closeLoading();
        }
    }

    /**
     * Receives the vid of a finished upload. It runs only after the saved context has been cleared
     * and the local file deleted.
     */
    public abstract void UpMyHttp(String vid);

    /**
     * The saved upload context is left in place here, so uploading the same file again can resume
     * from it.
     */
    @Override
    public void onFailure(CallRet callRet) {
        ToastUtil.showToast("上传失败");
        mBaseIView.closeLoading();
    }

    @Override
    public void onCanceled(CallRet callRet) {
        ToastUtil.showToast("取消上传");
        mBaseIView.closeLoading();
    }

    /**
     * Fetches the file token and accid for the stored user's accid, copies them into the stored
     * UserBean, and saves it. It then applies the same NOSUpload and accelerator configuration as
     * UpClound and starts nosUpLoadInit. The mFile parameter shadows the field, so the field must
     * already be set.
     */
    public void getCloundToken(final Context mContext, final File mFile) {


        FmApi.Factory.createService()
                .getTokenAndAccid(DaoManager.getInstance().getUserBean().getAccid())
                .compose(RxTransformer.errorHandleWithEquivocal())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserBean>() {
                    @Override
                    protected void onSuccess(UserBean userBean) {

                        // Re-reads the stored bean and overwrites only the two file fields, so its
                        // other stored values are kept.
                        UserBean user = DaoManager.getInstance().getUserBean();
                        user.setFileToken(userBean.getFileToken());
                        user.setFileAccid(userBean.getFileAccid());

                        DaoManager.getInstance().saveUserBean(user);

                        //获取对象
                        nosUpload = NOSUpload.getInstace(mContext);

                        NOSUpload.Config config = new NOSUpload.Config();

                        //appkey
                        config.appKey = "YOUR_NOS_APP_KEY";

                        //用户accid
                        config.accid = user.getFileAccid();

                        //用户accid对应的token
                        config.token = user.getFileToken();

                        //设置配置信息
                        nosUpload.setConfig(config);



                        try {

                            /**
                             * 配置加速策略
                             */
                            AcceleratorConfig acceConfig = new AcceleratorConfig();

                            /**
                             * 传输时每块数据的大小(32K)
                             */
                            acceConfig.setChunkSize(1 << 15);

                            /**
                             * 传输失败时每个块的重传次数
                             */
                            acceConfig.setChunkRetryCount(2);

                            /**
                             * 创建socket连接的超时时间(10s)
                             */
                            acceConfig.setConnectionTimeout(10000);

                            /**
                             * 读写数据的超时时间(30s)
                             */
                            acceConfig.setSoTimeout(30000);

                            /**
                             * 请求lbs服务器的超时时间(10s).
                             */
                            acceConfig.setLbsConnectionTimeout(10000);

                            /**
                             * 请求lbs服务器的读取数据超时时间(10s)
                             */
                            acceConfig.setLbsSoTimeout(10000);

                            /**
                             * 更新LBS的时间间隔
                             */
                            acceConfig.setRefreshInterval(7200);

                            /**
                             * 测速间隔
                             */
                            acceConfig.setMonitorInterval(2 * 60 * 1000);

                            /**
                             * 是否开启测速, true:开启测速, false:关闭测速
                             */
                            acceConfig.setMonitorThread(true);

                            //配置SDK的加速模块
                            nosUpload.setAcceConfig(acceConfig);

                            // Inside the try, so a configuration or init exception shows "初始化失败"
                            // and closes the loading view.
                            nosUpLoadInit(mFile);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast("初始化失败");
                            mBaseIView.closeLoading();
                        }


                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        ToastUtil.showToast("获取token和accid失败");
                        mBaseIView.closeLoading();
                    }
                });


    }

    /**
     * A null or missing file shows a toast, closes the loading view, and returns before any state
     * changes.
     */
    public void UpClound(final Context mContext, final File mFile) {

        //判断文件是否存在

        if (mFile == null) {
            ToastUtil.showToast("文件不存在");
            mBaseIView.closeLoading();
            return;
        }
        if (!mFile.exists()) {
            ToastUtil.showToast("文件不存在");
            mBaseIView.closeLoading();
            return;
        }

        // Set before the token check so the callbacks see this file on the getCloundToken path as
        // well.
        this.mFile = mFile;
        KLog.i("mfile:" + this.mFile);

        // If either value is null, everything is done by getCloundToken's success handler, which
        // is why this path returns right away.
        if (DaoManager.getInstance().getUserBean().getFileToken() == null || DaoManager.getInstance().getUserBean().getFileAccid() == null) {
            getCloundToken(mContext, mFile);
            return;
        }


        NOSUpload.Config config = new NOSUpload.Config();

        //appkey
        config.appKey = "YOUR_NOS_APP_KEY";

        //用户accid
        config.accid = DaoManager.getInstance().getUserBean().getFileAccid();

        //用户accid对应的token
        config.token = DaoManager.getInstance().getUserBean().getFileToken();

        KLog.i("appkey:" + config.appKey);
        KLog.i("appkey:" + config.accid);
        //获取对象
        nosUpload = NOSUpload.getInstace(mContext);

        //设置配置信息
        nosUpload.setConfig(config);


        try {

            /**
             * 配置加速策略
             */
            AcceleratorConfig acceConfig = new AcceleratorConfig();

            /**
             * 传输时每块数据的大小(32K)
             */
            acceConfig.setChunkSize(1 << 15);

            /**
             * 传输失败时每个块的重传次数
             */
            acceConfig.setChunkRetryCount(2);

            /**
             * 创建socket连接的超时时间(10s)
             */
            acceConfig.setConnectionTimeout(10000);

            /**
             * 读写数据的超时时间(30s)
             */
            acceConfig.setSoTimeout(30000);

            /**
             * 请求lbs服务器的超时时间(10s).
             */
            acceConfig.setLbsConnectionTimeout(10000);

            /**
             * 请求lbs服务器的读取数据超时时间(10s)
             */
            acceConfig.setLbsSoTimeout(10000);

            /**
             * 更新LBS的时间间隔
             */
            acceConfig.setRefreshInterval(7200);

            /**
             * 测速间隔
             */
            acceConfig.setMonitorInterval(2 * 60 * 1000);

            /**
             * 是否开启测速, true:开启测速, false:关闭测速
             */
            acceConfig.setMonitorThread(true);

            //配置SDK的加速模块
            nosUpload.setAcceConfig(acceConfig);

            // On this path an exception is only printed; no toast is shown and the loading view is
            // not closed here.
            nosUpLoadInit(mFile);
        } catch (Exception e) {


            e.printStackTrace();
        }


    }


    /**
     * Asks NOS to prepare an upload for the file name, passing null or -1 for every other
     * argument. On success the returned nosToken, bucket and object go to UpFile; on failure the
     * server message is shown and loading closes.
     */
    private void nosUpLoadInit(final File file) {
        nosUpload.fileUploadInit(/*文件名*/
                file.getName()
                , null
                , -1
                , -1
                , null
                , null
                , -1
                , null
                , new NOSUploadHandler.UploadInitCallback() {
                    @Override
                    public void onSuccess(String nosToken, String bucket, String object) {

                        KLog.a("nostoken:" + nosToken + "bucket:" + bucket + "object：" + object);

                        ToastUtil.showToast("加载成功");


                        UpFile(file, bucket, object, nosToken);

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtil.showToast(msg);
                        mBaseIView.closeLoading();
                    }
                });
    }

    /**
     * Runs on a new thread because putFileByHttp returns a Thread that is then joined, so the wait
     * never blocks the caller.
     */
    private void UpFile(final File mFile, final String mBucket, final String mObject, final String mNosToken) {


        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                //有保存的uploadcontext时断点续传
                String ret = nosUpload.getUploadContext(mFile);
                // An empty string is what onSuccess stores to clear the context, so after a
                // finished upload "" becomes null and the next upload starts fresh.
                if (ret == null || ret.equals("")) {
                    ret = null;
                }
                try {
                    Thread t = nosUpload.putFileByHttp(mFile, ret, mBucket, mObject, mNosToken, UpCloundPresenterImpl.this);
                    t.join();
                } catch (Exception e) {
                    // Exceptions from starting or joining the upload are only logged.
                    KLog.i(e.getCause() + e.getMessage());
                }
            }
        });
        thread.start();
    }

}
