/*
 * Abstract base that fixes the list item type to AssistPlugItemBean and binds plug list screens to
 * PlugListContract.
 */
package cn.jaldenex.fragment.main.home;

import cn.jaldenex.bean.game.home.AssistPlugItemBean;
import cn.jaldenex.fragment.base.RecycleFragment;

import core.common.mvp.base.presenter.BasePresenter;
import core.common.view.list.plug.PlugListContract;

public abstract class HomePlugListFragment<Presenter extends BasePresenter> extends RecycleFragment<Presenter, AssistPlugItemBean> implements PlugListContract {

}
