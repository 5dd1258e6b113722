/*
 * Fragment pager bound to a HomeSubCallback view, adding no behavior.
 */
package app.archive.icon;

import app.core.presenter.common.FragmentPager;
import app.ui.home.HomeSubCallback;

public class PageBaseWrapper extends FragmentPager<HomeSubCallback> {
}
