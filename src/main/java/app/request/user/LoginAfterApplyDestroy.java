package app.request.user;

import app.core.net.request.MotionUtils;

/**
 * Pairs with ApplyAccountDestroy; posts to its own path with no extra fields.
 */
public class LoginAfterApplyDestroy extends MotionUtils <String>{
    @Override
    public String getPath() {
        return "user/loginAfterApplyDestroy";
    }
}
