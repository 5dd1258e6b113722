/*
 * Holds a controller layout so it can be reset later. After clear() the reference is null, so
 * resetControls does nothing.
 */
package app.player.model;

import cn.jaldenex.widget.video.play.VideoControllerLayout;

public class ControllerReset {

    public VideoControllerLayout controllerLayout;

    public ControllerReset(VideoControllerLayout layout) {
        this.controllerLayout = layout;
    }

    public void clear() {
        controllerLayout = null;
    }

    public void resetControls() {
        if (controllerLayout != null) {
            controllerLayout.reset();
        }
    }
}
