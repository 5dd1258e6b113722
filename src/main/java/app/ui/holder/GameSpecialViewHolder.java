/*
 * Shows one selectable special-category title and keeps a single selection across the list. A
 * click records the row's position, redraws the whole adapter so every row recomputes its selected
 * state, then reports the click and bean to the base class listener.
 */
package app.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.ui.callback2.ViewCallback;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.category.GameSpecialBean;

public class GameSpecialViewHolder extends BaseViewHolder2<GameSpecialBean> {


    @ken.android.view.FindView(R.id.je)
    public TextView titleView;
    /**
     * Static, so one value is shared by all holders of this class and survives rebinds; it starts
     * at 0, so the first row shows as selected before any click.
     */
    public static int selectedPosition;

    public GameSpecialViewHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    public static RecyclerView.Adapter getAdapter(GameSpecialViewHolder mHolder) {

        return mHolder.adapter;
    }

    public static Object getData(GameSpecialViewHolder mHolder) {

        return mHolder.item;
    }

    public static ViewCallback getClickListener(GameSpecialViewHolder mHolder) {

        return mHolder.listener;
    }

    @Override
    public void bind(GameSpecialBean bean, int p) {
        super.bind(bean, p);
        titleView.setText(bean.name);
        titleView.setSelected(p == selectedPosition);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = p;
                getAdapter(GameSpecialViewHolder.this).notifyDataSetChanged();
                getClickListener(GameSpecialViewHolder.this).onEvent(view, p, (GameSpecialBean) getData(GameSpecialViewHolder.this));
            }
        });

    }
}
