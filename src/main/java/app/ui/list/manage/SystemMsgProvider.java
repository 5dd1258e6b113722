/*
 * Supplies the system-message list: every SystemMsgBean row is bound by a SystemMsgHolder on one
 * shared layout, whatever the view type.
 */
package app.ui.list.manage;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import app.view.holder.SystemMsgHolder;

import cn.jaldenex.R;
import cn.jaldenex.bean.common.SystemMsgBean;

public class SystemMsgProvider extends ListPageAdapter<SystemMsgBean> {

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.y6;
    }

    @Override
    public BaseViewHolder2<SystemMsgBean> getHolderForType(View view, int viewType) {
        // No view types are defined, so this holder binds every row.
        return new SystemMsgHolder(view, this);
    }
}
