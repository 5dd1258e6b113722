/*
 * Binds a CommentHolder by hand. It stores the comment container in holder.commentContainer and
 * attaches click listeners on R.id.jf and R.id.qf that call onOpenGameInfo and onMoreClick, the
 * same ids the holder's @FindView and @ViewClick annotations name.
 */
package app.game.detail.holder;

import android.view.View;

import cn.jaldenex.R;

public class CommentBinder {
    public CommentBinder(CommentHolder holder, View view){
        bindViews(holder, view);
        bindListeners(holder, view);
        bindExtras(holder, view);
    }

    private void bindViews(final CommentHolder holder, View view){
        holder.commentContainer = view.findViewById(R.id.kf);
    }

    private void bindListeners(final CommentHolder holder, View view){
        view.findViewById(R.id.jf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.onOpenGameInfo();
            }
        });

        // The holder's onMoreClick does nothing unless an action listener has been set with
        // setActionListener.
        view.findViewById(R.id.qf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.onMoreClick();
            }
        });
    }

    private void bindExtras(final CommentHolder holder, View view){
        
    }
}
