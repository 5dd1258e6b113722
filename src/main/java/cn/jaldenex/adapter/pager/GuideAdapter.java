/*
 * Pages a fixed list of prebuilt guide views through a ViewPager, attaching each view when needed
 * and detaching it when the pager discards it.
 */
package cn.jaldenex.adapter.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideAdapter extends PagerAdapter {

    public List<View> pages = new ArrayList<>();

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        if (pages.size() >= 0) {
            return POSITION_NONE;
        } else {
            return POSITION_UNCHANGED;
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The same view instance is reused, and a view can have only one parent, so destroyItem
        // must remove it before the pager can add it again.
        View page = pages.get(position);
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Replaces the list reference; the pager needs a data-set change notification to pick it up.
     */
    public void setPages(List<View> pages) {
        this.pages = pages;
    }
}
