/*
 * Wraps any throwable with an error code and a replaceable message. getMessage returns the stored
 * text, not the cause's, so setMessage changes what callers see.
 */
package com.solvovia.ystartlibrary.net.exception;

/**
 * 处理后的异常: code 为错误码 (服务器code或ExceptionHandler.ERROR), message 为给用户看的提示,
 * 初始为原异常的message
 */
public class ResponeThrowable extends Exception {

    private int code;
    private String message;

    public ResponeThrowable(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
        this.message = throwable.getMessage();
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
