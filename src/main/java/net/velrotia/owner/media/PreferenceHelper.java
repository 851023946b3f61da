/*
 * Static read and write access to one private SharedPreferences file named "owner". Every accessor
 * opens the file on first use with the Context it is given and caches it in a static field. Later
 * calls ignore their Context argument. Writes use commit, and reads return the caller's default
 * when the key is absent.
 */
package net.velrotia.owner.media;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    private static final String PREF_NAME = "owner";

    /**
     * Shared by all accessors once set. Nothing resets it, so every later call reads and writes
     * this one file.
     */
    private static SharedPreferences preferences;

    public static boolean putString(Context context, String key, String value) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread and returns false if the write failed.
        return editor.commit();
    }

    public static String getString(Context context, String key, String value) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        // The third argument is the default returned when the key is missing.
        return preferences.getString(key, value);
    }

    public static boolean putLong(Context context, String key, long value) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    public static long getLong(Context context, String key, long value) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        // Like the other typed getters, this throws ClassCastException if the key was stored with
        // a different type.
        return preferences.getLong(key, value);
    }

    public static boolean getBoolean(Context context, String key, boolean value) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        return preferences.getBoolean(key, value);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

}
