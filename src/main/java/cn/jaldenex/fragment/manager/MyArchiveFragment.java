/*
 * Shows the archive home pager as a screen that also has a menu.
 */
package cn.jaldenex.fragment.manager;

import cn.jaldenex.fragment.archive.ArchiveHomePagerFragment;

public class MyArchiveFragment extends ArchiveHomePagerFragment {

    @Override
    public boolean hasMenu() {
        return true;
    }

    @Override
    public String getFragmentName() {
        return "MyArchiveFragment";
    }
}
