package cn.jaldenex.widget.video.play;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 视频中间的大播放按钮。 Its layout and binding use it only as an AppCompatImageView.
 */
public class VideoPlayBigView extends AppCompatImageView {

    public VideoPlayBigView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
