/*
 * Shows one category type as a selectable label. A tap marks it selected, rebinds every row and
 * reports the tap to the item click listener.
 */
package cn.jaldenex.adapter.holder.game;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.category.GameSpecialBean;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

/**
 * 游戏分类-分类的类型列表item样式
 */
public class GameCategoryCategoryTypeItemHolder extends BaseHolder<GameSpecialBean> {

    @FindView(R.id.Fc)
    public TextView nameView;

    public GameCategoryCategoryTypeItemHolder(View itemView, RecyclerView.Adapter recyclerAdapter) {
        super(itemView, recyclerAdapter);
    }

    /**
     * Static, so every holder of this class shares one selected index and it outlives any single
     * adapter. It starts at 0, which keeps the first row selected until a tap.
     */
    public static int selectedPosition;

    @Override
    public void bind(GameSpecialBean item, int position) {
        super.bind(item, position);
        nameView.setText(item.name);
        nameView.setSelected(position == selectedPosition);
        itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectedPosition=position;
                adapter.notifyDataSetChanged();
                listener.onItemClick(v,position,itemData);
            }
        });
    }
}
