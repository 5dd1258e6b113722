package app.dialog;

import android.content.Context;

/**
 * The confirm dialog shown over the current activity: the message dialog with its icon, title,
 * content and one or two buttons.
 */
public class ActivityDialog extends MessageDialog3 {

    public ActivityDialog(Context context) {
        super(context);
    }
}
