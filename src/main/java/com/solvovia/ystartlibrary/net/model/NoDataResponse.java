/*
 * Holds only an error code and a message; toString prints both, and the no-argument constructor
 * leaves them as 0 and null.
 */
package com.solvovia.ystartlibrary.net.model;

/**
 * 没有数据的返回: 只带提示和错误码
 */
public class NoDataResponse {

    private String msg;
    private int errcode;

    public NoDataResponse() {
    }

    public NoDataResponse(int errcode, String msg) {
        this.errcode = errcode;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public int getErrcode() {
        return errcode;
    }

    @Override
    public String toString() {
        return "NoDataResponse{errcode=" + errcode + ", msg='" + msg + "'}";
    }
}
