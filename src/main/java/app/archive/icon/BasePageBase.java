package app.archive.icon;

import app.core.presenter.common.FragmentPager;
import app.view.base.ListDataView;

/**
 * FragmentPager bound to a ListDataView, with no behavior of its own.
 */
public class BasePageBase extends FragmentPager<ListDataView> {
}
