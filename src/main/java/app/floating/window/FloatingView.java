/*
 * Base for each overlay window. It owns the WindowManager.LayoutParams, the inflated
 * FloatingLayout and a screen position, and it forwards state, detach and size events to the
 * callback and listener the presenter sets. Subclasses supply a layout id: initView inflates it
 * and registers this object for drags, and applyLayout then adds the content view to the window
 * manager or updates it in place. Position follows drags and orientation changes, but only the
 * side panel and countdown subclasses re-layout right away.
 */
package app.floating.window;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;

import app.ocr.util.LogUtils;
import app.ui.callback.ConfigurationListener;
import app.ui.callback.DimensionListener;
import app.ui.callback.DisplayStateListener;
import app.ui.callback.LifecycleListener;
import app.ui.callback.TouchListener;

import ocr.floating.model.FloatingInfo;
import ocr.floating.model.FloatingNote;

import cn.jaldenex.ocr.base.OcrApplication;
import cn.jaldenex.ocr.floating.widget.FloatingLayout;

/**
 * 悬浮封装类
 */
public abstract class FloatingView implements TouchListener, LifecycleListener, DimensionListener, ConfigurationListener, DisplayStateListener {

    public static final String TAG_VIEW = "new";
    public WindowManager.LayoutParams params;
    public FloatingLayout mContentView;
    public WindowManager windowManager;
    public FloatingInfo mState;

    /**
     * Receives forwarded size changes; when it is null, they are dropped.
     */
    public DimensionListener listener;
    /**
     * Receives forwarded state and detach events; views that never get setCallback drop them.
     */
    public DisplayStateListener callback;
    // 悬浮初始点
    public int[] position = OcrApplication.getInstance().getScreenPixels(false);

    /**
     * Sets up an overlay window: the application-overlay type on Android O and later, the phone
     * type before that. It is non-focusable and non-touch-modal, placed against the screen from
     * the top-left, sized to wrap its content, and uses translucent RGBA pixels. It also asks for
     * fullscreen, hidden navigation and immersive-sticky UI.
     */
    public FloatingView() {
        params = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // 设置图片格式，效果为背景透明
        params.format = PixelFormat.RGBA_8888;
        // 设置Window flag
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // 调整悬浮窗显示的停靠位置为左侧置顶
        params.gravity = Gravity.START | Gravity.TOP;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onScroll(View view, int left, int top) {
        // Every subclass records the dragged position, but only the side panel and countdown views
        // move at once. The others use the new position on their next applyLayout.
        position[0] = left;
        position[1] = top;
        if (this instanceof FloatingSidePanel
                || this instanceof CountdownFloatingView) {
            applyLayout();
        }
    }

    @Override
    public void onFling(View view, int left, int top) {

    }

    public abstract int getLayoutId();

    @Override
    public void onResume() {

    }

    @Override
    public void onStateChanged(int event, FloatingNote note) {
        if (callback != null) {
            callback.onStateChanged(event, note);
        }
    }

    @Override
    public void onSizeChanged(int width, int height) {
        if (listener != null) {
            listener.onSizeChanged(width, height);
        }
    }

    /**
     * Returns quietly when there is no window manager or content view, or when the view is not
     * attached, and prints any exception. This lets onPageHidden call it on every view.
     */
    public void removeView() {
        try {
            if (windowManager == null) {
                return;
            }
            // 判断View是否在Window中
            if (mContentView == null) {
                return;
            }
            ViewParent parent = mContentView.getParent();
            if (parent == null) {
                return;
            }
            windowManager.removeViewImmediate(mContentView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public View getView() {
        return mContentView;
    }

    public Resources getAppResources() {
        return OcrApplication.getInstance().getResources();
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LogUtils.logAll(TAG_VIEW, "横屏");
        } else {
            LogUtils.logAll(TAG_VIEW, "竖屏");
        }
        // Whenever content exists, position is replaced with the app's start point for the new
        // orientation and passed through onScroll, so only the two panel types move at once.
        if (mContentView != null) {
            boolean landscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE;
            position = OcrApplication.getInstance().getScreenPixels(landscape);
            onScroll(mContentView, position[0], position[1]);
        }
    }

    @Override
    public void onDetach() {
        if (callback != null) {
            callback.onDetach();
        }
    }

    public void setListener(DimensionListener listener) {
        this.listener = listener;
    }

    public void setHost(FloatingInfo host) {
        mState = host;
    }

    public void setCallback(DisplayStateListener callback) {
        this.callback = callback;
    }

    public void setWindowManager(WindowManager manager) {
        windowManager = manager;
    }

    /**
     * Makes none of removeView's checks; the presenter checks that the view is attached before
     * calling it, and exceptions are printed.
     */
    public void removeViewImmediately() {
        try {
            windowManager.removeViewImmediate(mContentView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initView() {
        LogUtils.logAll(TAG_VIEW, "initView", OcrApplication.getInstance().getResources());
        // Inflates a new content view on each call and drops the old reference; the drag listener
        // is set to this object so onScroll receives positions.
        mContentView = (FloatingLayout) OcrApplication.getInstance().inflateView(getLayoutId());
        if (mContentView != null) {
            mContentView.setDragListener(this);
        }
        LogUtils.logAll(TAG_VIEW, "mContentView", mContentView);
    }

    public void applyLayout() {
        // position is copied into params before the guards, so params stays current even when the
        // call is skipped.
        params.x = position[0];
        params.y = position[1];
        // Nothing is attached without a host or while the host activity is finishing.
        if (mState == null) {
            return;
        }
        if (mState.activity.isFinishing()) {
            return;
        }
        // 添加或更新mContentView
        ViewParent parent = mContentView.getParent();
        // A view with no parent is added and an attached one is updated, so repeated calls never
        // add the same view twice.
        if (parent == null) {
            windowManager.addView(mContentView, params);
        } else {
            windowManager.updateViewLayout(mContentView, params);
        }
    }
}
