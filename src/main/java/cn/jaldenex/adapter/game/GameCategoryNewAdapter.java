/*
 * Mixes game rows and title rows in one list, chosen by each GameInfoAndTagBean's own view type.
 * Type 0 becomes a GameItemHorizontalHolder with dev recommend shown and rank hidden, on layout
 * R.layout.pa; every other type becomes a GameCategoryItemTitleHolder on R.layout.c2.
 */
package cn.jaldenex.adapter.game;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.GameCategoryItemTitleHolder;
import cn.jaldenex.adapter.holder.game.GameItemHorizontalHolder;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class GameCategoryNewAdapter extends BaseViewAdapter<GameInfoAndTagBean> {

    @Override
    public BaseHolder<GameInfoAndTagBean> createHolder(View view, int viewType) {
        if (viewType == 0) {
            return new GameItemHorizontalHolder(view, this)
                    .setShowDevRecommend(true)
                    .setShowRank(false);
        } else {
            return new GameCategoryItemTitleHolder(view, this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        // Keeps the same split as createHolder; for example type 1 or -1 gets c2 and the title
        // holder.
        if (viewType == 0) {
            return R.layout.pa;
        }
        return R.layout.c2;
    }
}
