/*
 * Holds one server reply: a status code, a message, a typed payload and a total count.
 * RxTransformer.errorHandle reads code, msg and data from it, fails on codes other than 200 and
 * unwraps data otherwise.
 */
package com.solvovia.ystartlibrary.net.rx;

/**
 * 服务器返回的统一外壳: code 200 为成功, msg 为提示, data 为数据, total 为分页总数
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private T data;
    private int total;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
