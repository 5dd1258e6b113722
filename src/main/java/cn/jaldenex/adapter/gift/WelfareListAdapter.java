/*
 * Lists GiftItemBean rows with WelfareListItemHolder, giving each new holder the click listener
 * stored by setListener.
 */
package cn.jaldenex.adapter.gift;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.gift.WelfareListItemHolder;
import cn.jaldenex.bean.gift.GiftItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class WelfareListAdapter extends BaseViewAdapter<GiftItemBean> {

    public WelfareListItemHolder.ClickListener listener;

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.c6;
    }

    @Override
    public BaseHolder<GiftItemBean> createHolder(View itemView, int viewType) {
        return new WelfareListItemHolder(itemView,this).setClickListener(listener);
    }

    public WelfareListAdapter setListener(WelfareListItemHolder.ClickListener listener) {
        this.listener = listener;
        // Besides being stored for later holders, the new listener is passed to the base adapter's
        // onListenerChanged; holders created earlier got theirs in createHolder and are not
        // touched here.
        onListenerChanged(listener);
        return this;
    }
}
