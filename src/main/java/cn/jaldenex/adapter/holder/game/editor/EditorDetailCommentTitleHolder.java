/*
 * Header row that shows a comment title with a count in parentheses, plus ascending and descending
 * sort buttons. The chosen order lives in the shared EditorTitleBean's orderReverse flag: false
 * means ascending, true means descending. bind copies that flag into the buttons' selected states.
 * Each click flips the flag, updates both buttons and reports the new order to orderListener,
 * which must be set through setOrderListener before any click.
 */
package cn.jaldenex.adapter.holder.game.editor;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.widget.util.DisplayUtil;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;
import cn.jaldenex.bean.game.recommend.EditorTitleBean;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import app.common.span.ActionSheetBuilder;
import app.common.listener.order.OrderListener;

/**
 * Declared with a raw EditorItemTypeBean, so data.t is an Object and has to be cast to
 * EditorTitleBean in bind.
 */
public class EditorDetailCommentTitleHolder extends BaseHolder<EditorItemTypeBean> {

    @FindView(R.id.ff)
    public TextView titleText;
    @FindView(R.id.cf)
    public View ascButton;
    @FindView(R.id.df)
    public View descButton;

    public EditorTitleBean titleBean;
    public OrderListener orderListener;

    public EditorDetailCommentTitleHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @ViewClick(R.id.cf)
    public void onAscClick() {
        if(!titleBean.orderReverse) {
            return;
        }
        titleBean.orderReverse = false;

        ascButton.setSelected(!titleBean.orderReverse);
        descButton.setSelected(titleBean.orderReverse);

        orderListener.onOrderChange(1);
    }

    @ViewClick(R.id.df)
    public void onDescClick() {
        if(titleBean.orderReverse) {
            return;
        }

        titleBean.orderReverse = true;

        ascButton.setSelected(!titleBean.orderReverse);
        descButton.setSelected(titleBean.orderReverse);

        orderListener.onOrderChange(2);
    }

    @Override
    public void bind(EditorItemTypeBean data, int position) {
        EditorTitleBean titleBean = (EditorTitleBean) data.t;

        this.titleBean = titleBean;
        // Stores a back reference on the bean, so code that holds only the bean can reach the row
        // currently bound to it.
        this.titleBean.mHolder = this;

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(
                getString(R.string.Yb));

        // The count is added as a separately styled span: 12dp and a distinct color. A count of 12
        // is shown as "(12)" after the title text.
        builder.append(new ActionSheetBuilder.Builder()
                .size(DisplayUtil.getInstance().dp(12f))
                .color(getResources().getColor(R.color.g2))
                .text(
                        String.format("(%s)", titleBean.count))
                .build());

        titleText.setText(builder);

        // Exactly one button is selected. With orderReverse false the ascending button is selected
        // and the descending one is cleared.
        ascButton.setSelected(!titleBean.orderReverse);
        descButton.setSelected(titleBean.orderReverse);
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    public EditorDetailCommentTitleHolder setOrderListener(OrderListener orderListener) {
        this.orderListener = orderListener;
        return this;
    }
}
