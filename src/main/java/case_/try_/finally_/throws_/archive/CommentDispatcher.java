package case_.try_.finally_.throws_.archive;

import app.ui.input.ListenerList;
import archive.CommentPairListener;
import cn.jaldenex.bean.game.comment.CommentItemBean;

/**
 * Routes a parent comment and its reply to the listeners keyed by the id of the parent's inner
 * comment.
 */
public class CommentDispatcher extends ListenerList<CommentPairListener> implements CommentPairListener {
    public static volatile CommentDispatcher instance = null;

    public static CommentDispatcher getInstance() {
        if (instance == null) {
            synchronized (CommentDispatcher.class) {
                if (instance == null) {
                    instance = new CommentDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public void onCommentPair(final CommentItemBean parent, final CommentItemBean child) {
        // A null parent.comment throws NullPointerException before any listener runs.
        this.<CommentPairListener>execuRunnable(getList(parent.comment.id),
                new Listener<CommentPairListener>() {

            @Override
            public void run(CommentPairListener listener) {
                listener.onCommentPair(parent, child);
            }
        });
    }

}
