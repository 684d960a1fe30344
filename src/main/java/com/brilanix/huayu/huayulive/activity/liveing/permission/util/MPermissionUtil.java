/*
 * Turns a list of permission names into one comma-separated string of short names, for showing to
 * the user.
 */
package com.brilanix.huayu.huayulive.activity.liveing.permission.util;

import java.util.List;

public class MPermissionUtil {

    /**
     * 权限列表拼成提示文字，如 [android.permission.CAMERA, ...] 只留最后一段：CAMERA,RECORD_AUDIO
     */
    public static String toString(List<String> permissions) {
        if (permissions == null || permissions.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String p : permissions) {
            // The comma goes before every entry except the first, so no trailing separator
            // appears.
            if (sb.length() > 0) {
                sb.append(",");
            }
            // When a name has no dot, lastIndexOf returns -1, the start becomes 0, and the whole
            // name is kept, so "CUSTOM" stays "CUSTOM".
            sb.append(p.substring(p.lastIndexOf('.') + 1));
        }
        return sb.toString();
    }
}
