/*
 * Lists VersionInfo entries in one layout and passes the GameInfo stored on the adapter to each
 * GameVersionLogHolder as it is created.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import app.ui.holder.GameVersionLogHolder;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.VersionInfo;

public class VersionItemFactory extends ListPageAdapter<VersionInfo> {

    /**
     * Shared by every row; set it before holders are made, since each holder gets the value
     * current at its creation.
     */
    public GameInfo gameInfo;

    public VersionItemFactory setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
        return this;
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.L2;
    }

    @Override
    public BaseViewHolder2<VersionInfo> getHolderForType(View itemView, int viewType) {
        return new GameVersionLogHolder(itemView, this).setGameInfo(gameInfo);
    }

}
