/*
 * Callback contract delivering the new Configuration when it changes.
 */
package app.ui.callback;

import android.content.res.Configuration;

public interface ConfigurationListener {

    void onConfigurationChanged(Configuration newConfiguration);

}
