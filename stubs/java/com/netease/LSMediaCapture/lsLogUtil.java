/*
 * Stand-in for NetEase LSMediaCapture's lsLogUtil: only its log levels, which the capture set-up
 * takes. Not rebuilt: the stand-in capture writes no log.
 */
package com.netease.LSMediaCapture;

public class lsLogUtil {

    public enum LogLevel {
        INFO
    }
}
