/*
 * Base of the user-message rows: it shows the push message's content sequence and sends taps on it
 * to the holder's handleClick through a static helper. Subclasses call this bind first and then
 * fill their own views.
 */
package cn.jaldenex.adapter.holder.manager;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.common.MsgBean;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

public class UserMsgItemSystemHolder extends BaseHolder<MsgBean> {

    @FindView(R.id.cl)
    public TextView contentText;

    public UserMsgItemSystemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * Forwards a click to the given holder's handleClick; the listener below passes this holder
     * and the tapped view.
     */
    public static void dispatchClick(UserMsgItemSystemHolder holder, View view) {
        holder.handleClick(view);
    }

    @Override
    public void bind(final MsgBean bean, int position) {
        super.bind(bean, position);
        contentText.setText(bean.getPushMsg().getContentSequence());
        contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchClick(UserMsgItemSystemHolder.this, v);
            }
        });
    }
}
