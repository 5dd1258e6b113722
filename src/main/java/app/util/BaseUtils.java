/*
 * Holds a process-wide context handle, set once through init, and gives each subclass instance its
 * own SharedPreferences, opened in the constructor under the name returned by getPrefsName. The
 * constructor reads the static appContext, so init must run before any subclass is constructed;
 * otherwise construction fails with a NullPointerException. The context, resource and listener
 * methods forward to these two objects.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import else_.super_.context.ContextAccess;

public abstract class BaseUtils {
    /**
     * Static and shared by all subclasses, so one init call serves every instance. It is read in
     * every constructor.
     */
    public static ContextAccess appContext;

    public SharedPreferences preferences = null;
    public String methodName = "";

    public BaseUtils() {
        // Element 0 of a fresh stack trace is the frame that creates the Exception, which is this
        // constructor, whatever subclass is being built.
        methodName = new Exception().getStackTrace()[0].getMethodName();

        // getPrefsName is a virtual call made during construction, so a subclass override decides
        // the file. That override runs before the subclass's own field initializers.
        preferences = appContext.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
    }

    public static ContextAccess getAppContext() {
        return appContext;
    }

    public static String getCurrentClassName() {
        // Index 0 is this method's own frame, so the result is the class that declares this
        // method, not the caller's class.
        return new Exception().getStackTrace()[0].getClassName();
    }

    public static Class<?> getEnclosingClass() {
        // The anonymous class is declared inside BaseUtils, so this returns BaseUtils even when
        // called through a subclass name.
        return new Object() {
        }.getClass().getEnclosingClass();
    }

    public static void init(ContextAccess appContext) {
        BaseUtils.appContext = appContext;
    }

    public Context getContext() {
        return appContext.getContext();
    }

    public Resources getResources() {
        return appContext.getResources();
    }

    public void registerPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public String getPrefsName(){
        return "BaseUtils";
    }

    /**
     * Empty default; subclasses may override it to clear their own state.
     */
    public void reset() {

    }
}
