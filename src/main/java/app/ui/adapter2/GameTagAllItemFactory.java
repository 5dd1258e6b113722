/*
 * Single-layout adapter that binds GameTagAllBean rows through GameTagHolder.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import app.ui.holder.GameTagHolder;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.tag.GameTagAllBean;

public class GameTagAllItemFactory extends ListPageAdapter<GameTagAllBean> {

    /**
     * Both counters start at zero and nothing in this class changes them, so any count comes from
     * code holding this adapter.
     */
    public int tagCount = 0;
    public int selectedTagCount = 0;

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.X2;
    }

    @Override
    public BaseViewHolder2<GameTagAllBean> getHolderForType(View itemView, int viewType) {
        return new GameTagHolder(itemView, this);
    }

}
