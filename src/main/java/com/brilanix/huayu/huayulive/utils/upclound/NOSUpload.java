package com.brilanix.huayu.huayulive.utils.upclound;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.netease.cloud.nos.android.core.CallRet;

import java.io.File;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a file for the app. The NOS storage service can't be reached, so the file is posted
 * (multipart: part "file", form field "object") to the app server's nos/upload, which stores it and
 * answers {"ret":{"vid":..,"url":".."}}; that body is the callback message of the CallRet
 * (getCallbackRetMsg). Every callback comes on the main thread. The upload context is kept per file
 * in SharedPreferences; the server has no partial uploads, so a resumed upload sends the whole file.
 */
public class NOSUpload {
    private static final String UPLOAD_URL = "http://web.fmapp.example/hy/nos/upload";
    private static final String BUCKET = "hy";
    private static final String PREFS_NAME = "nos_upload_context";

    private final SharedPreferences preferences;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Config config;
    private OkHttpClient client = new OkHttpClient();

    private NOSUpload(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 每次给一个新的上传对象；uploadContext 存在 SharedPreferences 里，不随对象丢失
     */
    public static NOSUpload getInstace(Context context) {
        return new NOSUpload(context.getApplicationContext());
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setAcceConfig(AcceleratorConfig acceConfig) {
        client = new OkHttpClient.Builder()
                .connectTimeout(acceConfig.getConnectionTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(acceConfig.getSoTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(acceConfig.getSoTimeout(), TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * Names the object the file will be stored as (a random name with the file's extension), in
     * the app's bucket, with the configured token. Only the file name is used; the transcoding,
     * callback, watermark and description arguments have nothing to act on.
     */
    public void fileUploadInit(String fileName, String userFileName, int typeId, int presetId,
                               String callbackUrl, String callbackBody, int watermarkId, String description,
                               final NOSUploadHandler.UploadInitCallback callback) {
        int dot = fileName.lastIndexOf('.');
        final String object = UUID.randomUUID().toString() + (dot < 0 ? "" : fileName.substring(dot));
        final String token = config.token;
        mainHandler.post(() -> callback.onSuccess(token, BUCKET, object));
    }

    /**
     * Posts the file on a new thread, which is started and returned. With no upload context the
     * object name becomes the new one (onUploadContextCreate).
     */
    public Thread putFileByHttp(final File file, final String uploadContext, String bucket, final String object,
                                String nosToken, final NOSUploadHandler.UploadCallback callback) {
        Thread thread = new Thread(() -> {
            final String context = uploadContext == null ? object : uploadContext;
            if (uploadContext == null) {
                mainHandler.post(() -> callback.onUploadContextCreate(null, context));
            }
            final long length = file.length();
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("object", object)
                    .addFormDataPart("file", file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file))
                    .build();
            Request request = new Request.Builder().url(UPLOAD_URL).post(body).build();
            try (Response response = client.newCall(request).execute()) {
                final CallRet callRet = new CallRet(context, object,
                        response.code() + " " + response.message(), response.body().string());
                if (response.isSuccessful()) {
                    mainHandler.post(() -> {
                        callback.onProcess(length, length);
                        callback.onSuccess(callRet);
                    });
                } else {
                    mainHandler.post(() -> callback.onFailure(callRet));
                }
            } catch (IOException e) {
                final CallRet callRet = new CallRet(context, object, e.toString(), null);
                mainHandler.post(() -> callback.onFailure(callRet));
            }
        });
        thread.start();
        return thread;
    }

    /** 保存的 uploadContext，没有时为 null */
    public String getUploadContext(File file) {
        return preferences.getString(file.getAbsolutePath(), null);
    }

    public void setUploadContext(File file, String uploadContext) {
        preferences.edit().putString(file.getAbsolutePath(), uploadContext).apply();
    }

    /**
     * appKey and accid name the uploading account; token is handed back by fileUploadInit.
     */
    public static class Config {
        public String appKey;
        public String accid;
        public String token;
    }
}
