/*
 * Serves a caller-set list of fragments to a ViewPager, one page per fragment in list order;
 * setFragments must run first, since getCount and getItem read the list directly.
 */
package cn.jaldenex.adapter.pager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {

    public List<? extends Fragment> fragments;

    public FragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    /**
     * The base class tags cached fragments with this id, so keying by hashCode rather than index
     * lets a fragment keep its cache entry when the list is reordered.
     */
    @Override
    public long getItemId(int position) {
        return fragments.get(position).hashCode();
    }

    public void setFragments(List<? extends Fragment> fragments) {
        this.fragments = fragments;
    }
}
