/*
 * Posts to "user/applyDestroy" with no fields of its own and reads a string result.
 */
package app.request.user;

import app.net.request.TypedRequest;

public class ApplyAccountDestroy extends TypedRequest<String>{
    @Override
    public String getPath() {
        return "user/applyDestroy";
    }
}
