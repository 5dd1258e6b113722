/*
 * Runs one capture request on the executor and picks either a direct capture or a screen-capture
 * permission request first. Below API 34 it always captures directly. On API 34 and up it captures
 * directly only while a projection Intent is stored; otherwise it runs a FallbackTask. That task
 * requests screen capture and has ErrorReporter as its failure step.
 */
package app.ocr.translate;

import app.ocr.ipc.callback.BitmapCallback;
import app.ocr.util.LogUtils;

import cn.jaldenex.ocr.bean.OcrRequestBean;

public class CaptureTask implements Runnable {

    public final ScreenshotManager manager;
    public final BitmapCallback callback;
    public final String requestId;
    public final OcrRequestBean request;

    public CaptureTask(ScreenshotManager manager, BitmapCallback callback, String requestId, OcrRequestBean request) {
        this.manager = manager;
        this.callback = callback;
        this.requestId = requestId;
        this.request = request;
    }

    @Override
    public void run() {
        LogUtils.logAll(ScreenshotManager.getTag(), "startScreenShot", "start");
        Runnable reportError = new ErrorReporter(this);

        Runnable capture = new FallbackTask(this, reportError);

        try {
            if (!ScreenshotManager.isSupported(manager)) {
                ScreenshotManager.captureFor(manager, requestId, request, callback);
                return;
            }

            // Android 14兜底
            if (ScreenshotManager.getIntent(manager) == null) {
                capture.run();
                return;
            }

            ScreenshotManager.captureFor(manager, requestId, request, callback);
        } catch (Exception e) {
            // A direct capture that throws is retried through the permission request. Only if
            // starting that request also throws does the callback receive onError.
            try {
                capture.run();
            } catch (Exception ex) {
                reportError.run();
            }
        }
    }
}
