package com.brilanix.huayu.huayulive.utils.upclound;

import com.netease.cloud.nos.android.core.CallRet;

/**
 * Callbacks of NOSUpload. All of them are called on the main thread.
 */
public interface NOSUploadHandler {

    /**
     * Answer to fileUploadInit: where the file is to be stored.
     */
    interface UploadInitCallback {
        void onSuccess(String nosToken, String bucket, String object);

        void onFail(int code, String msg);
    }

    /**
     * Progress and outcome of putFileByHttp.
     */
    interface UploadCallback {
        /** 新的 uploadContext，调用方保存后可断点续传 */
        void onUploadContextCreate(String oldUploadContext, String newUploadContext);

        void onProcess(long current, long total);

        void onSuccess(CallRet callRet);

        void onFailure(CallRet callRet);

        void onCanceled(CallRet callRet);
    }
}
