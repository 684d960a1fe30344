/*
 * Returns a random UUID in its standard 36-character form with dashes.
 */
package com.brilanix.huayu.huayulive.activity.living2.base.util;

import java.util.UUID;

public class StringUtil {

    /**
     * 36 位 UUID（带横线），用作音视频频道名
     */
    public static String get36UUID() {
        return UUID.randomUUID().toString();
    }
}
