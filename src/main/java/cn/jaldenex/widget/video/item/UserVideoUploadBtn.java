/*
 * Upload-video button that stores a video category and opens the upload page with it whenever it
 * is clicked.
 */
package cn.jaldenex.widget.video.item;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.navigation.VideoNavigator;

import cn.jaldenex.bean.video.VideoCategoryInfoBean;

import com.garnorio.views.text.compound.CompoundBgTextView;

/**
 * 上传视频按钮
 */
public class UserVideoUploadBtn extends CompoundBgTextView {

    public boolean checked;
    public Drawable defaultDrawable;
    /**
     * 游戏分类
     */
    public VideoCategoryInfoBean category;

    public UserVideoUploadBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCategory(VideoCategoryInfoBean category) {
        this.category = category;
    }

    public void openUploadPage() {
        // The category is whatever setCategory last stored, and it may be null if it was never
        // set.
        VideoNavigator.playLocalVideo(getContext(), null, category, -1);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        OnClickListener listener = l;
        // The wrapper always runs openUploadPage after any supplied listener. Even a null listener
        // therefore leaves the button clickable and opening the upload page.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(view);
                }
                openUploadPage();
            }
        });
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
