/*
 * Lists GameSpecialBean entries with GameCategoryCategoryTypeItemHolder rows on layout
 * R.layout.l2.
 */
package cn.jaldenex.adapter.game;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.GameCategoryCategoryTypeItemHolder;
import cn.jaldenex.bean.game.category.GameSpecialBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class GameCategoryCategoryTypeAdapter extends BaseViewAdapter<GameSpecialBean> {

    @Override
    public BaseHolder<GameSpecialBean> createHolder(View view, int viewType) {
        return new GameCategoryCategoryTypeItemHolder(view, this);
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        return R.layout.l2;
    }
    public GameCategoryCategoryTypeAdapter() {
        // Resets a static field shared by every GameCategoryCategoryTypeItemHolder, so each new
        // adapter starts at selectedPosition 0; it also resets it for any other adapter still
        // showing these holders.
        GameCategoryCategoryTypeItemHolder.selectedPosition = 0;
    }
}
