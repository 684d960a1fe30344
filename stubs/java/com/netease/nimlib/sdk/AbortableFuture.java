// Stands in for NetEase IM's AbortableFuture: an InvocationFuture whose answer can be dropped.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
