/*
 * Turns a network response carrying a List of ProcessState into ProcessListener calls. On success
 * the data goes to BoxApplication.submitDataList, and that call's progress is translated for the
 * wrapped callback; on failure the callback is told it has finished. The callback field is cleared
 * after its first notification, so it hears at most one event.
 */
package app.speed.launch;

import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.request.EntityResponseBean;

import app.net.request.callback.CallbackDispatcher;
import app.process.listener.ProcessListener;
import app.process.state.ProcessState;
import app.util.AppLogger;

import java.util.List;

public class PingResultCallback extends CallbackDispatcher<List<ProcessState>> {

    public static final String TAG = "class";

    public ProcessListener callback;

    public PingResultCallback(ProcessListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(final EntityResponseBean<List<ProcessState>> bean) {
        BoxApplication.instance.submitDataList(bean.data, new ProcessListener() {
            @Override
            public void onProgress(int index, int databaseIndex) {
                AppLogger.logInfo(TAG, "OnGetPingResult", "onSuccess");
                if (callback != null) {
                    // A databaseIndex of 0 is reported as completion rather than progress, e.g.
                    // onProgress(3, 0) becomes callback.onFinished().
                    if (databaseIndex == 0) {
                        callback.onFinished();
                    } else {
                        callback.onProgress(index, databaseIndex);
                    }
                }
                callback = null;
            }

            @Override
            public void onFinished() {
                PingResultCallback.this.onFailure(null);
            }
        });
    }

    @Override
    public void onFailure(EntityResponseBean<List<ProcessState>> bean) {
        AppLogger.logInfo(TAG, "OnGetPingResult", "onFailure");
        if (callback != null) {
            callback.onFinished();
        }
        callback = null;
    }
}
