/*
 * Reuses the archive home pager unchanged, except for its page name and turning its menu on.
 */
package app.home.binding;

import app.ui.archive3.ArchiveHomePagerFragment;

public class ArchiveFragment extends ArchiveHomePagerFragment {
    @Override
    public String getPageName() {
        return "MyArchiveFragment";
    }

    @Override
    public boolean isMenuEnabled() {
        return true;
    }
}
