/*
 * Callback contract for state codes with a FloatingNote, plus detach notice.
 */
package app.ui.callback;

import ocr.floating.model.FloatingNote;

public interface DisplayStateListener {
    void onStateChanged(int code, FloatingNote floatingNote);

    void onDetach();
}
