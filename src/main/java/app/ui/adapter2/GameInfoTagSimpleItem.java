/*
 * Adapter that shows game-and-tag beans in layout w4 with a GameInfoHolder2 for each row, whatever
 * the view type.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;

import app.home.holder2.GameInfoHolder2;
import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;

public class GameInfoTagSimpleItem extends ListPageAdapter<GameInfoAndTagBean> {

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.w4;
    }

    @Override
    public BaseViewHolder2<GameInfoAndTagBean> getHolderForType(View view, int viewType) {
        // No settings are passed in; the holder gets only its view and this adapter.
        return new GameInfoHolder2(view, this);
    }

}
