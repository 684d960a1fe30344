// Stands in for NetEase IM's util.Entry: one key/value pair of a chat room queue.
package com.netease.nimlib.sdk.util;

public class Entry<K, V> {
    public final K key;
    public final V value;

    public Entry(K key, V value) {
        this.key = key;
        this.value = value;
    }
}
