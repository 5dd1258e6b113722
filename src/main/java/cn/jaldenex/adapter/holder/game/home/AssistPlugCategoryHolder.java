/*
 * Renders one category name in a selectable list, where a single static index marks the
 * highlighted row for every holder of this class. Clicking a row stores its position and rebinds
 * the whole adapter, so the old row clears and the new row lights up. It then forwards the click
 * to the listener and records it by name.
 */
package cn.jaldenex.adapter.holder.game.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.home.AssistPlugCategoryItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

import core.common.util.stat.ClickTracker;

public class AssistPlugCategoryHolder extends BaseHolder<AssistPlugCategoryItemBean> {

    /**
     * Shared by every instance and starts at 0, so the first row shows as selected before any
     * click.
     */
    public static int selectedPosition = 0;

    @FindView(R.id.oP)
    public TextView nameText;

    public AssistPlugCategoryHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(final AssistPlugCategoryItemBean itemBean, final int position) {
        super.bindData(itemBean, position);
        nameText.setText(itemBean.name);
        nameText.setSelected(position == selectedPosition);
        itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedPosition = position;
                        // Only a full rebind clears the previously selected row, because each bind
                        // recomputes setSelected from the static index.
                        adapter.notifyDataSetChanged();
                        listener.onItemClick(v, position, payload);
                        ClickTracker.reportClick(itemBean.name);
                    }
                }
        );
    }
}
