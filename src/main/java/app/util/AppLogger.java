/*
 * Static helpers that write to the Android log only when a boolean preference is on, defaulting to
 * DEBUG. The preference key is the current tag field, so setTag changes both the log tag and which
 * flag isLoggingEnabled reads, and setLoggingEnabled writes the flag under whatever tag is
 * current. The single-argument *Tag methods forward to the two-argument methods with the shared
 * tag. The error and warn pairs funnel into their Throwable variants with a null throwable.
 * logStackTrace logs without checking the flag, and bundleToString only builds text.
 */
package app.util;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

public final class AppLogger {
    /**
     * Shared and mutable: the log tag for the single-argument methods and also the preference key
     * for the enable flag.
     */
    public static String tag = "Logger";
    /**
     * Fallback for the flag when no preference is stored or it cannot be read.
     */
    public static final boolean DEBUG = false;

    public static final void logInfoTag(Object s) {
        if (isLoggingEnabled())AppLogger.logInfo(AppLogger.tag, s);
    }


    public static final void logErrorTag(Object s) {
       if (isLoggingEnabled()) AppLogger.logError(AppLogger.tag, s);
    }


    public static final void logVerboseTag( Object s) {
       if (isLoggingEnabled()) AppLogger.logVerbose(AppLogger.tag, s);

    }

    public static final void noOp(boolean loggingEnabled) {

    }

    public static final void logWarnTag(Object s) {
       if (isLoggingEnabled()) AppLogger.logWarn(AppLogger.tag, s);

    }

    public static final boolean isLoggingEnabled() {
        // Any Throwable while getting the preferences or reading the flag is swallowed and DEBUG
        // returned instead.
        try{
        return PreferenceManager.getDefaultSharedPreferences(BaseUtils.appContext.getContext()).getBoolean(tag, DEBUG);
    } catch (Throwable e) {
        return DEBUG;
    }
    }


    /**
     * Set this before setLoggingEnabled, because the flag is stored per tag and a new tag reads a
     * different flag.
     */
    public static void setTag(String tag) {
        AppLogger.tag = tag;
    }

    public static final void logDebugTag(Object s) {
       if (isLoggingEnabled()) AppLogger.logDebug(AppLogger.tag, s);

    }

    public static final void logInfo(Object... messages) {
       if (isLoggingEnabled()) {
            // Every message is followed by a comma, the last included: logInfo("a", null) logs
            // "a,null,".
            StringBuffer buffer = new StringBuffer();
            for(Object message:messages)
           {
                buffer.append(String.valueOf(message));
                buffer.append(",");
            }

            Log.i(tag, buffer.toString());
      }
    }

    public static final void logErrorWithThrowable(Object tags, Object errMessage, Throwable e) {
       if (isLoggingEnabled()) {
            try {
                // String.valueOf turns a null tag or message into the text "null" rather than
                // failing.
                Log.e(String.valueOf(tags), String.valueOf(errMessage), e);

            } catch (Exception ie) {
                ie.printStackTrace();
            }
      }
    }

    public static final void logVerbose(Object tags, Object msg) {
        if (isLoggingEnabled()) {
            try {
                Log.v(String.valueOf(tags), String.valueOf(msg));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final void logError(Object tags, Object errMessage) {
       // The flag is checked here and again inside logErrorWithThrowable.
       if (isLoggingEnabled()) AppLogger.logErrorWithThrowable(tags, errMessage, (Throwable) null);

    }

    public static final void logWarnWithThrowable(Object tags, Object errMessage, Throwable e) {
       if (isLoggingEnabled()) {
            try {
                Log.w(String.valueOf(tags), String.valueOf(errMessage), e);

            } catch (Exception ie) {
                ie.printStackTrace();
            }
      }

}
    public static final void logWarn(Object tags, Object errMessage) {
        if (isLoggingEnabled()) logWarnWithThrowable(tags, errMessage, null);


    }

    public static final void setLoggingEnabled(boolean loggingEnabled) {

        // apply() updates the in-memory preferences at once, so the next isLoggingEnabled call
        // sees the new value while the disk write finishes later.
        PreferenceManager.getDefaultSharedPreferences(BaseUtils.appContext.getContext()).edit().putBoolean(tag,loggingEnabled).apply();

    }
    

    /**
     * Renders each entry as "key >>>>> value" on its own line; if reading the bundle throws, the
     * lines built so far are returned.
     */
    public static final String bundleToString(Bundle bundle) {
        if (bundle == null) return "bundle == null";

        StringBuilder sb = new StringBuilder();

        try {

            for (String key : bundle.keySet()) {

                sb.append(key).append(" >>>>> ").append(bundle.get(key)).append("\n");
              }
        }
       catch (Exception e) {
             // ignore
         }
        return sb.toString();
      }

    public static final void logDebug(Object tags, Object msg) {
       if (isLoggingEnabled()) {
            try {
                Log.d(String.valueOf(tags), String.valueOf(msg));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
    }

    public static final void logStackTrace() {

        // The captured stack starts with this method's own frame, so it is logged too, method name
        // before class name.
        final StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        for (StackTraceElement ste : stackTrace) {
            Log.i(tag, ste.getMethodName() + "_" + ste.getClassName());
        }

    }
    
}
