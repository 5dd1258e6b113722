/*
 * The list variant of VideoContentLayout. It computes the disallow-intercept flag from the hosting
 * Activity's requested orientation instead of the stored field: any requested orientation other
 * than portrait, including unspecified, asks the parent not to intercept.
 */
package cn.jaldenex.widget.video.play;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;

import app.util.ViewUtils;

/**
 * 视频列表内布局
 */
public class VideoListContentLayout extends VideoContentLayout {

    public VideoListContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The context is resolved once, when the view is created, and reused on every touch event.
     */
    public Context activityContext = ViewUtils.getContext(getContext());
    public boolean autoEnabled = true;

    @Override
    public boolean getDisallowIntercept() {
        // Outside an Activity this returns false, so the parent may intercept.
        Context activityContext = this.activityContext;
        // 请求的方向不是竖屏时禁止父布局拦截
        return activityContext instanceof Activity && ActivityInfo.SCREEN_ORIENTATION_PORTRAIT != ((Activity) activityContext).getRequestedOrientation();
    }
}
