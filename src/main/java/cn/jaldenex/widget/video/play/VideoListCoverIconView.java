/*
 * An image view that keeps a corner radius and a cover address in public fields set through plain
 * setters. The class adds no drawing or loading of its own.
 */
package cn.jaldenex.widget.video.play;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 封面视图
 */
public class VideoListCoverIconView extends AppCompatImageView {

    public VideoListCoverIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stored exactly as given; no unit conversion is applied here.
     */
    public int cornerRadius;

    /**
     * 设置圆角的大小
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public String coverUrl;

    /**
     * 设置封面地址
     */
    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
