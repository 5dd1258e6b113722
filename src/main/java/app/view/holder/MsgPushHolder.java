/*
 * Base message row that shows the push message's content sequence and passes a tap on that text to
 * the base class's onItemClick. MsgTitleHolder and MsgDateHolder extend it, so their binds run
 * this one first.
 */
package app.view.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.common.MsgBean;

import ken.android.view.FindView;

public class MsgPushHolder extends BaseViewHolder2<MsgBean> {

    @FindView(R.id.Im)
    public TextView textView;

    public MsgPushHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(MsgBean msgBean, int position) {
        super.bind(msgBean, position);
        textView.setText(msgBean.getPushMsg().getContentSequence());
        // The listener is set on the text view, not on itemView, so only taps on the content reach
        // onItemClick. Each bind replaces the previous listener.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgPushHolder.this.onItemClick(v);
            }
        });
    }
}
