package app.common.listener;

import cn.jaldenex.bean.settings.GameBoxUpdateBean;

/**
 * Result of the app's own update check: the newer version, or null when there is none to show.
 */
public interface GameBoxUpdateListener {
    void onUpdate(GameBoxUpdateBean bean, boolean autoCheck);
}
