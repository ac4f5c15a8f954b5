package app.log;

import android.util.Log;

/**
 * Stand-in for the printer SDK's debug logger: writes to android.util.Log under the calling
 * class and method.
 */
public class DebugLog {
    private static final String TAG = "DebugLog";

    public static void log() {
        Log.d(TAG, caller());
    }

    public static void log(String message) {
        Log.d(TAG, caller() + " " + message);
    }

    public static void trace() {
        Log.v(TAG, caller());
    }

    public static void clear() {
        Log.d(TAG, "----------------------------------------");
    }

    private static String caller() {
        StackTraceElement e = new Throwable().getStackTrace()[2];
        return e.getClassName() + "." + e.getMethodName() + ":" + e.getLineNumber();
    }
}
