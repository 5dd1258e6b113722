/*
 * Runs a looping discover-page banner in which each page is a BadgeIconView showing one slide's
 * picture and tag name. A click opens the slide and records a tracking event with its title. The
 * caller sets both the slide list and realCount. Pages are picked by position modulo realCount, so
 * realCount must be positive and no larger than the list size. setSlides must be called before
 * getCount.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.comment.widget.BadgeIconView;
import app.image.ImageLoader;
import app.message.SchemeNavigator;
import app.tracking.events.DiscoverBannerEvents;
import app.util.ViewUtils;

import cn.jaldenex.bean.game.home.GameHomeAppFindSlideDataBean;

import java.util.List;

public class SlidePagerAdapter extends PagerAdapter {

    public List<GameHomeAppFindSlideDataBean> slides = null;
    public int realCount = 0;

    public SlidePagerAdapter() {
    }

    @Override
    public int getCount() {
        // Any non-empty list yields Integer.MAX_VALUE pages, so the banner can be swiped without
        // end.
        return slides.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returns POSITION_NONE whenever realCount is not negative, including its default of 0, so
        // pages are rebuilt on data change.
        return realCount >= 0 ? POSITION_NONE : POSITION_UNCHANGED;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (slides.isEmpty()) {
            return null;
        }
        // With realCount 4, position 10 gives 10 % 4 = 2, the third slide. A realCount of 0 would
        // throw ArithmeticException here.
        int trueIndex = position % realCount;

        BadgeIconView itemView = new BadgeIconView(container.getContext());
        final GameHomeAppFindSlideDataBean item = slides.get(trueIndex);
        itemView.setBadgeName(item.findSlide.tagName);
        itemView.setTag(item.findSlide.title);
        container.removeView(itemView);
        container.addView(itemView);
        itemView.setTag(item.findSlide.title);
        new ImageLoader.ImageRequestBuilder2()
                .context(ViewUtils.getContext(container.getContext()))
                .load(item.findSlide.pictureUrl)
                .into(itemView)
                .placeholderColor()
                .start();
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SchemeNavigator.openPlateItem(v.getContext(), item.findSlide);
                // 埋点
                DiscoverBannerEvents.trackDiscoverBanner(item.findSlide.title);
            }
        });
        return itemView;
    }


    public void setSlides(List<GameHomeAppFindSlideDataBean> slides) {
        this.slides = slides;
    }

    public void setRealCount(int realCount) {
        this.realCount = realCount;
    }
}
