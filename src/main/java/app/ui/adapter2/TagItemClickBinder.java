/*
 * Wires a CategoryHolder of SpeedPageAdapter to the three tabs in its row: it stores the tab views
 * on the holder and routes each tab's tap to the matching holder method. All work happens in the
 * constructor, which writes straight into the holder's tabViews field.
 */
package app.ui.adapter2;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

public class TagItemClickBinder {

    /**
     * 为holder绑定三个标签的视图和点击事件
     * @param holder  holder 持有类的实例
     * @param itemView 绑定的itemview
     */
    public TagItemClickBinder(SpeedPageAdapter.CategoryHolder holder, View itemView) {
        initViews(holder, itemView);
        bindClicks(holder, itemView);
        bindExtra(holder, itemView);
    }

    private void initViews(SpeedPageAdapter.CategoryHolder holder, View itemView) {
        // Array order is nk, mk, ok, the same order as the newest, hottest and highest handlers in
        // bindClicks, so indexes 0, 1 and 2 line up with those handlers; any earlier array on the
        // holder is replaced.
        holder.tabViews = new TextView[]{
                itemView.findViewById(R.id.nk),
                itemView.findViewById(R.id.mk),
                itemView.findViewById(R.id.ok)
        };
    }

    private void bindClicks(SpeedPageAdapter.CategoryHolder holder, View itemView) {
        itemView.findViewById(R.id.nk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onNewestClick(v);
            }
        });
        itemView.findViewById(R.id.mk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onHottestClick(v);
            }
        });
        itemView.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onHighestClick(v);
            }
        });
    }

    private void bindExtra(SpeedPageAdapter.CategoryHolder holder, View itemView) {
    }
}
