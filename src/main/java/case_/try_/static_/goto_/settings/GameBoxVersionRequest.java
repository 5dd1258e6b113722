/*
 * Parameterless typed request for content/release/getLastestVersion, returning the newest release
 * as a GameBoxUpdateBean.
 */
package case_.try_.static_.goto_.settings;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.settings.GameBoxUpdateBean;

public class GameBoxVersionRequest extends TypedRequest<GameBoxUpdateBean> {

    @Override
    public String getPath() {
        return "content/release/getLastestVersion";
    }
}
