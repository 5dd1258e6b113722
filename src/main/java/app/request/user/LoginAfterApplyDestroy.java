/*
 * Calls "user/loginAfterApplyDestroy" with no fields and reads a string result.
 */
package app.request.user;

import app.net.request.TypedRequest;

public class LoginAfterApplyDestroy extends TypedRequest<String>{
    @Override
    public String getPath() {
        return "user/loginAfterApplyDestroy";
    }
}
