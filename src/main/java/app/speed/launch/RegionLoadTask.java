/*
 * Supplies the region list for the game. It uses the list already on the bean, or asks the server
 * and lets RegionRequestCallback deliver the result.
 */
package app.speed.launch;

import app.api.BoosterServerApi;
import cn.jaldenex.bean.game.RegionInfo;

import java.util.List;

public class RegionLoadTask implements Runnable {

    public final RegionFetchCallback fetchCallback;

    public RegionLoadTask(RegionFetchCallback callback) {
        fetchCallback = callback;
    }

    @Override
    public void run() {
        List<RegionInfo> regions = fetchCallback.checkTask.permissionTask.startTask.bean.regions;
        // 本地没有区服列表时从服务器获取
        if (regions == null || regions.isEmpty()) {
            BoosterServerApi.requestUploadConnectedStatus(fetchCallback.checkTask.permissionTask.startTask.bean.gameId, new RegionRequestCallback(this));
        } else {
            // A non-empty local list is delivered synchronously, to the same regions callback the
            // server path uses.
            fetchCallback.regionsCallback.onRegionsLoaded(regions);
        }
    }
}
