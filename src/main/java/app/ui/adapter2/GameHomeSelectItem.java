/*
 * Adapter built on BaseTitleAdapter that shows select-item beans in one layout with a
 * GameTagHolder for each row.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;

import case_.try_.else_.adapter.BaseTitleAdapter;
import app.home.holder2.GameTagHolder;
import app.ui.base.BaseViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.home.GameHomeSelectItemBean;

public class GameHomeSelectItem extends BaseTitleAdapter<GameHomeSelectItemBean> {

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.o4;
    }

    @Override
    public BaseViewHolder2<GameHomeSelectItemBean> getHolderForType(View view, int type) {
        // The type argument is ignored, so every row gets the same holder.
        return new GameTagHolder(view, this);
    }
}
