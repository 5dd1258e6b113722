/*
 * Shows message rows of three kinds, chosen by each MsgBean's getViewType. All kinds inflate the
 * same layout, and only the holder that binds it differs: type 1 gets a title holder, type 2 a
 * push holder, and anything else a date holder.
 */
package app.ui.list.manage;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import app.view.holder.MsgDateHolder;
import app.view.holder.MsgPushHolder;
import app.view.holder.MsgTitleHolder;

import cn.jaldenex.R;
import cn.jaldenex.bean.common.MsgBean;

public class MsgProvider extends ListPageAdapter<MsgBean> {

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        // The view type is ignored here, so each holder must work with this one layout.
        return R.layout.h6;
    }

    @Override
    public BaseViewHolder2<MsgBean> getHolderForType(View view, int viewType) {
        switch (viewType) {
            case 1:
                return new MsgTitleHolder(view, this);
            case 2:
                return new MsgPushHolder(view, this);
            // Covers type 0 and any unknown value, which are all shown as date rows.
            default:
                return new MsgDateHolder(view, this);
        }
    }
}
