/*
 * Feeds a looping carousel of find-slides to a ViewPager. Each page is a SlideView showing a
 * slide's tag name and picture, and a tap opens the slide and records its title. setSlides and
 * setRealCount are set separately, and both must be in place before the pager queries counts,
 * since getCount reads slides and instantiateItem divides by realCount.
 */
package cn.jaldenex.adapter.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import common.util.view.UiHelper;

import cn.jaldenex.bean.game.home.GameHomeAppFindSlideDataBean;

import java.util.List;

import lib.core.helper.ImageLoader;
import lib.core.helper.action.FindSlideHelper;
import lib.core.helper.stat.Tracker;
import lib.core.view.custom.slide.SlideView;

public class GameHomeImageCarouselAdapter extends PagerAdapter {


    public int realCount = 0;
    public List<GameHomeAppFindSlideDataBean> slides = null;


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {

        if (realCount >= 0) {
            return POSITION_NONE;
        } else {
            return POSITION_UNCHANGED;
        }


    }

    @Override
    public int getCount() {
        // A non-empty list reports Integer.MAX_VALUE pages so swiping never hits an end.
        if (slides.isEmpty())
            return 0;

        return Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, int position) {

        if (slides.isEmpty()) {
            return null;
        }

        // realCount must be above zero and at most the slide count: with realCount 4, position 10
        // maps to slide 2.
        final int wantPosition = position % realCount;

        SlideView view = new SlideView(container.getContext());
        final GameHomeAppFindSlideDataBean slide = slides.get(wantPosition);

        view.setTagName(slide.findSlide.tagName);

        view.setTag(slide.findSlide.title);

        container.removeView(view);
        container.addView(view);

        view.setTag(slide.findSlide.title);
        new ImageLoader.ImageLoaderBuilder()
                .context(UiHelper.getContext(container.getContext()))
                .url(slide.findSlide.pictureUrl)
                .into(view)
                .centerCrop()
                .load();

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FindSlideHelper.open(view.getContext(), slide.findSlide);
                // Opening runs before tracking, and both use the slide captured for this page.
                Tracker.track(slide.findSlide.title);
            }
        });
        return view;


    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }


    public void setSlides(List<GameHomeAppFindSlideDataBean> slides) {
        this.slides = slides;
    }

    /**
     * Held apart from slides, so it must be updated whenever the slide list changes length.
     */
    public void setRealCount(int realCount) {
        this.realCount = realCount;

    }
}
