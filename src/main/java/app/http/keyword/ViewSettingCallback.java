/*
 * Subclasses implement configure, given a Context and developer-mode flag, and onEvent for setting
 * events.
 */
package app.http.keyword;

import android.content.Context;

public abstract class ViewSettingCallback {

    public abstract void configure(Context appContext, Boolean isDeveloperMode);

    public abstract void onEvent(SettingEvents.SettingEvent event);
}
