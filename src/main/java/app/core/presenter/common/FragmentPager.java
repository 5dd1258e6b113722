/*
 * Keeps an ordered list of FragmentHelper pages and an index that picks one of them, on top of
 * MediaPickPresenter. Each call that acts on the current page looks it up by currentIndex at call
 * time, so setCurrentIndex and restoreState decide which page those calls reach. An index outside
 * the list is caught instead of thrown.
 */
package app.core.presenter.common;

import android.os.Bundle;


import app.core.presenter.base.MediaPickPresenter;
import app.ui.page.FragmentHelper;
import app.view.base.PageChangeView;

import java.util.ArrayList;
import java.util.List;

public class FragmentPager<IModelImp extends PageChangeView> extends MediaPickPresenter<IModelImp> {

    public int currentIndex = 0;
    public List<FragmentHelper> fragments = new ArrayList<>();

    public void addFragment(FragmentHelper fragment) {
        fragments.add(fragment);
    }

    public void clearFragments() {
        fragments.clear();
    }

    /**
     * The cast to T is unchecked, so a wrong type fails where the caller uses the result. An index
     * out of range returns null.
     */
    public <T extends FragmentHelper> T getCurrentFragment() {
        try {
            return (T) fragments.get(currentIndex);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void restoreState(Bundle savedBundle) {
        super.restoreState(savedBundle);
        // The index stays unchanged when the bundle has no "index_main" entry.
        currentIndex = savedBundle.getInt("index_main", currentIndex);
    }

    public List<FragmentHelper> getFragments() {
        return fragments;
    }

    public void refreshCurrent() {
        try {
            // If the index is out of range, the exception is printed and no page is touched.
            fragments.get(currentIndex).markVisibleAndLoad();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCurrentHidden(boolean hidden) {
        try {
            fragments.get(currentIndex).onHiddenChanged(hidden);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public int getCount() {
        return fragments.size();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }
}
