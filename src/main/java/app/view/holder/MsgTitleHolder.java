/*
 * Extends the push message row with a title. bind lets MsgPushHolder set the content and its
 * click, then sets the push message's title sequence and makes the title visible.
 */
package app.view.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.common.MsgBean;

import ken.android.view.FindView;

public class MsgTitleHolder extends MsgPushHolder {

    @FindView(R.id.Jm)
    public TextView titleView;

    public MsgTitleHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }


    @Override
    public void bind(MsgBean msgBean, int position) {
        super.bind(msgBean, position);
        titleView.setText(msgBean.getPushMsg().getTitleSequence());
        titleView.setVisibility(View.VISIBLE);
    }
}
