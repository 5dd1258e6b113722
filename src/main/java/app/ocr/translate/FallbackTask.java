/*
 * Hands LibApplication.requestScreenCapture two steps: a CaptureRunner that performs this task's
 * capture, and the onFail runnable for the failure path.
 */
package app.ocr.translate;

import cn.jaldenex.lib.application.LibApplication;

public class FallbackTask implements Runnable {
    public final CaptureTask captureTask;
    public final Runnable onFail;

    public FallbackTask(CaptureTask captureTask, Runnable onFail) {
        this.captureTask = captureTask;
        this.onFail = onFail;
    }

    @Override
    public void run() {
        LibApplication.instance.requestScreenCapture(new CaptureRunner(this), onFail);
    }
}
