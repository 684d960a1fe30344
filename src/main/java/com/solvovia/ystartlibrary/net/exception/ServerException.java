/*
 * Unchecked exception that carries the server's error code along with its message.
 */
package com.solvovia.ystartlibrary.net.exception;

/**
 * 服务器返回的错误: code 不是200时带着服务器的code和msg抛出
 */
public class ServerException extends RuntimeException {

    private int code;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
