/*
 * Single-method hook that binds an Android View using the supplied Context.
 */
package app.http.callback;

import android.content.Context;
import android.view.View;

public interface ViewBinder {
      void bind(Context context, View view);
}
