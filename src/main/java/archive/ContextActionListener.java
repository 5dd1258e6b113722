/*
 * Open and close callbacks, each given a Context.
 */
package archive;

import android.content.Context;

public interface ContextActionListener {
    void onOpen(Context context);

    void onClose(Context context);
}
