/*
 * Shows a video category page with a collapsing header whose background is drawn by a custom panel
 * drawable. When the list refreshes, the header is bound to the category info and the category
 * icon is loaded into that drawable. Listeners keep the drawable in step with the header: the
 * header's height sets the drawable's gap and the app bar's scroll offset sets its top. Every
 * change to the drawable is followed by invalidating the background view so it redraws.
 */
package app.video.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.ui.progress.PanelDrawable;
import app.video.VideoCategoryPage;
import app.image.ImageLoader;

import cn.jaldenex.R;
import cn.jaldenex.widget.custom.CustomAppBarLayout;
import cn.jaldenex.widget.video.item.VideoGameListHeaderLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class GameVideoListFragment extends UserVideoFragment<VideoCategoryPage> {

    @FindView(value = R.id.qp)
    public VideoGameListHeaderLayout headerLayout;
    @FindView(value = R.id.Ap)
    public View backgroundView;
    @FindView(value = R.id.op)
    public CustomAppBarLayout appBarLayout;

    public PanelDrawable backgroundDrawable;

    @Override
    public VideoCategoryPage createPresenter() {
        return new VideoCategoryPage();
    }

    @ViewClick(2131297671)
    public void onBackClick() {
        onBackClicked();
    }

    @Override
    public int getLayoutId() {
        return R.layout.M6;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        // The drawable is created here, once the views exist, and the later listeners all draw
        // into this one instance.
        backgroundDrawable = new PanelDrawable();
        backgroundView.setBackgroundDrawable(backgroundDrawable);
        // 需要把背景设置为null
        recyclerView.setBackgroundResource(0);
        emptyIconView.setBackgroundResource(0);
        emptyTextView.setBackgroundResource(0);
    }

    @Override
    public boolean hasMore() {
        // Returns false, so the page never asks for more videos after the first load.
        return false;
    }

    @Override
    public void onVideoListRefresh() {
        headerLayout.bindData(presenter.getCategoryInfo());
        // The drawable's gap follows the header's measured height, so the panel starts below the
        // header even if the header resizes after binding.
        headerLayout.setSizeListener(new VideoGameListHeaderLayout.OnSizeChangeListener() {
            @Override
            public void onSizeChange(int width, int height) {
                backgroundDrawable.setGap(height);
            }
        });
        // The placeholder shown while loading and the error drawable both go through onLoadFailed,
        // so the icon slot always holds whatever Glide is currently showing.
        ImageLoader.loadWithEffect(activity,
                presenter.getCategoryInfo().getIcon(),
                R.color.j0, 1.0F, 100,
                new SimpleTarget<Drawable>() {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        backgroundDrawable.setIcon(errorDrawable);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        onLoadFailed(placeholder);
                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // The background view is invalidated after the loaded icon is set so the
                        // new image is drawn.
                        backgroundDrawable.setIcon(resource);
                        backgroundView.invalidate();
                    }
                });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The same offset moves both the header and the drawable's top, which keeps the
                // panel lined up with the collapsing header.
                headerLayout.applyScrollOffset(verticalOffset);
                backgroundDrawable.setTop(verticalOffset);
                backgroundView.invalidate();
            }
        });
    }

    @Override
    public String getPageName() {
        return "GameVideoListFragment";
    }
}
