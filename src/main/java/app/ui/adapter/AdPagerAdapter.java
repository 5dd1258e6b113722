/*
 * Feeds an ad banner ViewPager from a list of ad beans, building one rounded image page per ad and
 * looping when there is more than one. getCount reports a near-endless range, and instantiateItem
 * maps each pager position back onto the list with a modulo, so the ads repeat as the user swipes.
 * A click on a page runs that ad's action through AdItemBean.checkAdItemAction.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.image.ImageLoader;
import app.util.ViewUtils;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.ad.AdItemBean;

import java.util.ArrayList;
import java.util.List;

public class AdPagerAdapter extends PagerAdapter {

    public List<AdItemBean> items = new ArrayList<>();

    public AdPagerAdapter() {
    }

    @Override
    public int getCount() {
        // With more than one ad this reports Integer.MAX_VALUE pages, so swiping never reaches an
        // end. One ad gives a single page and an empty list gives none.
        return items.size() > 1 ? Integer.MAX_VALUE : items.isEmpty() ? 0 : 1;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // A list size is never negative, so this always returns POSITION_NONE and every page is
        // rebuilt after notifyDataSetChanged.
        return items.size() >= 0 ? POSITION_NONE : POSITION_UNCHANGED;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (items.size() <= 0)
            return null;
        int loopIndex;
        if (items.size() == 2) {
            loopIndex = position % 3;
        } else {
            loopIndex = position % items.size();
        }

        ImageView adLayout = (ImageView) ViewUtils.inflateView(container.getContext(), R.layout.l4);
        adLayout.setTag(position);

        // Maps the pager position onto the list: with 3 ads, position 7 gives 7 % 3 = 1, the
        // second ad.
        int realPosition = position % items.size();
        final AdItemBean adItem = items.get(realPosition);
        container.addView(adLayout, new ViewGroup.LayoutParams(2, ViewGroup.LayoutParams.MATCH_PARENT));
        // 加载图片
        new ImageLoader.ImageRequestBuilder2()
                .context(ViewUtils.getContext(container.getContext()))
                .load(adItem.getBanner())
                .into(adLayout)
                .placeholderColor()
                .roundedCorners(8.0F)
                .start();
        adLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 打开广告
                AdItemBean.checkAdItemAction(ViewUtils.getContext(v.getContext()), adItem);
            }
        });
        return adLayout;
    }

    public void setItems(List<AdItemBean> items) {
        this.items = items;
    }
}
