/*
 * Thin static wrapper over android.util.Log: each method puts PREFIX before the tag and logs only
 * while the debug flag is set.
 */
package com.dallatro.smartsdk.log;

import android.util.Log;

/**
 * @ClassName: SdkLog
 */
public class SdkLog {
    private static boolean debug = true;
    private static final String PREFIX = "SmartSdk_";

    /**
     * The tag is an Object, so its toString() follows the prefix; a tag "callback" logs as
     * "SmartSdk_callback".
     */
    public static void d (Object tag, String msg) {
        if (debug) Log.d(PREFIX + tag, msg);
    }

    public static void e (Object tag, String msg) {
        if (debug) Log.e(PREFIX + tag, msg);
    }

    public static void i (Object tag, String msg) {
        if (debug) Log.i(PREFIX + tag, msg);
    }

    public static void v (Object tag, String msg) {
        if (debug) Log.v(PREFIX + tag, msg);
    }

    public static void w (Object tag, String msg) {
        if (debug) Log.w(PREFIX + tag, msg);
    }
}
