/*
 * Coordinates the app's overlay windows around an OCR flow. Five lazily created FloatingView
 * subclasses share one FloatingInfo host and the activity's WindowManager, and showView switches
 * between them by detaching the others and adding or updating the target. Callbacks from the OCR
 * dispatcher, client and screenshot code can arrive on other threads and are mostly posted to the
 * main thread before they change windows. Recognition removes the side icon and measures the
 * screen on the main thread, then sleeps 400 ms and sends the request on a pool thread.
 * setActivity must run before any show method, and onPageHidden and onActivityResumed pair
 * unregistering and re-registering with the dispatcher.
 */
package app.floating.window;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;

import app.ocr.ipc.callback.BitmapCallback;
import app.ocr.ipc.callback.ConnectionCallback;
import app.ocr.ipc.callback.LifecycleCallback;
import app.ocr.ipc.callback.OcrCallback;
import app.ocr.ipc.client.OcrClient;
import app.ocr.translate.OcrDispatcher;
import app.ocr.translate.OcrRecognizer;
import app.ocr.translate.ScreenshotManager;
import app.ocr.util.LogUtils;
import app.ocr.util.MainThreadHelper;
import app.ocr.util.ThreadPools;
import app.ocr.util.ToastHelper;
import app.ui.callback.ConfigurationListener;
import app.ui.callback.DimensionListener;
import app.ui.callback.DisplayStateListener;

import ocr.broadcast.OcrBroadcastSender;
import ocr.floating.model.FloatingInfo;
import ocr.floating.model.FloatingNote;

import cn.jaldenex.ocr.R;
import cn.jaldenex.ocr.base.OcrApplication;
import cn.jaldenex.ocr.bean.OCRResultBean;
import cn.jaldenex.ocr.bean.OcrRequestBean;
import cn.jaldenex.ocr.bean.ScreenSizeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 悬浮控制器
 */
public class FloatingPresenter implements ConnectionCallback, OcrCallback, ConfigurationListener, DisplayStateListener {

    /**
     * Log tag shared by every LogUtils call in this presenter.
     */
    public static final String TAG = "FloatingMain";

    // 屏幕x,y坐标
    public int screenX = 0, screenY = 0;
    // 横竖屏标识
    public boolean landscape = false;

    /**
     * Taken from the activity in setActivity and handed to each view when it is created, so it
     * stays null until setActivity has run.
     */
    public WindowManager windowManager;
    /**
     * Also dereferenced by isFinishing, measureScreen and getRealScreenSize, so all of them need
     * setActivity to have run first.
     */
    public Activity activity;
    // 悬浮窗口Model
    public FloatingInfo state = new FloatingInfo();
    // 悬浮初始图标（主控View）
    public FloatingSidePanel iconView;
    /**
     * Created in showSettingsView; onResults calls that method first so that getMenuView returns a
     * non-null window.
     */
    public TranslateFloatWindow menuView;
    /**
     * Countdown window built by showMenu; its size listener ignores every change.
     */
    public CountdownFloatingView dialogView;
    /**
     * Result window built by showResultView, with this presenter as its callback so its state
     * changes come back here.
     */
    public NoteFloatingView resultView;
    /**
     * Text window built by showRecordPage; no callback or listener is set on it.
     */
    public FloatingTextWindow recordView;

    // 所有已创建的悬浮窗
    public List<FloatingView> views = new ArrayList<>();

    // 当前显示的悬浮窗
    public FloatingView currentView;

    /**
     * Starts true because the constructor has already registered. onPageHidden clears it so that
     * onActivityResumed registers again only once.
     */
    private boolean registered = true;

    /**
     * Registers for dispatcher callbacks as soon as the object exists, before any activity is set.
     */
    public FloatingPresenter() {
        OcrDispatcher.obtain().register(this);
    }

