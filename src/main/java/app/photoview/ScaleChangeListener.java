package app.photoview;

public interface ScaleChangeListener {

    /**
     * A callback to receive when the user changes the scale of the photo
     *
     * @param scaleFactor the scale factor of the change.
     * @param focusX      x coordinate of the focus point of the gesture.
     * @param focusY      y coordinate of the focus point of the gesture.
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
