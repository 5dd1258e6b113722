/*
 * Callback for being told that a package's region has changed.
 */
package app.speed.launch;

import cn.jaldenex.bean.game.RegionInfo;

public interface RegionInfoListener {
    /**
     * 区域改变
     */
    void onRegionChanged(String packageName, RegionInfo regionInfo);
}
