/*
 * Holds static helpers that position and size Android views inside a RelativeLayout, style the
 * window's status and navigation bars, resize the activity window, and start a looping background
 * video. The layout helpers all follow the same sequence: read or reset the view's current
 * LayoutParams, copy them into a MarginLayoutParams, convert dp inputs through UiUtils.dpToPx,
 * then wrap the result in new RelativeLayout.LayoutParams with alignment rules. A dp value of -1
 * is a sentinel that selects centring, wrap-content or a default instead of an offset. The two
 * status-bar tint methods make the same sequence of window calls and fall back to
 * setTransparentStatusBar on any exception.
 */
package app.http.keyword;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.config.Logger;
import app.config.UiUtils;

import com.chuanglan.shanyan_sdk.view.a;

import java.util.HashMap;

/**
 * 布局与窗口样式辅助工具类 <br>
 * 负责 View 尺寸、相对布局参数、沉浸式状态栏、对话框窗口等相关的逻辑。<br>
 * 所有方法均为 static。<br>
 */
public class LayoutUtils {


    /**
     * 设置 RelativeLayout 的内边距，并按偏移量调整其在父布局中的位置。<br>
     * 内边距取 left、top、right、bottom（dp）。<br>
     * offsetX、offsetY 不为 -1 时，对应方向的外边距为偏移量减去内边距，否则为 0。<br>
     * offsetY 不为 -1 时顶部对齐，否则垂直居中；始终左对齐。<br>
     * @param context  上下文
     * @param view     控件对象
     * @param left     左内边距（dp）
     * @param top      上内边距（dp）
     * @param right    右内边距（dp）
     * @param bottom   下内边距（dp）
     * @param offsetX  水平偏移（dp，-1 表示不偏移）
     * @param offsetY  顶部偏移（dp，-1 表示垂直居中）
     */
    public static void applyPaddingAndMargins(Context context, RelativeLayout view, int left, int top, int right, int bottom, int offsetX, int offsetY) {
        // Any exception, including a ClassCastException when the view's params are not
        // RelativeLayout.LayoutParams, is printed and swallowed, so the view keeps its old padding
        // and params.
        try {
            // The cast comes before setPadding, so a view outside a RelativeLayout fails here and
            // its padding is never touched.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            // The copy keeps the current width and height; only the margins and the rules are
            // rebuilt below.
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
            int l = UiUtils.dpToPx(context, left);
            int t = UiUtils.dpToPx(context, top);
            int r = UiUtils.dpToPx(context, right);
            int b = UiUtils.dpToPx(context, bottom);
            int offsetXPx = UiUtils.dpToPx(context, offsetX);
            // The -1 sentinel is converted here too, but the pixel value is only read in branches
            // where the raw dp offset is not -1.
            int offsetYPx = UiUtils.dpToPx(context, offsetY);

            // The margins below subtract this same padding, so the view grows outward by the
            // padding while its content stays at the offset. For example, with l = 32px and
            // offsetXPx = 80px the left margin is 48px, and after the 32px padding the content
            // starts 80px from the parent's left edge.
            view.setPadding(l, t, r, b);
            // All four sentinel combinations are covered. An axis whose offset is -1 gets a zero
            // margin and no padding compensation.
            if (offsetX != -1 && offsetY != -1) {
                marginLayoutParams.setMargins(-l + offsetXPx, -t + offsetYPx, 0, 0);
            } else if (offsetX != -1 && offsetY == -1) {
                marginLayoutParams.setMargins(-l + offsetXPx, 0, 0, 0);
            } else if (offsetX == -1 && offsetY != -1) {
                marginLayoutParams.setMargins(0, -t + offsetYPx, 0, 0);
            } else {
                marginLayoutParams.setMargins(0, 0, 0, 0);
            }
            // A fresh RelativeLayout.LayoutParams is built from the margins, so any rules the
            // view's old params held are dropped.
            RelativeLayout.LayoutParams view_relative = new RelativeLayout.LayoutParams(marginLayoutParams);
            // A top offset only has meaning against the parent's top edge. Without one, the view
            // is centred vertically and its top margin is zero.
            if (offsetY != -1) {
                view_relative.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            } else {
                view_relative.addRule(RelativeLayout.CENTER_VERTICAL);
            }
            // Left alignment is added in every case, so a horizontal offset is always measured
            // from the parent's left edge.
            view_relative.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

            view.setLayoutParams(view_relative);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置 View 控件的宽高，自动将 dp 转换为 px。<br>
     * @param context 上下文
     * @param view    控件对象
     * @param realWidth  宽度值（dp）
     * @param realHeight 高度值（dp）
     */
    public static void setViewSize(Context context, View view, int realWidth, int realHeight) {
        try {
            // The existing params object is changed in place and then set again, so the layout is
            // requested with the new size. With no params yet, the NullPointerException is caught
            // and nothing changes.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = UiUtils.dpToPx(context, realHeight);
            layoutParams.width = UiUtils.dpToPx(context, realWidth);
            view.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置自定义控件的位置布局，基于 RelativeLayout 相对布局参数。<br>
     * 宽度默认撑满父布局，高度默认包裹内容，宽高不为 -1 时按 dp 设置。<br>
     * @param context       上下文
     * @param customViewSetting 自定义控件设置
     */
    public static void applyCustomViewLayout(Context context, CustomViewSetting customViewSetting) {
        try {
            // The setting object is logged before use so that its values show up in debug output
            // even if applying them fails.
            Logger.debug("UIFenroNiaTask", "clCustomViewSetting", customViewSetting);
            // The WRAP_CONTENT size given here is replaced on the next lines. The constructor is
            // only used to get a fresh params object with no rules.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            // The margins are passed through unchanged as pixels, unlike width and height below,
            // which are converted from dp.
            layoutParams.setMargins(customViewSetting.getMarginLeft(), customViewSetting.getMarginTop(), customViewSetting.getMarginRight(), customViewSetting.getMarginBottom());
            // The width defaults to MATCH_PARENT (-1) and the height to WRAP_CONTENT (-2). A -1 in
            // the setting keeps these defaults rather than being treated as a dp size.
            layoutParams.width = -1;
            layoutParams.height = -2;
            // Only a value other than -1 is converted. For example, a width of 200 becomes
            // dpToPx(200), while -1 leaves the view at the parent's width.
            if (-1 != customViewSetting.getWidth()) {
                layoutParams.width = UiUtils.dpToPx(context, customViewSetting.getWidth());
            }
            if (-1 != customViewSetting.getHeight()) {
                layoutParams.height = UiUtils.dpToPx(context, customViewSetting.getHeight());
            }
            // The two rule values come from the setting and are passed straight to addRule as
            // RelativeLayout verbs, with no anchor view.
            layoutParams.addRule(customViewSetting.getHorizontalRule());
            layoutParams.addRule(customViewSetting.getVerticalRule());
            // The params are applied to the view held in the setting, so that view must already
            // belong to a RelativeLayout for the rules to take effect.
            customViewSetting.getView().setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置当前窗口为沉浸式全透明状态栏。<br>
     * API 21 及以上：状态栏背景透明，布局延伸到状态栏下方；API 23 及以上同时使用深色状态栏字体。<br>
     * API 19~20：使用半透明状态栏。<br>
     * @param window Activity 的根窗口
     */
    public static void setTransparentStatusBar(Window window) {
        try {
            // On API 21+ the window draws its own transparent bar. API 19–20 only gets the flag in
            // the else branch, and below API 19 nothing is changed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //5.0及以上 由应用绘制状态栏背景
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                //布局延伸到状态栏下方
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // setSystemUiVisibility replaces the whole flag set rather than adding to it,
                    // so the full-screen layout flag is repeated here alongside the
                    // light-status-bar flag.
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//状态栏字体深色
                }
                // setStatusBarColor only has an effect while this flag is set, so it must be added
                // before the color call below.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //设置状态栏背景色透明
                window.setStatusBarColor(Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //5.0以下 使用半透明状态栏
                window.addFlags(67108864);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Failures are logged as warnings and otherwise ignored, so callers see no change to
            // the window and get no error.
            Logger.warn("ExceptionFenroNiaTask", "initSystemBarTint Exception_e=", e);
        }
    }

    /**
     * 设置隐私协议页面的沉浸式状态栏，根据 {@link StatusBarConfig} 中的隐私页配置进行设置。<br>
     * 状态栏颜色为 -1 时使用透明状态栏，否则用该颜色作为状态栏和导航栏背景色。<br>
     * 出现异常时退回 {@link #setTransparentStatusBar(Window)}。<br>
     * @param window 当前Activity的窗口
     * @param statusBarConfig 状态栏样式配置对象
     */
    public static void applyPrivacyStatusBarTint(Window window, StatusBarConfig statusBarConfig) {
        try {
            // The fullscreen flag is set or cleared explicitly each time, so calling again with a
            // different config undoes an earlier choice.
            if (statusBarConfig.isPrivacyFullScreen()) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            // On API 23+, with the light option on, the visibility is reset to VISIBLE. In every
            // other case, including every API below 23, the light-status-bar flag is requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && statusBarConfig.isPrivacyLightStatusBar()) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            // A color of -1 means "transparent bar". Any other value is used as an ARGB color for
            // both the status and navigation bars.
            if (-1 == statusBarConfig.getPrivacyStatusBarColor()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    //5.0及以上 由应用绘制状态栏背景
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    //布局延伸到状态栏下方
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    // These calls replace the visibility set at the top of the method, so on API
                    // 21+ the full-screen layout flag and the light-status-bar choice made here
                    // are what remain.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (statusBarConfig.isPrivacyLightStatusBar()) {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        } else {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//状态栏字体深色
                        }
                    }
                    // Without this flag the transparent color set next would not be drawn by the
                    // window.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    //设置状态栏背景色透明
                    window.setStatusBarColor(Color.TRANSPARENT);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    //5.0以下 使用半透明状态栏
                    window.addFlags(67108864);
                }
            } else {
                // Below API 21 a custom color has no effect, because the else path only acts from
                // API 21 up.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // 使用配置的颜色作为状态栏与导航栏背景色
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    // After this group of calls the navigation flag stays translucent, while the
                    // status flag is added and then cleared, so only the status bar shows the
                    // plain configured color.
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    // The same config value colors both bars. For example, 0xFF000000 gives a
                    // black status bar and a black navigation bar.
                    window.setStatusBarColor(statusBarConfig.getPrivacyStatusBarColor());
                    window.setNavigationBarColor(statusBarConfig.getPrivacyStatusBarColor());
                }
            }
            // This block runs after the color branch, so a transparent navigation bar overrides
            // any navigation color set above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //可以单独对导航栏操作
                if (statusBarConfig.isPrivacyNavBarTransparent()) {
                    // 导航栏完全透明
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setNavigationBarColor(Color.TRANSPARENT);
                    //布局延伸到导航栏下方
                    int newUi = window.getDecorView().getSystemUiVisibility();
                    // The current visibility is read and OR-ed instead of replaced, so the
                    // full-screen and light-status-bar flags set above survive.
                    newUi |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                    window.getDecorView().setSystemUiVisibility(newUi);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.warn("ExceptionFenroNiaTask", "initPrivacySystemBarTint Exception_e=", e);
            // On any failure the window falls back to the plain transparent status bar, whatever
            // settings were partly applied before.
            setTransparentStatusBar(window);
        }
    }

    /**
     * 将 View 设为包裹内容，并按偏移量在 RelativeLayout 中定位。<br>
     * offsetX 为 -1 时水平居中，否则左对齐并左偏移；offsetBottom 为 -1 时顶部对齐并按 offsetY 偏移，否则底部对齐并按 offsetBottom 偏移。<br>
     * @param context      上下文
     * @param view         需要调整的 View 对象
     * @param offsetX      左边距（单位dp，-1表示水平居中）
     * @param offsetY      上边距（单位dp）
     * @param offsetBottom 下边距（单位dp，-1表示顶部对齐）
     */
    public static void alignViewWithMargins(Context context, View view, int offsetX, int offsetY, int offsetBottom) {
        // Unlike the try-guarded helpers, this method lets exceptions reach the caller, for
        // example a NullPointerException when the view has no params yet.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The view's current params are changed in place to WRAP_CONTENT in both directions before
        // they are copied.
        layoutParams.width = -2;
        layoutParams.height = -2;
        // getLayoutParams returns the object that was just changed, so the copy carries the
        // wrap-content size.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(view.getLayoutParams());

        // offsetY has no -1 sentinel here. Its converted value is used as the top margin whenever
        // offsetBottom is -1.
        int offsetYPx = UiUtils.dpToPx(context, offsetY);
        int offsetXPx = UiUtils.dpToPx(context, offsetX);
        int offsetBottomPx = UiUtils.dpToPx(context, offsetBottom);
        // offsetX chooses between centring and left alignment, and offsetBottom chooses between
        // top and bottom anchoring. For example, offsetX = -1 and offsetBottom = 20 gives a 20dp
        // bottom margin with the view centred horizontally, and offsetY is ignored.
        if (offsetX == -1 && offsetBottom == -1) {
            //水平居中，距顶部偏移
            marginLayoutParams.setMargins(0, offsetYPx, 0, 0);
        } else if (offsetX == -1 && offsetBottom != -1) {
            marginLayoutParams.setMargins(0, 0, 0, offsetBottomPx);
        } else if (offsetX != -1 && offsetBottom == -1) {
            marginLayoutParams.setMargins(offsetXPx, offsetYPx, 0, 0);
        } else if (offsetX != -1 && offsetBottom != -1) {
            marginLayoutParams.setMargins(offsetXPx, 0, 0, offsetBottomPx);
        }
        // New params are built so that no rules from the view's old params carry over.
        RelativeLayout.LayoutParams view_relative = new RelativeLayout.LayoutParams(marginLayoutParams);
        // The rules mirror the margin branches above, so each margin is measured from the parent
        // edge the view is anchored to. Together the four conditions cover every combination.
        if (offsetX == -1 && offsetBottom == -1) {
            view_relative.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            view_relative.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (offsetX == -1 && offsetBottom != -1) {
            view_relative.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            view_relative.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (offsetX != -1 && offsetBottom == -1) {
            view_relative.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            view_relative.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (offsetX != -1 && offsetBottom != -1) {
            view_relative.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            view_relative.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        // Not wrapped in try, so a parent that is not a RelativeLayout leaves the rules unused
        // rather than causing an error here.
        view.setLayoutParams(view_relative);
    }




    /**
     * 设置背景视频播放并循环。<br>
     * 先取视频中的一帧作为控件背景，视频开始渲染后将背景设为透明。<br>
     * @param videoView  视频播放控件
     * @param context    上下文
     * @param videoPath  视频的 URL 或本地路径
     */
    public static void startBgVideo(a videoView, Context context, String videoPath) {
        // The bitmap is declared outside the try so that the finally block can reach it.
        Bitmap bitmap = null;
        try {
            // The same Uri feeds both the player and, for local sources, the frame retriever.
            Uri uri = Uri.parse(videoPath);
            videoView.setVideoURI(uri);
            videoView.setVisibility(View.VISIBLE);
            // 创建一个MediaMetadataRetriever对象，用来获取视频中的帧数据
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            try {
                //网络地址与本地地址使用不同的数据源设置方式
                if (videoPath.startsWith("http://") || videoPath.startsWith("https://")) {
                    // The remote overload takes request headers, so an empty map is passed to send
                    // none.
                    media.setDataSource(videoPath, new HashMap<String, String>());
                } else {
                    // A local source is resolved through the Context, which lets content Uris be
                    // opened as well as file paths.
                    media.setDataSource(context, uri);
                }
                // 获取视频中的一帧
                bitmap = media.getFrameAtTime();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // The retriever is released in finally whether or not a frame was read, and a
                    // failing release is only printed.
                    media.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 用获取到的帧作为播放前的背景
            videoView.setBackground(new BitmapDrawable(context.getResources(), bitmap));
            // 开始播放视频
            videoView.start();
            // 当视频结束时调用该回调，实现循环播放
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Restarting on completion is what makes the video loop, since the player is
                    // not set to loop.
                    videoView.start();
                    // This replaces, on this player, the listener installed in onPrepared, so
                    // after the first loop rendering-start events no longer clear the background.
                    mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                        @Override
                        public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
                            return false;
                        }
                    });
                }
            });
            // 视频准备完成后监听首帧渲染
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // The info listener is attached once the player is prepared, so it receives
                    // the rendering-start event for the first playback.
                    mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                        @Override
                        public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                            // 视频开始渲染后去掉占位背景
                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                videoView.setBackgroundColor(Color.TRANSPARENT);
                            }
                            // True is returned for every info event, not only the rendering-start
                            // one.
                            return true;
                        }
                    });
                }
            });
            // 播放错误时不弹出系统错误提示
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    // Returning true marks the error as handled under the OnErrorListener
                    // contract. As a result the completion listener is not invoked for the error,
                    // so it does not restart playback.
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bitmap != null) {
                try {
                    bitmap.isRecycled();
                } catch (Exception e) {
                    Logger.warn("ExceptionFenroNiaTask", "startBgVideo Exception_e=", e);
                    e.printStackTrace();
                }
            }
        }
    }



    /**
     * 将 View 设为撑满宽度，并按偏移量在 RelativeLayout 中定位。<br>
     * 定位方式同 {@link #alignViewWithMargins}；width 为 -1 时左右各留 47dp 边距，否则按 width 设置宽度。<br>
     * @param context      上下文
     * @param view         需要调整的 View 对象
     * @param offsetX      左边距（单位dp，-1表示水平居中）
     * @param offsetY      上边距（单位dp）
     * @param offsetBottom 下边距（单位dp，-1表示顶部对齐）
     * @param width        宽度（单位dp，-1表示左右留边距撑满）
     * @param height       高度（单位dp，-1表示包裹内容）
     */
    public static void layoutViewFullWidth(Context context, View view, int offsetX, int offsetY, int offsetBottom, int width, int height) {
        // Exceptions propagate to the caller, as in alignViewWithMargins.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The width starts as MATCH_PARENT, so with width = -1 the view spans the parent minus its
        // side margins.
        layoutParams.width = -1;
        layoutParams.height = -2;
        // The copy takes the MATCH_PARENT width and WRAP_CONTENT height set just above.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);

        int offsetYPx = UiUtils.dpToPx(context, offsetY);
        int offsetXPx = UiUtils.dpToPx(context, offsetX);
        int offsetBottomPx = UiUtils.dpToPx(context, offsetBottom);
        // The offset cases are the same as in alignViewWithMargins. Later steps may overwrite the
        // left margin chosen here.
        if (offsetX == -1 && offsetBottom == -1) {
            //水平居中，距顶部偏移
            marginLayoutParams.setMargins(0, offsetYPx, 0, 0);
        } else if (offsetX == -1 && offsetBottom != -1) {
            marginLayoutParams.setMargins(0, 0, 0, offsetBottomPx);
        } else if (offsetX != -1 && offsetBottom == -1) {
            marginLayoutParams.setMargins(offsetXPx, offsetYPx, 0, 0);
        } else if (offsetX != -1 && offsetBottom != -1) {
            marginLayoutParams.setMargins(offsetXPx, 0, 0, offsetBottomPx);
        }
        RelativeLayout.LayoutParams view_relative = new RelativeLayout.LayoutParams(marginLayoutParams);
        // A height of -1 keeps WRAP_CONTENT. Any other value is converted from dp.
        if (height != -1) {
            view_relative.height = UiUtils.dpToPx(context, height);
        }
        // With width = -1 both side margins become 47dp. This replaces a left margin from offsetX,
        // so offsetX = 10 gives a 47dp inset, not 10dp.
        if (width == -1) {
            // The 47dp inset is given as a float to dpToPx, unlike the int offsets above.
            view_relative.leftMargin = UiUtils.dpToPx(context, 47.0F);
            view_relative.rightMargin = UiUtils.dpToPx(context, 47.0F);
        } else {
            view_relative.width = UiUtils.dpToPx(context, width);
        }
        // The alignment rules do not depend on width or height, only on the same two sentinels
        // that chose the margins.
        if (offsetX == -1 && offsetBottom == -1) {
            view_relative.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            view_relative.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (offsetX == -1 && offsetBottom != -1) {
            view_relative.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            view_relative.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (offsetX != -1 && offsetBottom == -1) {
            view_relative.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            view_relative.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (offsetX != -1 && offsetBottom != -1) {
            view_relative.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            view_relative.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        view.setLayoutParams(view_relative);
    }


    /**
     * 设置沉浸式模式，隐藏状态栏和导航栏，使界面铺满整个屏幕。<br>
     * @param activity Activity 对象
     */
    public static void setImmersiveMode(Activity activity) {
        try {
            // The API 19+ set adds IMMERSIVE_STICKY, so bars hidden by a swipe hide again by
            // themselves. Older APIs get LOW_PROFILE instead.
            int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    ? View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    : View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE;
            // The flags replace any earlier system UI visibility on the decor view rather than
            // being OR-ed with it.
            activity.getWindow().getDecorView().setSystemUiVisibility(flag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 设置 View 控件的宽高，单位为 dp，内部自动转换为像素。<br>
     * @param context    上下文
     * @param view       控件对象
     * @param width_dp   宽度（dp）
     * @param height_dp  高度（dp）
     */
    public static void setLayoutSize(Context context, View view, int width_dp, int height_dp) {
        // Same as setViewSize but without a try block, so a missing params object throws to the
        // caller.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int width = UiUtils.dpToPx(context, width_dp);
        int height = UiUtils.dpToPx(context, height_dp);
        layoutParams.width = width;
        layoutParams.height = height;
        // Setting the same changed object again is what triggers a new layout pass with the new
        // size.
        view.setLayoutParams(layoutParams);
    }


    /**
     * 将 View 设为包裹内容并在 RelativeLayout 中定位，同时设置配套 ImageView 的尺寸。<br>
     * offsetY 为 -1 时垂直居中，否则顶部对齐并上偏移；offsetRight 为 -1 时左对齐并按 offsetX 偏移，否则右对齐并按 offsetRight 偏移。<br>
     * @param context      上下文
     * @param view         需要调整的 View 对象
     * @param offsetX      左边距（单位dp）
     * @param offsetY      上边距（单位dp，-1表示垂直居中）
     * @param offsetRight  右边距（单位dp，-1表示左对齐）
     * @param imageWidth   图片宽度（单位dp，-1表示包裹内容）
     * @param imageHeight  图片高度（单位dp，-1表示包裹内容）
     * @param view2        需要设置尺寸的 ImageView
     */
    public static void layoutViewWithImage(Context context, View view, int offsetX, int offsetY, int offsetRight, int imageWidth, int imageHeight, ImageView view2) {
        // The view is reset to WRAP_CONTENT in place before its params are copied, as in
        // alignViewWithMargins.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = -2;
        layoutParams.height = -2;
        // In this method offsetY chooses between vertical centring and top anchoring, and
        // offsetRight chooses between left and right anchoring. offsetX has no sentinel.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);

        int offsetYPx = UiUtils.dpToPx(context, offsetY);
        int offsetXPx = UiUtils.dpToPx(context, offsetX);
        // For example, offsetY = 12 and offsetRight = 8 give a 12dp top margin and an 8dp right
        // margin, and offsetX is ignored.
        int offsetRightPx = UiUtils.dpToPx(context, offsetRight);
        if (offsetY == -1 && offsetRight == -1) {
            //左对齐，垂直居中
            marginLayoutParams.setMargins(offsetXPx, 0, 0, 0);
        } else if (offsetY == -1 && offsetRight != -1) {
            //右对齐，垂直居中
            marginLayoutParams.setMargins(0, 0, offsetRightPx, 0);
        } else if (offsetY != -1 && offsetRight == -1) {
            //左上对齐
            marginLayoutParams.setMargins(offsetXPx, offsetYPx, 0, 0);
        } else if (offsetY != -1 && offsetRight != -1) {
            //右上对齐
            marginLayoutParams.setMargins(0, offsetYPx, offsetRightPx, 0);
        }
        // The RelativeLayout params are built now but are only set on the view after the image has
        // been sized.
        RelativeLayout.LayoutParams view_relative = new RelativeLayout.LayoutParams(marginLayoutParams);
        // The image view's own params are changed in place, so it must already have params or a
        // NullPointerException reaches the caller.
        ViewGroup.LayoutParams layoutParams2 = view2.getLayoutParams();

        //设置 imageView 尺寸
        if (imageHeight == -1) {
            // -1 becomes WRAP_CONTENT (-2) rather than MATCH_PARENT, so the image keeps its
            // natural height.
            layoutParams2.height = -2;
        } else {
            layoutParams2.height = UiUtils.dpToPx(context, imageHeight);
        }
        // The width follows the same rule as the height: -1 gives WRAP_CONTENT, any other value is
        // converted from dp.
        if (imageWidth == -1) {
            layoutParams2.width = -2;
        } else {
            layoutParams2.width = UiUtils.dpToPx(context, imageWidth);
        }
        // The image view is resized on its own params, independent of the view's rules below.
        view2.setLayoutParams(layoutParams2);

        //设置 View 在相对布局中的对齐规则
        if (offsetY == -1 && offsetRight == -1) {
            // The rule pairs line up with the margin branches, so each margin points away from the
            // parent edge the view is anchored to.
            view_relative.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            view_relative.addRule(RelativeLayout.CENTER_VERTICAL);
        } else if (offsetRight != -1 && offsetY == -1) {
            view_relative.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            view_relative.addRule(RelativeLayout.CENTER_VERTICAL);
        } else if (offsetRight == -1 && offsetY != -1) {
            view_relative.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            view_relative.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (offsetRight != -1 && offsetY != -1) {
            view_relative.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            view_relative.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        view.setLayoutParams(view_relative);
    }





    /**
     * 将 View 设为包裹内容，并按偏移量在 RelativeLayout 中定位。<br>
     * 定位方式同 {@link #alignViewWithMargins}；width、height 不为 -1 时按 dp 设置宽高。<br>
     * @param context      上下文
     * @param view         需要调整的 View 对象
     * @param offsetX      左边距（单位dp，-1表示水平居中）
     * @param offsetY      上边距（单位dp）
     * @param offsetBottom 下边距（单位dp，-1表示顶部对齐）
     * @param width        宽度（单位dp，-1表示包裹内容）
     * @param height       高度（单位dp，-1表示包裹内容）
     */
    public static void layoutViewCentered(Context context, View view, int offsetX, int offsetY, int offsetBottom, int width, int height) {
        // WRAP_CONTENT is the default size; width and height below replace it only when they are
        // not -1.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = -2;
        layoutParams.height = -2;
        // The copy carries the wrap-content size into the margin params.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);

        int offsetYPx = UiUtils.dpToPx(context, offsetY);
        int offsetXPx = UiUtils.dpToPx(context, offsetX);
        int offsetBottomPx = UiUtils.dpToPx(context, offsetBottom);
        // Positioning follows alignViewWithMargins exactly; only the optional fixed size differs.
        if (offsetX == -1 && offsetBottom == -1) {
            //水平居中，距顶部偏移
            marginLayoutParams.setMargins(0, offsetYPx, 0, 0);
        } else if (offsetX == -1 && offsetBottom != -1) {
            marginLayoutParams.setMargins(0, 0, 0, offsetBottomPx);
        } else if (offsetX != -1 && offsetBottom == -1) {
            marginLayoutParams.setMargins(offsetXPx, offsetYPx, 0, 0);
        } else if (offsetX != -1 && offsetBottom != -1) {
            marginLayoutParams.setMargins(offsetXPx, 0, 0, offsetBottomPx);
        }
        RelativeLayout.LayoutParams view_relative = new RelativeLayout.LayoutParams(marginLayoutParams);
        // For example, height = 48 sets dpToPx(48) pixels while width = -1 keeps WRAP_CONTENT, so
        // the view is as wide as its content.
        if (height != -1) {
            view_relative.height = UiUtils.dpToPx(context, height);
        }
        if (width != -1) {
            view_relative.width = UiUtils.dpToPx(context, width);
        }
        // Unlike layoutViewFullWidth, no 47dp inset is added, so the margins from the offset
        // branch are kept.
        if (offsetX == -1 && offsetBottom == -1) {
            view_relative.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            view_relative.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (offsetX == -1 && offsetBottom != -1) {
            view_relative.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            view_relative.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (offsetX != -1 && offsetBottom == -1) {
            view_relative.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            view_relative.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (offsetX != -1 && offsetBottom != -1) {
            view_relative.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            view_relative.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        view.setLayoutParams(view_relative);
    }




    /**
     * 设置当前窗口的尺寸和位置。<br>
     * 宽高单位为 dp；alignBottom 为 true 时窗口贴底显示，否则使用 y 作为纵向偏移。<br>
     * @param activity    Activity 对象
     * @param width       窗口宽度（dp）
     * @param height      窗口高度（dp）
     * @param x           横向偏移（px）
     * @param y           纵向偏移（px）
     * @param alignBottom 是否贴底显示
     */
    public static void setDialogWindowPosition(Activity activity, int width, int height, int x, int y, boolean alignBottom) {
        // The window's current attributes object is changed and then written back, so fields not
        // set here keep their values.
        Window window = activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width and height are converted from dp through the application context. x and y are used
        // as raw pixels.
        layoutParams.width = UiUtils.dpToPx(activity.getApplicationContext(), width);
        layoutParams.height = UiUtils.dpToPx(activity.getApplicationContext(), height);
        // x is always applied, even when the window is anchored to the bottom.
        layoutParams.x = x;
        // When alignBottom is true, gravity is replaced by BOTTOM and y is not written, so any y
        // already in the attributes stays in effect.
        if (alignBottom) {
            layoutParams.gravity = Gravity.BOTTOM;
        } else {
            // In this branch gravity is left unchanged, so y is measured from the edge that the
            // existing gravity selects.
            layoutParams.y = y;
        }
        // The window only picks up the changed attributes once they are set again here.
        window.setAttributes(layoutParams);
    }


    /**
     * 设置授权页的沉浸式状态栏，根据 {@link StatusBarConfig} 中的配置进行设置。<br>
     * 状态栏颜色为 -1 时使用透明状态栏，否则用该颜色作为状态栏和导航栏背景色。<br>
     * 出现异常时退回 {@link #setTransparentStatusBar(Window)}。<br>
     * @param window 当前Activity的窗口
     * @param config 状态栏样式配置对象
     */
    public static void applyStatusBarTint(Window window, StatusBarConfig config) {
        // The steps match applyPrivacyStatusBarTint exactly but read the general page's config
        // getters, so a change to one usually needs the same change in the other.
        try {
            //初始化全屏和状态栏字体颜色
            if (config.isFullScreen()) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            // On API 23+, with the light option on, the visibility is reset to VISIBLE. On lower
            // APIs, or with the option off, the light-status-bar flag is requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && config.isLightStatusBar()) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            // -1 selects a transparent status bar. Any other value is used as a color for both the
            // status and navigation bars.
            if (-1 == config.getStatusBarColor()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    //5.0及以上 由应用绘制状态栏背景
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    //布局延伸到状态栏下方
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    // These calls overwrite the visibility set at the top, so on API 21+ only the
                    // full-screen layout flag and this light choice remain.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (config.isLightStatusBar()) {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        } else {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//状态栏字体深色
                        }
                    }
                    // This flag must be present before setStatusBarColor below, or the transparent
                    // color is not drawn.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    //设置状态栏背景色透明
                    window.setStatusBarColor(Color.TRANSPARENT);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    //5.0以下 使用半透明状态栏
                    window.addFlags(67108864);
                }
            } else {
                // A configured color is only applied from API 21. Older devices keep the system
                // bar appearance.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // 使用配置的颜色作为状态栏与导航栏背景色
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    // Adding and then clearing the translucent status flag leaves it off, while
                    // the translucent navigation flag added above stays set.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(config.getStatusBarColor());
                    window.setNavigationBarColor(config.getStatusBarColor());
                }
            }
            // Navigation-bar transparency is applied last, so it overrides the navigation color
            // set in the color branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //可以单独对导航栏操作
                if (config.isNavBarTransparent()) {
                    // 导航栏完全透明
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setNavigationBarColor(Color.TRANSPARENT);
                    //布局延伸到导航栏下方
                    int newUi = window.getDecorView().getSystemUiVisibility();
                    // The bit is OR-ed into the current flags so the status-bar flags set earlier
                    // are kept.
                    newUi |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                    window.getDecorView().setSystemUiVisibility(newUi);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.warn("ExceptionFenroNiaTask", "initSystemBarTint config Exception_e=", e);
            // Any failure falls back to the default transparent status bar so the page still gets
            // a consistent bar.
            setTransparentStatusBar(window);
        }
    }

}
