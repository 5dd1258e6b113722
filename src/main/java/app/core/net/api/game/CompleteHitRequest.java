/*
 * Sends a hitId to the userCompleteHit path and expects a plain string in reply.
 */
package app.core.net.api.game;

import app.net.request.TypedRequest;

public class CompleteHitRequest extends TypedRequest<String> {

    public void setHitId(String hitId) {
        requestBean.hitId = hitId;
    }

    @Override
    public String getPath() {
        return "activity/LimitTimeSharingActivityHit/userCompleteHit";
    }
}
