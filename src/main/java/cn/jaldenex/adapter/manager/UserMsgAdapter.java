/*
 * Shows MsgBean messages as reply, system and title rows chosen by each bean's getViewType, yet
 * all three holders inflate the same user_msg_item layout. The type therefore changes only which
 * holder binds the row, not the layout.
 */
package cn.jaldenex.adapter.manager;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.manager.UserMsgItemReplyHolder;
import cn.jaldenex.adapter.holder.manager.UserMsgItemSystemHolder;
import cn.jaldenex.adapter.holder.manager.UserMsgItemTitleHolder;
import cn.jaldenex.bean.common.MsgBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

/**
 * 用户消息适配器
 */
public class UserMsgAdapter extends BaseViewAdapter<MsgBean> {

    @Override
    public BaseHolder<MsgBean> createHolder(View convertView, int viewType) {
        // Type 1 becomes a reply row and 2 a system row; anything else, such as 0, becomes a title
        // row.
        switch (viewType) {
            case 1:
                return new UserMsgItemReplyHolder(convertView, this);
            case 2:
                return new UserMsgItemSystemHolder(convertView, this);
        }
        return new UserMsgItemTitleHolder(convertView, this);
    }

    @Override
    public int getItemViewType(int position) {
        return mBeans.get(position).getViewType();
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        // viewType is ignored here, unlike in createHolder.
        return R.layout.user_msg_item;
    }
}