    /**
     * Makes target the current view, detaches each other listed view that is non-null, has a
     * content view and has a parent, then adds or updates the target's window through applyLayout.
     * Removal failures are printed and skipped, so one view cannot stop the switch. target must be
     * non-null because equals is called on it. While the activity is finishing nothing changes,
     * not even currentView.
     */
    private void showView(FloatingView target, FloatingView... views) {
        LogUtils.logAll(TAG, "showItem", state.activity.isFinishing());
        if (isFinishing()) {
            return;
        }
        currentView = target;
        // 界面刷新
        if (views != null) {
            for (FloatingView view : views) {
                if (!target.equals(view)) {
                    if (view != null) {
                        View contentView = view.getView();
                        if (contentView == null) {
                            continue;
                        }
                        ViewParent parent = contentView.getParent();
                        if (parent == null) {
                            continue;
                        }
                        try {
                            view.removeViewImmediately();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // 更新悬浮规格
        target.applyLayout();
    }

    /**
     * Builds the screen description sent with each recognition request. left and top come from the
     * decor view's on-screen location, which is also cached in screenX and screenY, and width and
     * height come from the real display size. It reads a view, so callers run it inside
     * main-thread posts.
     */
    private ScreenSizeBean measureScreen() {
        ScreenSizeBean bean = new ScreenSizeBean();
        final int[] location = new int[2];
        activity.getWindow().getDecorView().getLocationOnScreen(location);
        screenX = location[0];
        screenY = location[1];
        Point point = getRealScreenSize();
        int widthPixels = point.x;
        int heightPixels = point.y;
        LogUtils.logAll(TAG, screenX, screenY, widthPixels, heightPixels);
        bean.width = widthPixels;
        bean.height = heightPixels;
        bean.left = screenX;
        bean.top = screenY;
        return bean;
    }

    /**
     * Creates the result window once and adds it to views. Mode and note are reset on every call,
     * and initView inflates a fresh content view before the switch.
     */
    private void showResultView(int mode, FloatingNote note) {
        // 初始化结果框
        if (resultView == null) {
            resultView = new NoteFloatingView();
            resultView.setWindowManager(windowManager);
            resultView.setHost(state);
            resultView.setCallback(this);
            views.add(resultView);
        }
        resultView.setMode(mode);
        resultView.setNote(note);
        resultView.initView();
        showView(resultView, iconView, menuView, dialogView, recordView);
    }

    /**
     * 移除已添加到窗口的悬浮View
     */
    private void refreshViews(FloatingView... views) {
        // Uses the same detach rule as showView but has no target and leaves currentView
        // unchanged. onClosed uses it to take the icon off screen before a capture.
        if (isFinishing()) {
            return;
        }
        if (views == null) {
            return;
        }
        for (FloatingView view : views) {
            if (view != null) {
                View contentView = view.getView();
                if (contentView == null) {
                    continue;
                }
                ViewParent parent = contentView.getParent();
                if (parent == null) {
                    continue;
                }
                try {
                    view.removeViewImmediately();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The icon is built and initialised only once; its size listener sends the translate
     * broadcast. resetState runs on every show, before the icon replaces whatever other window is
     * visible.
     */
    private void showFloatingIcon() {
        LogUtils.logAll(TAG, "showFloatingMainIcon");
        if (iconView == null) {
            iconView = new FloatingSidePanel();
            iconView.setWindowManager(windowManager);
            iconView.setHost(state);
            iconView.setCallback(this);
            iconView.setListener(new DimensionListener() {
                @Override
                public void onSizeChanged(int width, int height) {
                    OcrBroadcastSender.sendIsToTranslate(OcrApplication.getInstance());
                }
            });
            iconView.initView();
            views.add(iconView);
        }
        iconView.resetState();
        showView(iconView, menuView, resultView, dialogView, recordView);
    }

    /**
     * Shows the countdown window, not the translate menu, and restarts its countdown on each call;
     * onPrepared reaches it through openMenu.
     */
    private void showMenu() {
        if (dialogView == null) {
            dialogView = new CountdownFloatingView();
            dialogView.setWindowManager(windowManager);
            dialogView.setHost(state);
            dialogView.setListener(new DimensionListener() {
                @Override
                public void onSizeChanged(int width, int height) {
                }
            });
            dialogView.initView();
            views.add(dialogView);
        }
        dialogView.startCountdown();
        showView(dialogView, iconView, resultView, menuView, recordView);
    }

    /**
     * Reads the physical display size. When the landscape flag is set but the display reports a
     * size taller than it is wide, the axes are swapped: 1080x2340 with landscape true becomes
     * 2340x1080, while 2340x1080 is kept as it is.
     */
    private Point getRealScreenSize() {
        Point point = new Point();
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        defaultDisplay.getRealSize(point);
        if (landscape) {
            if (point.x < point.y) {
                int x = point.x;
                int y = point.y;
                point.x = y;
                point.y = x;
            }
        }
        return point;
    }

    /**
     * Builds the text window once, then replaces its message and brings it to front on every call.
     */
    private void showRecordPage(String text) {
        if (recordView == null) {
            recordView = new FloatingTextWindow();
            recordView.setWindowManager(windowManager);
            recordView.setHost(state);
            recordView.initView();
            views.add(recordView);
        }
        recordView.setMessage(text);
        showView(recordView, iconView, menuView, resultView, dialogView);
    }

    @Override
    public void onPathSet(final String path) {
        // Window changes are made from the main thread, so the path is handed over in a posted
        // runnable.
        MainThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                showRecord(path);
            }
        });
    }

    @Override
    public void onError() {

    }

    @Override
    public void onStateChanged(final int mode, final FloatingNote note) {
        MainThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                showResult(mode, note);
            }
        });
    }

    @Override
    public void onFailure(final String message) {
        // Falls back to the translate_failed string when the message is null or empty. It then
        // returns to the icon through onConnected, whose own post runs after this one.
        MainThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                String failed = OcrApplication.getInstance().getString(R.string.translate_failed);
                String tip = TextUtils.isEmpty(message) ? failed : message;
                ToastHelper.getInstance().showShort(tip);
                onConnected();
            }
        });
    }

