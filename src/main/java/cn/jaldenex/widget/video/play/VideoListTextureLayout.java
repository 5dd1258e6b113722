/*
 * A FrameLayout that sizes itself to a video's aspect ratio, receiving the video dimensions and a
 * fit-screen flag through VideoSizeCallback. setVideoSize records the size and whether the video
 * is wider than tall, and the new values are used on the next measure pass. onMeasure first fits
 * the video inside the offered box. Fit-screen mode then uses the fitted size exactly, a portrait
 * video gets the fitted width with the parent's height spec, and a landscape video keeps the
 * parent's specs.
 */
package cn.jaldenex.widget.video.play;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.util.DisplayHelper;
import app.util.ViewUtils;

import app.player.model.VideoSizeCallback;

/**
 * 视频播放布局
 */
public class VideoListTextureLayout extends FrameLayout implements VideoSizeCallback {

    public VideoListTextureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // defaultWidth is static, so each new instance overwrites the shared value with 200 dp
        // converted to pixels.
        defaultWidth = DisplayHelper.getInstance().dpToPx(200.0F);
    }

    /**
     * 默认宽
     */
    public static int defaultWidth;

    // 视频宽
    public int videoWidth;
    // 视频高
    public int videoHeight;

    // 是否固定大小
    public boolean fixedSize;
    // 是否宽大于高
    public boolean landscape;
    // 请求的方向是否不是竖屏
    public boolean notPortrait;

    @Override
    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        landscape = width > height;
    }

    @Override
    public void setFitScreen(boolean fitScreen) {
        // 就是全屏
        fixedSize = fitScreen;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // The catch below handles any failure in this block, such as a context that is not an
            // Activity, or a zero video width or height before setVideoSize. Measurement then
            // falls back to the parent's specs.
            notPortrait = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT != ((Activity) ViewUtils.getContext(getContext())).getRequestedOrientation();
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // 按高度换算的宽 = 高 * Vw / Vh
            int videoHeightByWidth = MeasureSpec.getSize(heightMeasureSpec) * videoWidth / videoHeight;
            // 按宽度换算的高 = Vh * 宽 / Vw
            int videoWidthByHeight = videoHeight * width / videoWidth;
            // 换算的宽不超过可用宽度时按它缩放
            if (videoHeightByWidth <= width) {
                // Example with a 1080x600 box and a 720x1280 video: 600*720/1280 = 337, which is
                // at most 1080, so the width becomes 337 and the height 1280*337/720 = 599. With a
                // 1080x1920 box and a 1920x1080 video: 1920*1920/1080 = 3413, which exceeds 1080,
                // so the width stays 1080 and the height is 1080*1080/1920 = 607.
                videoWidthByHeight = videoHeight * videoHeightByWidth / videoWidth;
                width = videoHeightByWidth;
            }
            if (fixedSize) {
                super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(videoWidthByHeight, MeasureSpec.EXACTLY));
            } else if (!landscape) {
                // 保持竖屏的状态
                super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } catch (Exception e) {
            // The parent's specs are used unchanged, as though no video size were known.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
