/*
 * Full-screen pager over the presenter's picture list. onCreate configures the adapter, with zoom
 * enabled only when originals are shown. In that same mode it starts an OrientationListener that
 * applies each new orientation to the activity, and onDestroy disables it. onContentViewCreated
 * attaches the adapter, and loadPresenterData then jumps to the start index. Any pause finishes
 * the activity, so the viewer closes as soon as the user leaves it.
 */
package app.setting.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.media.pick.PictureViewPage;
import app.ui.adapter.PictureViewPagerAdapter;
import app.ui.face.ConsumptionCallback;
import app.ui.input.OrientationListener;
import app.ui.page.BaseToolbarFragment;

import cn.jaldenex.R;
import cn.jaldenex.widget.pager.PictureViewPager;

import ken.android.view.FindView;

/**
 * 图片查看
 */
public class PictureViewFragment extends BaseToolbarFragment<PictureViewPage> implements ConsumptionCallback {
    @FindView(R.id.Sv)
    public PictureViewPager viewPager = null;
    public PictureViewPagerAdapter adapter = new PictureViewPagerAdapter();
    public OrientationListener orientationListener = null;

    @Override
    public String getPageName() {
        return "PictureViewFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.f9;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is configured before any view exists; onContentViewCreated attaches it to
        // the pager later.
        adapter.setActivity(activity);
        adapter.setPictures(presenter.getPictureList());
        adapter.setZoomable(presenter.isShowOriginal());
        if (presenter.isShowOriginal()) {
            orientationListener = new OrientationListener(activity);
            orientationListener.setListener(new OrientationListener.Callback2() {
                @Override
                public void onOrientation(int newOrientation) {
                    // Failures from setting the orientation are printed and ignored, so rotation
                    // errors do not crash the viewer.
                    try {
                        activity.setRequestedOrientation(newOrientation);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            orientationListener.enable();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Finishing here means the viewer never resumes after being left.
        activity.finish();
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        // 设置背景颜色
        viewPager.setBackgroundResource(R.color.n0);
        // 设置适配器
        viewPager.setAdapter(adapter);
        // 设置缓存页数
        viewPager.setOffscreenPageLimit(adapter.getCount());
    }

    @Override
    public void loadPresenterData() {
        super.loadPresenterData();
        // 跳转到指定页面
        viewPager.setCurrentItem(presenter.getStartIndex());
    }

    @Override
    public void onResult(int pressedType) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }
}
