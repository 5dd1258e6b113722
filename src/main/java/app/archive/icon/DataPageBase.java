/*
 * Tab pager presenter whose only addition opens the default category list from its activity.
 */
package app.archive.icon;

import app.core.presenter.common.FragmentPager;
import app.navigation.IntentNavigator;
import app.view.base.PageChangeView;

public class DataPageBase extends FragmentPager<PageChangeView> {
    public void openCategoryPage() {
        IntentNavigator.openCategoryListDefault(activity);
    }
}
