/*
 * Singleton that stores the MediaProjection permission Intent and the real screen size, and turns
 * a stored Intent into a one-shot screenshot. captureAsync queues a CaptureTask on a cached thread
 * pool, and the task comes back into captureAndRecognize through captureFor. init must run before
 * any capture so that projectionManager and screenSize are set. On API 34 and up the Intent is
 * cleared after a successful projection, so the next request takes CaptureTask's permission path.
 */
package app.ocr.translate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import app.ocr.ipc.callback.BitmapCallback;
import app.ocr.util.DisplayHelper;
import app.ocr.util.LogUtils;

import cn.jaldenex.ocr.bean.OcrRequestBean;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ScreenshotManager {

    public static final String TAG = "else";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile ScreenshotManager instance;
    public ExecutorService executor = Executors.newCachedThreadPool();     // 异步任务执行器
    public MediaProjectionManager projectionManager;
    /**
     * Set by handleProjectionResult and setIntent. Cleared by releaseProjection, by cancelContext
     * when the recognizer is ready, and after a capture on API 34 and up.
     */
    public Intent projectionIntent; // 存储的权限结果
    /**
     * Filled by init through getRealSize, including the navigation bar. It stays 0x0 until init
     * runs.
     */
    public Point screenSize = new Point();
    public MediaProjection mediaProjection;

    /**
     * Read once, when the singleton is constructed.
     */
    public int densityDpi = DisplayHelper.getInstance().getMetrics().densityDpi;


    // 单例模式：线程安全
    public static final ScreenshotManager getInstance() {
        if (instance == null) {
            synchronized (ScreenshotManager.class) {
                if (instance == null) {
                    instance = new ScreenshotManager();
                }
            }
        }
        return instance;
    }

    private void captureAndRecognize(String context, OcrRequestBean requestBean, BitmapCallback callback) {
        int screenWidth = screenSize.x;
        int screenHeight = screenSize.y;
        int savedWidth = requestBean.screenSizeBean.width;
        int savedHeight = requestBean.screenSizeBean.height;
        // Matches the capture orientation to the request. If the request is 2400x1080 (landscape)
        // and the stored screen is 1080x2400, the capture becomes 2400x1080.
        if ((savedWidth > savedHeight) != (screenWidth > screenHeight)) {
            //请求尺寸与截图方向不一致时交换截图宽高
            int newWidth = screenHeight;
            screenHeight = screenWidth;
            screenWidth = newWidth;
        }
        // Needs init to have set projectionManager. A null projection ends the request with
        // onError, and the Intent is not cleared on this path.
        mediaProjection = projectionManager.getMediaProjection(Activity.RESULT_OK, projectionIntent);

        if (null == mediaProjection) {
            if (callback != null) {
                callback.onError(context);
            }
            return;
        }
        // maxImages is 1, so the reader holds only the newest frame.
        ImageReader imageReader = ImageReader.newInstance(screenWidth, screenHeight, PixelFormat.RGBA_8888, 1);
        VirtualDisplay virtualDisplay = mediaProjection.createVirtualDisplay(ScreenshotManager.class.getName(), screenWidth, screenHeight, densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY
                | DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, imageReader.getSurface(), null, null);

        try {
            // Gives the virtual display time to render a frame. If none has arrived,
            // acquireLatestImage returns null and the following getPlanes throws, which the catch
            // turns into onError.
            Thread.sleep(300);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Image 转 Bitmap
            Image image = imageReader.acquireLatestImage();
            Image.Plane plane = image.getPlanes()[0];

            ByteBuffer buffer = plane.getBuffer();
            //处理rowStride -> 实际分配的图像缓冲区每行可能略大于目标宽度，按rowStride计算位图宽度
            int pixelStride = plane.getPixelStride();
            int rowStride = plane.getRowStride();
            // Widens the bitmap to cover row padding so copyPixelsFromBuffer matches the buffer
            // size. For example, with width 1080, pixelStride 4 and rowStride 4352, padding is 32
            // bytes, or 8 pixels, giving width 1088. The extra columns are not cropped.
            Bitmap bitmap = Bitmap.createBitmap(
                    screenWidth + (rowStride - pixelStride * screenWidth) / pixelStride,
                    screenHeight,
                    Bitmap.Config.ARGB_8888
            );
            bitmap.copyPixelsFromBuffer(buffer);
            String imagePath = OcrRecognizer.getInstance().saveBitmapToFile(bitmap);
            if (callback != null) {
                callback.onBitmap(context, bitmap, imagePath, densityDpi);
            }
            image.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(context);
            }
        } finally {
            // Runs whether the capture succeeded or failed, releasing the reader, the display and
            // the projection.
            imageReader.close();
            virtualDisplay.release();
            mediaProjection.stop();
        }
        // Only the stored Intent is dropped, on API 34 and up, so CaptureTask's next run on those
        // versions requests permission again.
        clearIntentOnApi34();
    }

    /**
     * 检查是否为Android 14及以上版本
     */
    private boolean isAtLeastApi34() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE; // API 34
    }

    /**
     * 若系统版本为Android 14及以上，调用此方法清除Intent
     */
    private void clearIntentOnApi34() {
        // 仅在Android 14及以上执行
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            projectionIntent = null;
        }
    }

    public void releaseProjection() {
        // Clears the Intent even when no projection is active.
        projectionIntent = null;
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
    }

    public MediaProjection createProjection() {
        // Returns null when init has not run or no Intent is stored. The new projection is not
        // kept in mediaProjection.
        if (projectionManager != null && projectionIntent != null) {
            return projectionManager.getMediaProjection(Activity.RESULT_OK, projectionIntent);
        }
        return null;
    }

    public boolean hasIntent() {
        return projectionIntent != null;
    }

    // 初始化方法
    public void init(Context context) {
        // Caches the projection service and the full display size used by later captures.
        projectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // 获取屏幕尺寸（含导航栏）
        display.getRealSize(screenSize);
    }

    public void registerContext(String context) {
        OcrRecognizer.getInstance().updateConfig(context);
    }

    public void cancelContext(String context) {
        // Text is always saved, but the Intent is cleared only when the recognizer reports ready.
        OcrRecognizer.getInstance().saveText(context);
        if (OcrRecognizer.getInstance().isReady()) {
            projectionIntent = null;
        }
    }

    /**
     * 启动异步截图和识别流程
     *
     * @param context  请求标识
     * @param callback BitmapCallback
     */
    public void captureAsync(String context, OcrRequestBean requestBean, BitmapCallback callback) {
        // 提交异步任务
        executor.execute(new CaptureTask(this, callback, context, requestBean));
    }

    /**
     * 处理截屏授权结果
     *
     * @param resultData    传递的投影参数
     */
    public void handleProjectionResult(String context, Intent resultData) {
        LogUtils.logAll(TAG, "makeMediaProjection", resultData);
        // A null result, as when permission is refused, goes through cancelContext instead of
        // storing anything.
        if (resultData == null) {
            cancelContext(context);
            return;
        }
        projectionIntent = resultData;
        registerContext(context);
    }

    /**
     * 保存投影参数，为空时执行回调
     *
     * @param resultData 传递的投影参数
     */
    public void setIntent(Intent resultData, Runnable callback) {

        // When resultData is null the callback is run, so the callback must not be null in that
        // case.
        if (resultData != null) {
            projectionIntent = resultData;
        } else {
            callback.run();
        }
    }

    public void startRecognition(String context, OcrRequestBean requestBean) {
        captureAsync(context, requestBean, new BitmapCallback() {
            @Override
            public void onBitmap(String context, Bitmap bitmap, String path, int dpi) {
                // 先显示加载状态
                OcrDispatcher.obtain().onPathSet("\u7ffb\u8bd1\u4e2d...");
                // Passes the capture's dpi and the request's recognizer flag on to OcrRecognizer.
                OcrRecognizer.getInstance().recognize(context, bitmap, dpi, requestBean.mIsUseYDRecognize, null);
            }

            @Override
            public void onError(String context) {
                OcrRecognizer.getInstance().reportError(context);
            }

            @Override
            public void onDone() {

            }
        });
    }

    /**
     * True on API 34 and up, which is when CaptureTask checks for a stored Intent before
     * capturing.
     */
    public static boolean isSupported(ScreenshotManager screenshotManager) {
        return screenshotManager.isAtLeastApi34();
    }

    public static Intent getIntent(ScreenshotManager screenshotManager) {
        return screenshotManager.projectionIntent;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Static bridge that lets the task classes reach the private captureAndRecognize.
     */
    public static void captureFor(ScreenshotManager screenshotManager, String context, OcrRequestBean requestBean, BitmapCallback callback) {
        screenshotManager.captureAndRecognize(context, requestBean, callback);
    }
}
