/*
 * Reports an event on a view together with a position and an item of type T.
 */
package app.ui.callback2;

import android.view.View;

public interface ViewCallback<T> {
    void onEvent(View view, int position, T t);
}
