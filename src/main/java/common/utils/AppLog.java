/*
 * Static wrappers over android.util.Log that write only while the enabled flag is true; log and
 * debug both write at debug level.
 */
package common.utils;

import android.util.Log;

/**
 * The app's log: writes to logcat while enabled.
 */
public final class AppLog {
    /**
     * The flag is public and mutable, so setting it to false anywhere silences every method here
     * at once.
     */
    public static boolean enabled = true;

    public static void log(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it is logged.
        if (enabled) Log.d(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        log("AppLog", msg);
    }

    public static void debug(String tag, String msg) {
        if (enabled) Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        if (enabled) Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        if (enabled) Log.e(tag, String.valueOf(msg));
    }
}
