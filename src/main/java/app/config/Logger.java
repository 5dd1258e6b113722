/*
 * Gates Android logging behind two static flags in FenroNiaConfig: verbose depends on sEnableLog,
 * while debug, info, warn and error depend on sDebug. Each level joins its arguments with joinArgs
 * before passing the text to android.util.Log under the tag.
 */
package app.config;

import android.util.Log;

import app.fenronia.sdk.FenroNiaConfig;

public class Logger {

    public static void verbose(String tag, Object... msg) {
        if (FenroNiaConfig.sEnableLog) {
            Log.v(tag, joinArgs(msg));
        }
    }

    public static void debug(String tag, Object... msg) {
        if (FenroNiaConfig.sDebug) {
            Log.d(tag, joinArgs(msg));
        }
    }

    public static void info(String tag, Object... msg) {
        if (FenroNiaConfig.sDebug) {
            Log.i(tag, joinArgs(msg));
        }
    }

    public static void warn(String tag, Object... msg) {
        if (FenroNiaConfig.sDebug) {
            Log.w(tag, joinArgs(msg));
        }
    }

    public static void error(String tag, Object... msg) {
        if (FenroNiaConfig.sDebug) {
            Log.e(tag, joinArgs(msg));
        }
    }


    /**
     * Appends each argument followed by "**", so ("a", 1) becomes "a**1**"; null elements print as
     * null and a null array gives an empty string.
     */
    public static String joinArgs(Object... msg) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            if (msg != null) {
                for (Object o : msg) {
                    stringBuilder.append(o).append("**");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
