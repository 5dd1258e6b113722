/*
 * Acts as the ProcessListener step that follows a ping request. When progress arrives it asks
 * BoosterServerApi for server authorization, using serverId and the databaseIndex as text, and
 * forwards a successful response to callback. On authorization failure, or when the ping stage
 * calls onFinished, the onFinish Runnable is run; success clears onFinish so it is not run
 * afterwards.
 */
package app.speed.launch;

import app.api.BoosterServerApi;
import app.net.request.callback.CallbackDispatcher;
import app.process.listener.ProcessListener;
import app.util.AppLogger;

import cn.jaldenex.bean.request.EntityResponseBean;

import com.ss.android.bean.VPNDataBean;

public class ServerAuthTask implements ProcessListener {

    public static final String TAG = "const";

    public String serverId;
    public CallbackDispatcher<VPNDataBean> callback;
    public Runnable onFinish;

    public ServerAuthTask(String serverId, CallbackDispatcher<VPNDataBean> callback, Runnable onFinish) {
        this.serverId = serverId;
        this.callback = callback;
        this.onFinish = onFinish;
    }

    @Override
    public void onProgress(int index, int databaseIndex) {
        AppLogger.logInfo(TAG, "onResultSuccess");
        BoosterServerApi.requestServerAuthByPackageName(serverId,String.valueOf(databaseIndex), new CallbackDispatcher<VPNDataBean>() {
            @Override
            public void onSuccess(EntityResponseBean<VPNDataBean> entityResponseBean) {
                AppLogger.logInfo(TAG, "getServerAuthBySpeedGameIdAndServerId", "onSuccess");
                callback.onSuccess(entityResponseBean);
                onFinish = null;
            }

            @Override
            public void onFailure(EntityResponseBean<VPNDataBean> entityResponseBean) {
                AppLogger.logInfo(TAG, "getServerAuthBySpeedGameIdAndServerId", "onFailure");
                ServerAuthTask.this.onFinished();
            }
        });
    }

    @Override
    public void onFinished() {
        if (onFinish != null) {
            onFinish.run();
        }
        // Clearing after running makes onFinish fire at most once, even if onFinished is reached
        // from both the ping stage and an authorization failure.
        onFinish = null;
    }
}
