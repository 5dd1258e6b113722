/*
 * Subtype of CommentHolder that passes the view and adapter straight to its parent and adds no
 * members of its own.
 */
package app.ui.game.editor.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GameEditorCommentHolder extends CommentHolder {

    public GameEditorCommentHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }
}
