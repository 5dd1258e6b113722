/*
 * Declares one callback that receives the selected region info.
 */
package app.main.listener.game;

import cn.jaldenex.bean.game.RegionInfo;

public interface RegionListener {

    void onRegionSelected(RegionInfo info);
}
