/*
 * Adds a day-of-week and a time line to the titled message row. bind first runs MsgTitleHolder's
 * bind, which in turn runs MsgPushHolder's, so content, title and the content click are set before
 * the date. It then sets both date texts and makes them visible, whatever their visibility in the
 * layout.
 */
package app.view.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.common.MsgBean;

import ken.android.view.FindView;

public class MsgDateHolder extends MsgTitleHolder {


    @FindView(R.id.Km)
    public TextView dayView;
    @FindView(R.id.Lm)
    public TextView timeView;

    public MsgDateHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(MsgBean bean, int position) {
        super.bind(bean, position);
        dayView.setText(bean.getDayOfWeek());
        timeView.setText(bean.getTimeOfYear());
        dayView.setVisibility(View.VISIBLE);
        timeView.setVisibility(View.VISIBLE);
    }


}
