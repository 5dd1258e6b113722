/*
 * Pages through game-helper items in a ViewPager, one full-page ImageView per item. Each page
 * shows the item's icon and opens that item when tapped. The ViewPager asks instantiateItem for
 * pages near the current one and destroyItem for pages it drops, and getCount bounds which
 * positions it asks for.
 */
package app.ui.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.image.ImageLoader;
import app.navigation.IntentNavigator;

import cn.jaldenex.bean.game.speed.GameHelperItemBean;

import java.util.ArrayList;
import java.util.List;

public class GameHelperPagerAdapter extends PagerAdapter {

    public List<GameHelperItemBean> items = new ArrayList<>();

    /**
     * The caller's list replaces the empty one made at the field, and it is kept by reference, not
     * copied, so the caller's later changes to it are what getCount and the pages read.
     */
    public GameHelperPagerAdapter(List<GameHelperItemBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the page's key, so a plain identity
        // check is enough to match a view to its page.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the view that was added, so casting it back lets the exact page view be
        // detached.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView v = new ImageView(container.getContext());
        GameHelperItemBean bean = items.get(position);
        // A placeholder argument of 0 is passed along with the icon; how it is treated is up to
        // ImageLoader.
        ImageLoader.loadCenterCropWithPlaceholder(v, bean.icon, 0);
        container.addView(v);
        v.setOnClickListener(view -> {
            // The item is looked up again by the captured position when tapped, not taken from the
            // bean read at creation.
            GameHelperItemBean itemBean = items.get(position);
            IntentNavigator.openHelperItem(container.getContext(), itemBean);
        });
        return v;
    }
}
