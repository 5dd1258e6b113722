/*
 * Page-change view that also listens for SharedPreferences changes through the standard change
 * callback.
 */
package app.view.system.settings;

import android.content.SharedPreferences;

import app.view.base.PageChangeView;

public interface SettingsListener
        extends PageChangeView, SharedPreferences.OnSharedPreferenceChangeListener {
}
