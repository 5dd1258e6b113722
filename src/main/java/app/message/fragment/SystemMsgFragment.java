/*
 * Shows system messages as a linear list page fed by the SystemMsgPage presenter, with
 * SystemMsgProvider binding each SystemMsgBean row.
 */
package app.message.fragment;

import app.core.presenter.mine.message.SystemMsgPage;
import app.ui.base.ListPageAdapter;
import app.ui.list.manage.SystemMsgProvider;
import app.ui.page.LinearListFragment;

import cn.jaldenex.bean.common.SystemMsgBean;

public class SystemMsgFragment extends LinearListFragment<SystemMsgPage, SystemMsgBean> {

    @Override
    public String getPageName() {
        return "SystemMsgFragment";
    }

    @Override
    public ListPageAdapter<SystemMsgBean> createAdapter() {
        return new SystemMsgProvider();
    }
}
