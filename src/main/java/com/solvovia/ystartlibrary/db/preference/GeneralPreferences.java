package com.solvovia.ystartlibrary.db.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences are written to xml file by default.
 * not security but simple and generally can be used for all kinds of generic extras.
 *
 * @see SharedPreferences
 */
public class GeneralPreferences {

    /**
     * Changing this name points at a different xml file, so values stored under the old name are
     * no longer read.
     */
    private static final String SHARED_PREFS_NAME = "com.lckj.phone.db._preferences";

    /**
     * Sentinels for "nothing stored". The String one is null, so a read using it as the default
     * can return null.
     */
    public static final int NO_REMINDER = -1;
    public static final long NO_REMINDER_LONG = -1L;
    public static final String NO_REMINDER_STRING = null;

    public static final String PFS_USER_INFO = "pfs_user_info";

    /**
     * Get shared preferences shared_prefs/com.lckj.phone.db._preferences.xml
     */
    @SuppressWarnings("deprecation")
    public static SharedPreferences getSharedPreferences(Context context) {
        // need add MODE_MULTI_PROCESS for multi process data sync
        return context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_MULTI_PROCESS);
    }

}
