/*
 * A shared base for plug item lists: a linear list of AssistPlugItemBean driven by a
 * PlugItemHomeFragment presenter, which also serves as the AssistPlugView.
 */
package app.home.fragment;

import app.ui.page.LinearListFragment;
import app.core.presenter.game.home.PlugItemHomeFragment;
import app.view.game.home.AssistPlugView;

import cn.jaldenex.bean.game.home.AssistPlugItemBean;

public abstract class HomePlugBaseFragment <Presenter extends PlugItemHomeFragment>
        extends LinearListFragment<Presenter, AssistPlugItemBean> implements AssistPlugView {
}
