/*
 * Reports a failed capture by passing the task's request id to callback.onError, and does nothing
 * when the callback is null.
 */
package app.ocr.translate;

public class ErrorReporter implements Runnable {
    public final CaptureTask captureTask;

    public ErrorReporter(CaptureTask captureTask) {
        this.captureTask = captureTask;
    }

    @Override
    public void run() {
        if (captureTask.callback != null) {
            captureTask.callback.onError(captureTask.requestId);
        }
    }
}