    @Override
    public void onPrepared() {
        MainThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                openMenu();
            }
        });
    }

    @Override
    public void onCancel() {
        // Shows a fixed toast text and then returns to the icon through onFinished.
        MainThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                ToastHelper.getInstance().showShort("录屏内容已保存至相册");
                onFinished();
            }
        });
    }

    @Override
    public void onConnected() {
        // Does not post by itself; onFinished does. Callers on any thread therefore end up showing
        // the icon on the main thread.
        onFinished();
    }

    @Override
    public void onFinished() {
        MainThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                showIcon();
            }
        });
    }

    @Override
    public void onDetach() {
        MainThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                showIcon();
            }
        });
    }

    @Override
    public void onDisconnected() {
        // Unlike most callbacks here, this path removes the icon on the calling thread without
        // posting.
        onClosed();
    }

    @Override
    public void onClosed() {
        refreshViews(iconView);
    }

    @Override
    public void onMessage(final String message) {
        MainThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                ToastHelper.getInstance().showShort(message);
                onDetach();
            }
        });
    }

    @Override
    public void onTimeout() {
        MainThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                ToastHelper.getInstance().showShort("反馈成功");
                onDetach();
            }
        });
    }

    /**
     * Re-initialises the OCR client with this package name and re-registers if the page was
     * hidden. It then shows the last window again, detaching only the icon, or creates the icon if
     * nothing has been shown yet. Every created view then gets onResume.
     */
    public void onActivityResumed() {
        LogUtils.logAll(TAG, "onActivityResumed");
        OcrClient.getInstance().initOcr(OcrApplication.getInstance().getPackageName());
        if (!registered) {
            OcrDispatcher.obtain().register(this);
            registered = true;
        }
        if (currentView == null) {
            showFloatingIcon();
        } else {
            showView(currentView, iconView);
        }
        for (FloatingView view : views) {
            view.onResume();
        }
    }

    public void pauseViews() {
        for (FloatingView view : views) {
            view.onPause();
        }
    }

    private void openMenu() {
        showMenu();
    }

    @Override
    public void isToTranslate(final int times, final boolean to) {
        MainThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                // A non-positive times shows the result view with mode 11 and an empty note
                // instead of recognising anything.
                if (times <= 0) {
                    onStateChanged(11, new FloatingNote());
                } else {
                    onDisconnected();
                    // Measuring reads the decor view, so it stays in this main-thread block. The
                    // 400 ms sleep and the request go to a cached pool thread so the main thread
                    // is not blocked. If the sleep is interrupted, the exception is printed and
                    // the request is still sent.
                    final ScreenSizeBean bean = measureScreen();
                    ThreadPools.getInstance().runCached(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(400);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            OcrClient.getInstance().startRecognition(OcrApplication.getInstance().getPackageName(), bean, to);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onResults(final List<OCRResultBean> data) {
        MainThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                // A null or empty list sends the user back to the icon.
                if (data == null || data.isEmpty()) {
                    onConnected();
                } else {
                    // The menu window must be created and shown before getMenuView is used.
                    // screenY is the value from the most recent measureScreen.
                    initLayout();
                    getMenuView().showResults(data, 13, getScreenY());
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        // Updates the flag that getRealScreenSize reads, then forwards the change only to the
        // window now shown; hidden views keep their old position.
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscape = true;
        } else {
            landscape = false;
        }
        if (currentView != null) {
            currentView.onConfigurationChanged(config);
        }
    }

    /**
     * Stops dispatcher callbacks and removes every created window, but keeps the view objects and
     * currentView so that onActivityResumed can show the same window again.
     */
    public void onPageHidden() {
        // 退出注册
        OcrDispatcher.obtain().unregister(this);
        registered = false;
        for (FloatingView view : views) {
            view.removeView();
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
        this.windowManager = activity.getWindowManager();
        // The shared host carries the activity so that each view's applyLayout can skip work while
        // it is finishing.
        state.activity = activity;
        state.title = activity.getPackageName();
    }

    /**
     * Only forwards onDestroy; the views stay in the list and their windows are not removed here.
     */
    public void destroyViews() {
        for (FloatingView view : views) {
            view.onDestroy();
        }
    }

    private void showRecord(String msg) {
        showRecordPage(msg);
    }

    private void showResult(int event, FloatingNote note) {
        showResultView(event, note);
    }

    private void initLayout() {
        showSettingsView();
    }

    private int getScreenY() {
        return screenY;
    }

    public boolean isFinishing() {
        return activity.isFinishing();
    }

    private TranslateFloatWindow getMenuView() {
        return menuView;
    }

    private void showSettingsView() {
        // Built once; its size listener sends any size change back to onConnected, which returns
        // to the icon.
        if (menuView == null) {
            menuView = new TranslateFloatWindow();
            menuView.setWindowManager(windowManager);
            menuView.setHost(state);
            menuView.setListener(new DimensionListener() {
                @Override
                public void onSizeChanged(int width, int height) {
                    onConnected();
                }
            });
            menuView.initView();
            views.add(menuView);
        }
        showView(menuView, iconView, resultView, dialogView, recordView);
    }

    private void showIcon() {
        showFloatingIcon();
    }

    /**
     * The icon is removed and the screen is measured on the main thread, before the delayed
     * capture on a pool thread.
     */
    @Override
    public void onRetry() {
        MainThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                retryOnMainThread();
            }
        });
    }

    /**
     * Removes the icon and measures the screen here. A pool thread then waits 400 ms and asks for
     * an asynchronous screenshot described only by that size. Every state change below goes
     * through onStateChanged, which posts it, so capture and recognition threads never touch
     * windows directly.
     */
    private void retryOnMainThread() {
        this.onClosed();
        final ScreenSizeBean size = measureScreen();
        ThreadPools.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(400);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final OcrRequestBean bean = new OcrRequestBean();
                bean.screenSizeBean = size;
                ScreenshotManager.getInstance().captureAsync(OcrApplication.getInstance().getPackageName(), bean, new BitmapCallback() {
                    @Override
                    public void onError(String title) {
                        // A failed capture shows the result view with mode 10 and an empty note.
                        FloatingPresenter.this.onStateChanged(10, new FloatingNote());
                    }

                    @Override
                    public void onDone() {

                    }

                    @Override
                    public void onBitmap(String title, Bitmap bitmap, final String path, int count) {
                        // After a bitmap arrives, the dispatcher's onClosed is called and
                        // recognition starts. Its start and its stop both show mode 10 with a note
                        // whose text is the saved path.
                        OcrDispatcher.obtain().onClosed();
                        final FloatingNote note = new FloatingNote();
                        note.text = path;
                        OcrRecognizer.getInstance().recognize(title, bitmap, count, false, new LifecycleCallback() {
                            @Override
                            public void onStart() {
                                FloatingPresenter.this.onStateChanged(10, note);
                            }

                            @Override
                            public void onStop() {
                                FloatingPresenter.this.onStateChanged(10, note);
                            }

                            @Override
                            public boolean isReady() {
                                return false;
                            }
                        });
                    }
                });
            }
        });
    }
}
