/*
 * Two-level tag list for GameTagAllBean items: each item reports its own view type, and TYPE_FIRST
 * versus any other value picks both the layout and the holder class. The adapter also keeps a
 * showAll flag and two indices that it stores but never reads itself.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import app.ui.holder.GameTagViewHolder;
import app.ui.holder.GameTagViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.tag.GameTagAllBean;

public class GameTagSwitchItemFactory extends ListPageAdapter<GameTagAllBean> {

    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    public boolean showAll;

    public int selectedIndex = 0;
    public int tagIndex = 0;

    public GameTagSwitchItemFactory(boolean showAll) {
        this.showAll = showAll;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        // Only TYPE_FIRST is matched, so TYPE_SECOND and any other value, for example 0, fall
        // through to the second layout and, below, to GameTagViewHolder2.
        switch (viewType) {
            case TYPE_FIRST:
                return R.layout.c3;
        }
        return R.layout.a3;
    }

    @Override
    public BaseViewHolder2<GameTagAllBean> getHolderForType(View itemView, int viewType) {
        switch (viewType) {
            case TYPE_FIRST:
                return new GameTagViewHolder(itemView, this);
        }
        return new GameTagViewHolder2(itemView, this);
    }

}
