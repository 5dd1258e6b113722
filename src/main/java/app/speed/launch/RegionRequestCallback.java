/*
 * Handles the server response to the region request from RegionLoadTask, forwarding the data to
 * the region callback or showing the server's message.
 */
package app.speed.launch;

import app.net.request.callback.CallbackDispatcher;
import cn.jaldenex.bean.game.RegionInfo;
import cn.jaldenex.bean.request.EntityResponseBean;
import app.util.ToastUtils;

import java.util.List;

public class RegionRequestCallback extends CallbackDispatcher<List<RegionInfo>> {

    public final RegionLoadTask loadTask;

    public RegionRequestCallback(RegionLoadTask task) {
        loadTask = task;
    }

    @Override
    public void onSuccess(EntityResponseBean<List<RegionInfo>> responseBean) {
        super.onSuccess(responseBean);
        // The response data may be null or empty; chooseRegion then stops with its no-region
        // toast.
        loadTask.fetchCallback.regionsCallback.onRegionsLoaded(responseBean.data);
    }

    @Override
    public void onFailure(EntityResponseBean<List<RegionInfo>> result) {
        // On failure the chain stops after the toast, and no region callback is invoked.
        ToastUtils.getInstance().showLongImmediate(result.msg);
    }
}
