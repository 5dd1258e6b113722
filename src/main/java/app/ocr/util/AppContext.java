/*
 * Keeps the process-wide Application in a static field that subclasses read directly;
 * setApplication must run before they need it.
 */
package app.ocr.util;

import android.app.Application;

public abstract class AppContext {
    public static Application application = null;

    public static void setApplication(Application application) {
        AppContext.application = application;
    }
}
