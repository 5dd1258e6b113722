package cn.jaldenex.widget.toolbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 标题栏左侧的返回入口：图标在左，标题在右
 */
public class ActionBarLeftView extends AppCompatTextView {

    public ActionBarLeftView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
