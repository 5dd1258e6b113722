/*
 * Fills one first-level category in the left column and keeps a single selection there. The
 * adapter holds two indices. selectedPosition is the chosen row, and scrollPosition is copied from
 * selectedPosition whenever that row is bound, so it holds the last selection that was drawn. A
 * tap uses both indices to redraw only the old row and the new one.
 */
package cn.jaldenex.adapter.holder.game;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.adapter.game.GameCategoryLeftLabelAdapter;
import cn.jaldenex.bean.game.tag.GameTagAllBean;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

import common.app.util.ImageLoader;
import common.app.util.tracker.ClickTracker;

/**
 * 游戏分类-页面左侧一级分类列表item样式
 */
public class GameCategoryLeftLabelHolder extends BaseHolder<GameTagAllBean> {

    @FindView(R.id.sQ)
    public TextView nameView;
    @FindView(R.id.rQ)
    public ImageView iconView;

    /**
     * The same adapter cast to its concrete type, so bind can read and write its selection fields.
     */
    public GameCategoryLeftLabelAdapter adapter;

    public GameCategoryLeftLabelHolder(View itemView, RecyclerView.Adapter recyclerAdapter) {
        super(itemView, recyclerAdapter);
        adapter = (GameCategoryLeftLabelAdapter) recyclerAdapter;
    }

    @Override
    public void bind(GameTagAllBean item, final int position) {
        super.bind(item, position);
        if (position == adapter.selectedPosition) {
            adapter.scrollPosition = adapter.selectedPosition;
        }
        nameView.setText(item.name);
        if (adapter.selectedPosition == position) {
            nameView.setSelected(true);
            nameView.setTypeface(Typeface.DEFAULT_BOLD);
            ImageLoader.displayWithPlaceholder(iconView, item.icon, R.drawable.O5);
        } else {
            nameView.setSelected(false);
            nameView.setTypeface(Typeface.DEFAULT);
            ImageLoader.displayWithPlaceholder(iconView, item.unSelectedIcon, R.drawable.N5);
        }
        itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tap on the row that is already selected returns here, with no tracking and no
                // callback.
                if (position == adapter.selectedPosition) {
                    return;
                }
                ClickTracker.trackClick();
                adapter.selectedPosition = position;
                // scrollPosition still names the previous selection at this point, because it
                // changes only when the new row rebinds. With row 2 selected, tapping 5 redraws 2
                // as unselected and 5 as selected, and rebinding 5 sets scrollPosition to 5.
                mAdapter.notifyItemChanged(adapter.scrollPosition);
                mAdapter.notifyItemChanged(adapter.selectedPosition);
                mOnItemClickListener.onItemClick(v, position, mItem);
            }
        });
    }
}
