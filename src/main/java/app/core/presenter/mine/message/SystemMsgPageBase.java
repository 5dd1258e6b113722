package app.core.presenter.mine.message;

import app.core.presenter.page.FFPagerTagNestedScrollToolbarParameter;
import app.core.view.system.pager.SystemMsgPagerView;

/**
 * Adds nothing of its own; it only fixes the pager view type to SystemMsgPagerView.
 */
public class SystemMsgPageBase extends FFPagerTagNestedScrollToolbarParameter<SystemMsgPagerView> {
}
