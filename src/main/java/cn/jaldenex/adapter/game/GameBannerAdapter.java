/*
 * Feeds a pager with one ImageView per GameHelperItemBean: instantiateItem builds the view, loads
 * the item's icon, adds it to the container and returns the view itself as the page key, which
 * isViewFromObject matches by identity and destroyItem removes. Clicking a page opens its item
 * through ActionRouter and records its title with EventTracker.
 */
package cn.jaldenex.adapter.game;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.jaldenex.bean.game.speed.GameHelperItemBean;

import java.util.ArrayList;
import java.util.List;

import app.common.util.stat.EventTracker;
import app.common.util.ImageLoader;
import app.common.util.action.ActionRouter;

public class GameBannerAdapter extends PagerAdapter {

    public List<GameHelperItemBean> bannerItems = new ArrayList<>();

    /**
     * Replaces the empty list from the field initializer with the caller's list, kept by
     * reference, so getCount follows that list's size.
     */
    public GameBannerAdapter(List<GameHelperItemBean> bannerItems) {
        this.bannerItems = bannerItems;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return bannerItems.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ImageView imageView = new ImageView(container.getContext());
        ImageLoader.loadImage(imageView, bannerItems.get(position).icon, 8);
        container.addView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the item up again at click time by the captured position, so it reflects
                // the list's content then, not when the page was built.
                GameHelperItemBean gameHelperItemBean = bannerItems.get(position);
                ActionRouter.open(container.getContext(), gameHelperItemBean);
                EventTracker.trackBannerClick(gameHelperItemBean.title);
            }
        });
        return imageView;
    }

}
