/*
 * Lists SystemMsgBean messages as a single row type, each bound by SystemMsgHolder over the
 * system_msg_item layout.
 */
package cn.jaldenex.adapter.manager;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.manager.SystemMsgHolder;
import cn.jaldenex.bean.common.SystemMsgBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class SystemMsgAdapter extends BaseViewAdapter<SystemMsgBean> {

    @Override
    public BaseHolder<SystemMsgBean> createHolder(View convertView, int viewType) {
        // No getItemViewType override here, so viewType carries nothing this method uses.
        return new SystemMsgHolder(convertView, this);
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        return R.layout.system_msg_item;
    }
}
