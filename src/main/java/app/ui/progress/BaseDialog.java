/*
 * A ColorDrawable subclass that adds no behavior of its own.
 */
package app.ui.progress;

import android.graphics.drawable.ColorDrawable;

public class BaseDialog extends ColorDrawable {
}
