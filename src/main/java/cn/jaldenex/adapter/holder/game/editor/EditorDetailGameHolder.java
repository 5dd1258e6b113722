/*
 * Renders a game entry by wrapping a GameItemHorizontalHolder around the same item view and
 * handing binding to it. Its item background is set to 0 when the wrapper is created.
 */
package cn.jaldenex.adapter.holder.game.editor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.adapter.holder.game.GameItemHorizontalHolder;
import cn.jaldenex.bean.game.recommend.EditorItemBean;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;
import cn.jaldenex.widget.recycler.BaseHolder;

public class EditorDetailGameHolder extends BaseHolder<EditorItemTypeBean<EditorItemBean>> {

    public GameItemHorizontalHolder gameHolder;

    public EditorDetailGameHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // The inner holder is built on this row's itemView, so it finds and fills the views of
        // this same row.
        gameHolder = new GameItemHorizontalHolder(itemView, adapter);
        gameHolder.setItemBackground(0);
    }

    @Override
    public void bind(EditorItemTypeBean<EditorItemBean> data, int position) {
        super.bind(data, position);
        EditorItemBean editorItemBean = data.t;
        // The same game object goes to both bindInfo and setGameInfo, with false and the row
        // position passed to bindInfo.
        gameHolder.bindInfo(editorItemBean.game, false,position);
        gameHolder.setGameInfo(editorItemBean.game);
    }
}
