package case_.try_.finally_.throws_.archive;

import app.ui.input.ListenerList;
import archive.CommentPairListener;
import cn.jaldenex.bean.game.comment.CommentItemBean;

/**
 * Routes a reply and its comment to the listeners keyed by the id of the reply's inner comment.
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
    public void onCommentPair(final CommentItemBean reply, final CommentItemBean comment) {
        // A null reply.comment throws NullPointerException before any listener runs.
        this.<CommentPairListener>execuRunnable(getList(reply.comment.id),
                new Listener<CommentPairListener>() {

            @Override
            public void run(CommentPairListener listener) {
                listener.onCommentPair(reply, comment);
            }
        });
    }

}
