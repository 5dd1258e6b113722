/*
 * Callback contract reporting new width and height after a size change.
 */
package app.ui.callback;

public interface DimensionListener {

    void onSizeChanged(int width, int height);

}
