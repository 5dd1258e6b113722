package app.core.presenter.mine.message;

import app.core.presenter.common.FragmentPager;
import app.view.base.PageChangeView;

/**
 * Adds nothing of its own; it only fixes the pager view type to PageChangeView.
 */
public class SystemMsgPageBase extends FragmentPager<PageChangeView> {
}
