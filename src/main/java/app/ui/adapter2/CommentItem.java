/*
 * Adapter that shows comment beans in one row layout, handing each new holder the game set through
 * setGameInfo.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;

import app.ui.holder.CommentItemHolder;
import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.comment.CommentItemBean;

public class CommentItem extends ListPageAdapter<CommentItemBean> {

    public GameInfo gameInfo;

    public CommentItem setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
        return this;
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.I7;
    }

    @Override
    public BaseViewHolder2<CommentItemBean> getHolderForType(View view, int viewType) {
        // The game is copied into the holder when it is created, so setGameInfo must run before
        // rows are made; later calls do not reach existing holders.
        CommentItemHolder holder = new CommentItemHolder(view, this);
        return holder.setGameInfo(gameInfo);
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the nested comment; every type shares one layout but is still
        // reported, so the list keeps a separate recycle pool per type.
        return items.get(position).comment.getViewType();
    }
}
