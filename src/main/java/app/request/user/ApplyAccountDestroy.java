package app.request.user;

import app.core.net.request.MotionUtils;

/**
 * Applies to destroy the current account; the response is a plain string.
 */
public class ApplyAccountDestroy extends MotionUtils <String>{
    @Override
    public String getPath() {
        return "user/applyDestroy";
    }
}
