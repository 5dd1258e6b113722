/*
 * Adapter that shows category beans in a single layout, creating a GameCategoryViewHolder for each
 * row.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;

import app.ui.holder.GameCategoryViewHolder;
import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.category.GameCategoryCategoryBean;

public class GameCategoryItem extends ListPageAdapter<GameCategoryCategoryBean> {

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.S2;
    }

    @Override
    public BaseViewHolder2<GameCategoryCategoryBean> getHolderForType(View view, int viewType) {
        // viewType is ignored here, so any type the base adapter reports gets the same holder.
        return new GameCategoryViewHolder(view, this);
    }

}
