/*
 * Shows ad banners in a ViewPager that loops endlessly when there are two or more ads. getCount
 * reports a huge count in that case and instantiateItem folds each raw position back onto the list
 * with a modulo, so setItems must supply the list before paging starts. Tapping a banner runs that
 * ad's action.
 */
package cn.jaldenex.adapter.pager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import common.util.view.UiHelper;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.ad.AdItemBean;

import java.util.ArrayList;
import java.util.List;

import lib.core.helper.ImageLoader;

public class GameHomeAdImagePager extends PagerAdapter {

    public List<AdItemBean> items = new ArrayList<>();

    @Override
    public int getCount() {
        // More than one item gives Integer.MAX_VALUE pages so swiping never reaches an end;
        // exactly one gives a single static page, and none gives zero.
        int size = items.size();
        if (size > 1) {
            return Integer.MAX_VALUE;
        } else if (items.isEmpty()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        if (items.size() >= 0) {
            return POSITION_NONE;
        } else {
            return POSITION_UNCHANGED;
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (items.size() <= 0) {
            return null;
        } else {
            int wantPosition;
            if (items.size() == 2) {
                wantPosition = position % 3;
            } else {
                wantPosition = position % items.size();
            }
        }
        ImageView imageView = (ImageView) UiHelper.inflate(container.getContext(), R.layout.t3);
        // The tag keeps the raw pager position, not the list index.
        imageView.setTag(position);
        // This modulo picks the ad: with 3 ads, raw position 7 maps to index 1.
        int wantPosition = position % items.size();
        final AdItemBean adItemBean = items.get(wantPosition);
        container.addView(imageView, new ViewGroup.LayoutParams(2, ViewGroup.LayoutParams.MATCH_PARENT));

        new ImageLoader.ImageLoaderBuilder()
                .context(UiHelper.getContext(container.getContext()))
                .url(adItemBean.getBanner())
                .into(imageView)
                .centerCrop()
                .roundCorners(8.0F)
                .load();

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the ad captured when this page was built, so the tap follows the banner
                // shown on it.
                AdItemBean.checkAdItemAction(UiHelper.getContext(v.getContext()), adItemBean);
            }
        });

        return imageView;
    }

    public void setItems(List<AdItemBean> items) {
        this.items = items;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
