/*
 * Reads string values from the app-private SharedPreferences file named "owner".
 */
package net.velrotia.owner.media;

import android.content.Context;

/**
 * 读取私有的 "owner" 配置文件，与 PreferenceHelper 读写的是同一个文件
 */
public final class SharedPrefUtils {

    private static final String PREF_NAME = "owner";

    private SharedPrefUtils() {
    }

    /**
     * 键不存在时返回 defValue
     */
    public static String getString(Context context, String key, String defValue) {
        // The file is looked up by name on each call; the framework caches the SharedPreferences
        // instance, so repeated calls stay cheap.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
