/*
 * Binds and lays out exactly like the comment content holder, but stays a separate holder type
 * with no added behaviour.
 */
package cn.jaldenex.adapter.holder.game.editor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EditorDetailCommentImageHolder extends EditorDetailCommentContentHolder {

    public EditorDetailCommentImageHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

}
