/*
 * Pairs GameTagInfo items with a GameTagHolder2 and one layout, in the same shape as the other tag
 * factories; the view type never varies either.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import app.ui.holder.GameTagHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.tag.GameTagInfo;

public class GameTagItemFactory extends ListPageAdapter<GameTagInfo> {

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.s5;
    }

    @Override
    public BaseViewHolder2<GameTagInfo> getHolderForType(View itemView, int viewType) {
        return new GameTagHolder2(itemView, this);
    }

}
