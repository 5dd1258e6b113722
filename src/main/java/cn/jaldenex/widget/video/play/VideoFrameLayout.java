/*
 * A FrameLayout that pins its vertical scroll to 0 while a video plays. onPlay saves the scroll
 * offset, scrolls to the top and locks. While locked, scrollTo discards the requested y. onPause
 * unlocks first and then restores the saved offset.
 */
package cn.jaldenex.widget.video.play;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import video.VideoActionListener;

/**
 * 视频的布局
 */
public class VideoFrameLayout extends FrameLayout implements VideoActionListener {

    public VideoFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public int savedScrollY;

    public boolean scrollLocked;

    @Override
    public void onToggle(boolean visibility) {

    }

    @Override
    public void onPlay() {
        savedScrollY = getScrollY();
        scrollTo(0, 0);
        scrollLocked = true;
    }

    @Override
    public void onPause() {
        // Unlocking must come before scrollTo; otherwise the restored offset would be forced back
        // to 0.
        scrollLocked = false;
        scrollTo(0, savedScrollY);
        savedScrollY = 0;
    }

    @Override
    public void scrollTo(int x, int y) {
        // x is passed through and only y is held at 0 while locked; scrollBy goes through scrollTo
        // and is held as well.
        super.scrollTo(x, scrollLocked ? 0 : y);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
