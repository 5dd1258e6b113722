/*
 * Assigns the splash page's ad container, skip button and content view from its inflated layout,
 * using the same ids as the page's annotated fields. The constructor runs three steps in order,
 * and only the view step does anything.
 */
package app.box.main.launch;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.jaldenex.R;

/**
 * 启动页绑定类 主要用于绑定控件 注册事件 绑定数据
 */
public class InitFragmentBinder {

    public InitFragmentBinder(InitFragment page, View parentView) {
        bindViews(page, parentView);
        bindListeners(page, parentView);
        bindData(page, parentView);
    }

    /**
     * 绑定控件
     */
    private void bindViews(InitFragment page, View parentView) {
        page.adContainer = (ConstraintLayout) parentView.findViewById(R.id.em);
        page.skipButton = (TextView) parentView.findViewById(R.id.jm);
        page.contentView = parentView.findViewById(R.id.fm);
    }

    /**
     * 绑定事件
     */
    private void bindListeners(InitFragment page, View parentView) {
    }

    /**
     * 绑定数据
     */
    private void bindData(InitFragment page, View parentView) {
    }
}
