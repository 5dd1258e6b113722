/*
 * Paired start and stop hooks, each given the Context it concerns.
 */
package app.ui.callback2;

import android.content.Context;

public interface ScreenCallback {

    void start(Context context);

    void stop(Context context);
}
