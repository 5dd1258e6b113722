/*
 * Declares one callback that receives the ad bean that was clicked.
 */
package app.main.listener.game;

import cn.jaldenex.bean.game.InformationSelfRenderAdBean;

public interface InformationAdListener {

    void onAdClicked(InformationSelfRenderAdBean bean);
}
