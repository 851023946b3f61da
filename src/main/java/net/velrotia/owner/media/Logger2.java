/*
 * Static logging helper that writes to the Android log under one fixed tag. info and printJson
 * only emit when the static enabled flag is on, while debug, error and warn always emit. Null
 * messages are dropped by every method except warn. The varargs overloads run String.format only
 * when at least one argument is passed. printJson re-indents a JSON object or array before logging
 * it, and reports parse failures through error.
 */
package net.velrotia.owner.media;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Logger2 {

    private Logger2() {
    }

    private static final String TAG = "VelroTiaOwner";

    private static final int JSON_INDENT = 4;

    /**
     * Starts false, so info and printJson stay silent until setEnabled(true) is called.
     */
    private static boolean enabled = false;

    public static void setEnabled(boolean enabled) {
        Logger2.enabled = enabled;
    }

    public static void info(String msg) {
        if (msg != null) {
            if (enabled) {
                Log.i(TAG, msg);
            }
        }
    }

    public static void info(String msg, Object... args) {
        if (msg != null) {
            if (enabled) {
                Log.i(TAG, format(msg, args));
            }
        }
    }

    public static void debug(String msg) {
        if (msg != null) {
            Log.d(TAG, msg);
        }
    }

    public static void debug(String msg, Object... args) {
        if (msg != null) {
            Log.d(TAG, format(msg, args));
        }
    }

    public static void error(String msg) {
        if (msg != null) {
            Log.e(TAG, msg);
        }
    }

    public static void error(String msg, Object... args) {
        if (msg != null) {
            Log.e(TAG, format(msg, args));
        }
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    private static String format(String msg, Object... args) {
        // With no arguments the message is returned unchanged, so a literal percent sign in it is
        // not parsed as a format specifier.
        return args.length != 0 ? String.format(msg, args) : msg;
    }

    public static void printJson(String json) {
        if (enabled) {
            if (TextUtils.isEmpty(json)) {
                Log.e(TAG, "Empty/Null json content");
                return;
            }
            try {
                StringBuilder logSb = new StringBuilder("--json:\n");
                // The input is dispatched on its first character. Text starting with neither brace
                // nor bracket, including text with leading whitespace, is not logged at all.
                if (json.startsWith("{")) {
                    JSONObject jsonObject = new JSONObject(json);
                    logSb.append(jsonObject.toString(JSON_INDENT));
                    logSb.append("\n--------------------------------------\n");
                    Log.i(TAG, logSb.toString());
                    return;
                }
                if (json.startsWith("[")) {
                    JSONArray jsonArray = new JSONArray(json);
                    logSb.append(jsonArray.toString(JSON_INDENT));
                    logSb.append("\n--------------------------------------\n");
                    Log.i(TAG, logSb.toString());
                    return;
                }
            } catch (JSONException e) {
                // Malformed JSON is logged as the parser message followed by the raw input,
                // through error, which ignores the enabled flag.
                error(e.getMessage() + "\n" + json);
            }
        }
    }

}
