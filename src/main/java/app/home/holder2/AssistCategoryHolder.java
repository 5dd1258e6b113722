/*
 * Shows one assist-plugin category name in a list and keeps a single selection across every row
 * through the static selectedIndex. Each bind marks the row selected when its position matches
 * that index. A click moves the index, has the adapter rebind every row so the highlight moves,
 * then passes the position and item to the holder's listener and records a tracking event with the
 * category name.
 */
package app.home.holder2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.tracking.events.GameRecommendEvents;
import app.ui.base.BaseViewHolder2;
import app.ui.callback2.ViewCallback;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.home.AssistPlugCategoryItemBean;

import ken.android.view.FindView;

public class AssistCategoryHolder extends BaseViewHolder2<AssistPlugCategoryItemBean> {

    // Index of the selected category, shared by all holders of this type.
    public static int selectedIndex = 0;

    @FindView(R.id.jK)
    public TextView nameView;

    public AssistCategoryHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public static RecyclerView.Adapter getAdapter(AssistCategoryHolder holder) {
        return holder.adapter;
    }

    public static Object getItemData(AssistCategoryHolder holder) {
        return holder.item;
    }

    public static ViewCallback getSelectionListener(AssistCategoryHolder holder) {
        return holder.listener;
    }

    @Override
    public void bind(AssistPlugCategoryItemBean bean, int dataIndex) {
        super.bind(bean, dataIndex);
        nameView.setText(bean.name);

        // Because the index is static, a recycled holder picks up the right selected state on its
        // next bind.
        nameView.setSelected(dataIndex == selectedIndex);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: clicking the row bound at 2 sets selectedIndex to 2;
                // notifyDataSetChanged then rebinds every row, and only the one with dataIndex 2
                // calls setSelected(true).
                selectedIndex = dataIndex;
                getAdapter(AssistCategoryHolder.this).notifyDataSetChanged();
                getSelectionListener(AssistCategoryHolder.this).onEvent(view, dataIndex,
                        (AssistPlugCategoryItemBean) getItemData(AssistCategoryHolder.this));
                GameRecommendEvents.trackClassifyOpen(bean.name);
            }
        });
    }
}
