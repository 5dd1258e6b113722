/*
 * Delivers a settings update bean together with a no-show-again flag.
 */
package app.common.listener;

import cn.jaldenex.bean.settings.GameBoxUpdateBean;

public interface BaseBindingDialog {
    void onUpdate(GameBoxUpdateBean updateBean, boolean noShowAgain);
}
