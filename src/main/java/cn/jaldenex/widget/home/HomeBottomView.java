package cn.jaldenex.widget.home;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 个人中心底部的图片。 Its layout and binding use it only as an AppCompatImageView.
 */
public class HomeBottomView extends AppCompatImageView {

    public HomeBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
