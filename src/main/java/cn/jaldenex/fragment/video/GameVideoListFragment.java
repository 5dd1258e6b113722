/*
 * Video list for one game, where the header's colour and a blurred image paint a shared background
 * behind the list. initView creates the GameBackgroundDrawable and clears the list's own
 * backgrounds so the drawable shows through. setupHeader then connects the header, the image
 * loader and the app bar to that drawable. Header colour changes, the loaded image and app bar
 * scrolling each update the drawable, and the background view is redrawn.
 */
package cn.jaldenex.fragment.video;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.widget.custom.CustomAppBarLayout;
import cn.jaldenex.widget.video.item.VideoGameListHeaderLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import app.core.drawable.GameBackgroundDrawable;
import app.core.utils.ImageLoader;
import app.core.presenter.video.GameVideoPresenter;

public class GameVideoListFragment extends UserVideoFragment<GameVideoPresenter> {

    @FindView(R.id.Kn)
    public VideoGameListHeaderLayout headerLayout;

    @FindView(R.id.Un)
    public View backgroundView;

    @FindView(R.id.In)
    public CustomAppBarLayout appBarLayout;

    /**
     * Created in initView and used by every callback registered in setupHeader, so setupHeader
     * must run after initView.
     */
    public GameBackgroundDrawable backgroundDrawable;

    @Override
    public GameVideoPresenter providePresenter() {
        return new GameVideoPresenter();
    }

    @ViewClick(R.id.page)
    public void onBackClick() {
        onNavigationClick();
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        backgroundDrawable = new GameBackgroundDrawable();
        backgroundView.setBackgroundDrawable(backgroundDrawable);
        // Resource 0 removes these views' backgrounds so the drawable behind them stays visible.
        recyclerView.setBackgroundResource(0);
        statusIcon.setBackgroundResource(0);
        statusText.setBackgroundResource(0);
    }

    @Override
    public void setupHeader() {
        headerLayout.setGameId(presenter.getGameId());
        headerLayout.setOnHeaderChangeListener(new VideoGameListHeaderLayout.OnHeaderChangeListener() {
            @Override
            public void onHeaderChanged(int gameId, int color) {
                // The header reports a colour per game, and only the colour is used here; the
                // gameId argument is ignored.
                backgroundDrawable.setColor(color);
            }
        });
        // The placeholder, the loaded image and the error image all become the drawable's image.
        // onLoadStarted reuses onLoadFailed for the placeholder, and only the success path calls
        // invalidate.
        ImageLoader.loadBlur(activity, presenter.getBackgroundUrl(), R.color.S, 1.0f, 100, new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                backgroundDrawable.setImage(resource);
                backgroundView.invalidate();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                backgroundDrawable.setImage(errorDrawable);
            }

            @Override
            public void onLoadStarted(Drawable placeholderDrawable) {
                onLoadFailed(placeholderDrawable);
            }
        });
        // Each offset change moves the header and the drawable by the same verticalOffset. The
        // background is then redrawn so the two stay aligned while scrolling.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                headerLayout.setScrollOffset(verticalOffset);
                backgroundDrawable.setOffset(verticalOffset);
                backgroundView.invalidate();
            }
        });
    }

    @Override
    public boolean isAutoPlayEnabled() {
        return false;
    }

    @Override
    public String getFragmentName() {
        return GameVideoListFragment.class.getSimpleName();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.U5;
    }
}
