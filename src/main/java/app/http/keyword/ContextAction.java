/*
 * Abstract hook whose subclasses receive an Android Context in initialize.
 */
package app.http.keyword;

import android.content.Context;

public abstract class ContextAction {
    public abstract void initialize(Context context);
}
