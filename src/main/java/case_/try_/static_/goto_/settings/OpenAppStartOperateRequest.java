/*
 * Calls openApp/startOperate with no parameters, and requiresLogin returns true for this request.
 */
package case_.try_.static_.goto_.settings;

import app.net.request.TypedRequest;

public class OpenAppStartOperateRequest  extends TypedRequest<String> {

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getPath() {
        return "openApp/startOperate";
    }

}
