/*
 * Thin wrappers over android.util.Log that first run the message through String.format with the
 * given arguments and the locale of a Configuration object. When formatting fails they log the raw
 * message instead.
 */
package app.log;

import android.content.res.Configuration;
import android.util.Log;

import java.text.SimpleDateFormat;

public abstract class LogHelper {
    public static final Configuration configuration = new Configuration();

    static {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        new SimpleDateFormat("yyyy-MM-dd");
    }

    public static String format(String str, String str2, Object... objArr) {
        try {
            return String.format(configuration.locale, str2, objArr);
        } catch (Exception e) {
            Log.w(str, e.getMessage());
            // For example, "step %d" with no arguments throws, so a warning is logged under the
            // same tag and "step %d" is returned unchanged; any message containing "%" is treated
            // as a format pattern.
            return str2;
        }
    }

    public static void logInfo(String str, String str2, Object... objArr) {
        Log.i(str, format(str, str2, objArr));
    }

    public static void logError(String str, String str2, Object... objArr) {
        Log.e(str, format(str, str2, objArr));
    }

    public static void logDebug(String str, String str2, Object... objArr) {
        Log.d(str, format(str, str2, objArr));
    }

    public static void logVerbose(String str, String str2, Object... objArr) {
        Log.v(str, format(str, str2, objArr));
    }

    /** Logs the message when the object is null. */
    public static void checkNotNull(Object obj, String str, Object... objArr) {
        if (obj == null) {
            logError("LogHelper", str, objArr);
        }
    }
}
