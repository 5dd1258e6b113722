/*
 * Reuses GameListHolder to draw a game card in an editor row. The constructor wraps the item view
 * and sets a rank offset of zero. bind passes the row's game to bindGameInfo, with false and the
 * position, and then to bindIconInfo.
 */
package app.ui.game.editor.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.ui.holder.GameListHolder;
import cn.jaldenex.bean.game.recommend.EditorItemBean;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;

public class GameCardHolder extends BaseViewHolder2<EditorItemTypeBean<EditorItemBean>> {

    public GameListHolder gameCard;

    public GameCardHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        gameCard = new GameListHolder(itemView, adapter);
        gameCard.setRankOffset(0);
    }

    @Override
    public void bind(EditorItemTypeBean<EditorItemBean> data, int position) {
        super.bind(data, position);
        EditorItemBean itemBean = data.t;

        gameCard.bindGameInfo(itemBean.game, false, position);
        gameCard.bindIconInfo(itemBean.game);
    }

}
