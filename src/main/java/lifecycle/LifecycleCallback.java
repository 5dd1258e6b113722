/*
 * ResultCallback stub whose success and failure hooks are empty, for subclasses to override.
 */
package lifecycle;

import case_.try_.finally_.ipc.ResultCallback;

public class LifecycleCallback extends ResultCallback.Stub {
    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }
}
