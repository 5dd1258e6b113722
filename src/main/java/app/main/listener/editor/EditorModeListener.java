/*
 * Declares a callback for editor mode changes, with three integer mode constants.
 */
package app.main.listener.editor;

public interface EditorModeListener {

    int MODE_NONE = 0;
    int MODE_OPEN = 1;
    int MODE_CLOSED = 2;

    void onEditorModeChanged(int mode);
}
