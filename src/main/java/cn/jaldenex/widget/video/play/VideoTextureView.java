/*
 * A TextureView that measures itself to a video's aspect ratio, receiving the video dimensions and
 * a fit-screen flag through VideoSizeCallback. setVideoSize stores the dimensions and whether the
 * video is wider than tall, and requests a layout so the new size applies right away. onMeasure
 * fits the video inside the offered box. Fit-screen mode then uses the fitted size exactly, a
 * landscape video keeps the parent's specs, and a portrait video gets the fitted width with the
 * parent's height spec.
 */
package cn.jaldenex.widget.video.play;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.TextureView;

import app.util.DisplayHelper;
import app.util.ViewUtils;

import app.player.model.VideoSizeCallback;

/**
 * 视频播放视图
 */
public class VideoTextureView extends TextureView implements VideoSizeCallback {

    public VideoTextureView(Context context, AttributeSet attrs) {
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
        // 是否宽大于高
        landscape = width > height;
        // Requesting a layout makes onMeasure run again with the new video size.
        requestLayout();
    }

    @Override
    public void setFitScreen(boolean fitScreen) {
        // 就是全屏
        fixedSize = fitScreen;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // Any failure here, such as a non-Activity context, or a zero video width or height
            // before setVideoSize, falls through to plain measurement in the catch.
            notPortrait = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT != ((Activity) ViewUtils.getContext(getContext())).getRequestedOrientation();
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // 按高度换算的宽 = 高 * Vw / Vh
            int videoHeightByWidth = MeasureSpec.getSize(heightMeasureSpec) * videoWidth / videoHeight;
            // 按宽度换算的高 = Vh * 宽 / Vw
            int videoWidthByHeight = videoHeight * width / videoWidth;
            // 换算的宽不超过可用宽度时按它缩放
            if (videoHeightByWidth <= width) {
                // Example with a 1080x2000 box and a 720x1280 video: 2000*720/1280 = 1125, which
                // exceeds 1080, so this branch is skipped, the width stays 1080 and the height is
                // 1280*1080/720 = 1920.
                videoWidthByHeight = videoHeight * videoHeightByWidth / videoWidth;
                width = videoHeightByWidth;
            }
            if (fixedSize) {
                super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(videoWidthByHeight, MeasureSpec.EXACTLY));
            } else if (landscape) {
                // 走正常测量
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            } else {
                // 保持竖屏的状态
                super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            }
        } catch (Exception e) {
            // The parent's specs are used unchanged, as though no video size were known.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
