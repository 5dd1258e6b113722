package cn.jaldenex.fragment.manager.msg;

import android.view.View;

import cn.jaldenex.adapter.manager.SystemMsgAdapter;
import cn.jaldenex.bean.common.SystemMsgBean;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import app.core.view.manager.msg.SystemMsgView;
import app.core.presenter.manager.msg.SystemMsgPresenter;

/**
 * List page used for both message tabs. The "type" argument set by MsgPagerFragment tells the two
 * instances apart.
 */
public class SystemMsgFragment extends RecycleFragment<SystemMsgPresenter, SystemMsgBean> implements SystemMsgView {

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        recyclerView.setType(0);
    }

    @Override
    public String getFragmentName() {
        return "SystemMsgFragment";
    }

    @Override
    public BaseViewAdapter<SystemMsgBean> createAdapter() {
        return new SystemMsgAdapter();
    }
}
