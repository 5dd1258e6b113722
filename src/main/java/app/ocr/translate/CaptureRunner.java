/*
 * Runs the screen capture of a FallbackTask's CaptureTask through ScreenshotManager.captureFor. If
 * that call throws, it runs the fallback's onFail runnable instead.
 */
package app.ocr.translate;

public class CaptureRunner implements Runnable {
    public final FallbackTask fallbackTask;

    public CaptureRunner(FallbackTask fallbackTask) {
        this.fallbackTask = fallbackTask;
    }

    @Override
    public void run() {
        try {
            ScreenshotManager.captureFor(fallbackTask.captureTask.manager,
                    fallbackTask.captureTask.requestId,
                    fallbackTask.captureTask.request,
                    fallbackTask.captureTask.callback);
        } catch (Exception e) {
            fallbackTask.onFail.run();
        }
    }
}
