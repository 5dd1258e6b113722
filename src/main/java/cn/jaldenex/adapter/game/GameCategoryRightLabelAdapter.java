/*
 * Lists GameTagAllBean labels as title and content rows, picked by each item's own view type.
 * TYPE_TITLE rows use GameCategoryRightLabelTitleHolder on R.layout.k2, and all other types use
 * GameCategoryRightLabelContentHolder on R.layout.i2. showTitle is fixed by the constructor, which
 * has no setter.
 */
package cn.jaldenex.adapter.game;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.GameCategoryRightLabelContentHolder;
import cn.jaldenex.adapter.holder.game.GameCategoryRightLabelTitleHolder;
import cn.jaldenex.bean.game.tag.GameTagAllBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class GameCategoryRightLabelAdapter extends BaseViewAdapter<GameTagAllBean> {

    public static final int TYPE_TITLE = 1;
    public static final int TYPE_CONTENT = 2;

    public int selectedPosition = 0;
    public int scrollPosition = 0;
    public boolean showTitle;

    public GameCategoryRightLabelAdapter(boolean showTitle) {
        this.showTitle = showTitle;
    }

    @Override
    public BaseHolder<GameTagAllBean> createHolder(View view, int viewType) {
        // Only TYPE_TITLE gets a title holder; TYPE_CONTENT and any other value, such as 0, go to
        // the content holder.
        if (viewType == TYPE_TITLE) {
            return new GameCategoryRightLabelTitleHolder(view, this);
        } else {
            return new GameCategoryRightLabelContentHolder(view, this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        // Uses the same test as createHolder, so a type of 0 gets i2 to match its content holder.
        if (viewType == TYPE_TITLE) {
            return R.layout.k2;
        }
        return R.layout.i2;
    }
}
