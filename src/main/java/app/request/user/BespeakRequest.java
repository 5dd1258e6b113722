/*
 * Reserves a game version at "game/bespeak/bespeak". The version id goes into the request bean,
 * and the request is marked login-only.
 */
package app.request.user;

import app.net.request.ApiRequest;

/**
 * 预约游戏
 */
public class BespeakRequest extends ApiRequest<String> {

    public void setVersionId(String versionId){
        requestBean.versionId = versionId;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getPath() {
        return "game/bespeak/bespeak";
    }
}
