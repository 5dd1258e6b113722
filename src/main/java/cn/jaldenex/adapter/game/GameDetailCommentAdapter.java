/*
 * Lists comments on a game's detail page with one layout, R.layout.la, and
 * GameDetailCommentItemHolder rows. The GameInfo from the chained setGameInfo is passed to each
 * holder when it is created.
 */
package cn.jaldenex.adapter.game;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.GameDetailCommentItemHolder;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class GameDetailCommentAdapter extends BaseViewAdapter<CommentItemBean> {

    public GameInfo gameInfo;

    @Override
    public BaseHolder<CommentItemBean> createHolder(View view, int viewType) {
        return new GameDetailCommentItemHolder(view, this)
                .setGameInfo(gameInfo);
    }

    public GameDetailCommentAdapter setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
        return this;
    }

    /**
     * Reports the nested comment's view type, while createHolder and getItemLayoutId give the same
     * result for every type.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).comment.getViewType();
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        return R.layout.la;
    }
}
