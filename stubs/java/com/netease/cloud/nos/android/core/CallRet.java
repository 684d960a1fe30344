/*
 * Stand-in for the NetEase NOS upload library's CallRet: the outcome of one file upload, handed to
 * the upload callbacks. Made by the app's own utils.upclound.NOSUpload, which posts the file to the
 * app server's replacement instead of NOS; getCallbackRetMsg is that server's JSON answer.
 * Not rebuilt: no NOS request ids or NOS callback service.
 */
package com.netease.cloud.nos.android.core;

public class CallRet {
    private final String uploadContext;
    private final String requestId;
    private final String response;
    private final String callbackRetMsg;

    public CallRet(String uploadContext, String requestId, String response, String callbackRetMsg) {
        this.uploadContext = uploadContext;
        this.requestId = requestId;
        this.response = response;
        this.callbackRetMsg = callbackRetMsg;
    }

    /** The context under which the upload could be resumed. */
    public String getUploadContext() {
        return uploadContext;
    }

    /** What names the upload: the object key it was stored under. */
    public String getRequestId() {
        return requestId;
    }

    /** The HTTP status (or the error) of the upload request. */
    public String getResponse() {
        return response;
    }

    /** The body the server answered, e.g. {"ret":{"vid":..,"url":".."}}. */
    public String getCallbackRetMsg() {
        return callbackRetMsg;
    }
}
