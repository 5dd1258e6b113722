/*
 * Its constructor binds PictureViewFragment's viewPager from the content view by id Sv; the
 * listener and default steps are empty.
 */
package app.setting.ui;

import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.widget.pager.PictureViewPager;

/**
 * 图片查看初始化
 */
public class PictureViewInitializer {

    public PictureViewInitializer(PictureViewFragment target, View contentView) {
        bindViews(target, contentView);
        setupListeners(target, contentView);
        setupDefaults(target, contentView);
    }

    private void bindViews(PictureViewFragment target, View contentView) {
        // Same view and field that @FindView fills on the fragment.
        target.viewPager = (PictureViewPager) contentView.findViewById(R.id.Sv);
    }

    private void setupListeners(PictureViewFragment target, View contentView) {
    }

    private void setupDefaults(PictureViewFragment target, View contentView) {
    }
}
