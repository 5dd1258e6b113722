/*
 * Holds ANR handling settings: context, enabled flag, process name and handler.
 */
package app.anr.info;

import android.content.Context;

public final class AnrConfig {

    public Context context;
    public boolean enabled;

    public String processName;

    public AnrHandlerHolder handlerHolder;
}
