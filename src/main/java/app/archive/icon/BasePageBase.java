package app.archive.icon;

import app.core.presenter.common.FragmentPager;
import app.view.base.PageChangeView;

/**
 * FragmentPager bound to a tab page view, with no behavior of its own.
 */
public class BasePageBase extends FragmentPager<PageChangeView> {
}
