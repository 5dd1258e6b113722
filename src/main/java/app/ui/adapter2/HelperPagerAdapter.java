/*
 * Pages through GameHelperItemBean items as image banners: each page is an ImageView created on
 * demand, loaded with the item's rounded icon and added to the container. Clicking a page opens
 * its item and records a tracking event with the item's title.
 */
package app.ui.adapter2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.image.ImageLoader;
import app.navigation.IntentNavigator;
import app.tracking.events.SpeedListEvents;

import cn.jaldenex.bean.game.speed.GameHelperItemBean;

import java.util.ArrayList;
import java.util.List;

public class HelperPagerAdapter extends PagerAdapter {
    /**
     * The constructor replaces this default with the list it is given and keeps that same
     * reference, so later changes to the list need notifyDataSetChanged before the pager shows
     * them.
     */
    public List<GameHelperItemBean> helpers = new ArrayList<>();

    public HelperPagerAdapter(List<GameHelperItemBean> helpers) {
        this.helpers = helpers;
    }

    @Override
    public int getCount() {
        return helpers.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        ImageLoader.loadRoundedWithDefault(view, helpers.get(position).icon, 8);
        container.addView(view);
        view.setOnClickListener(v -> {
            GameHelperItemBean bean = helpers.get(position);
            IntentNavigator.openHelperItem(container.getContext(), bean);
            SpeedListEvents.trackBanner(bean.title);
        });
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
