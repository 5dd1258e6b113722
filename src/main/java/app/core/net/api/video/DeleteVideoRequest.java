/*
 * Deletes a video by its int id. requiresLogin returns true, so the call is marked as needing a
 * signed-in user.
 */
package app.core.net.api.video;

import app.net.request.TypedRequest;

public class DeleteVideoRequest extends TypedRequest<String> {

    public void setId(int id) {
        mRequestBean.id = id;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getPath() {
        return "content/video/delete_video";
    }
}
