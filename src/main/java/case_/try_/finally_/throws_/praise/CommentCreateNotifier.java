/*
 * Relays each newly created comment to registered CommentListener objects; being a CommentListener
 * itself, it can be handed to whatever reports the creation. getInstance builds the one instance
 * lazily, with double-checked locking on the volatile field. onComment makes two passes over
 * listeners: first those in mListeners, then those registered under the comment's game id.
 */
package case_.try_.finally_.throws_.praise;

import app.ui.input.ListenerList;
import archive.CommentListener;
import cn.jaldenex.bean.game.comment.CommentItemBean;

public class CommentCreateNotifier extends ListenerList<CommentListener> implements CommentListener {

    public static volatile CommentCreateNotifier sInstance = null;

    public static CommentCreateNotifier getInstance() {
        if (sInstance == null) {
            synchronized (CommentCreateNotifier.class) {
                if (sInstance == null) {
                    sInstance = new CommentCreateNotifier();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onComment(final CommentItemBean bean) {
        execuRunnable(mListeners, new Listener<CommentListener>() {

            @Override
            public void run(CommentListener listener) {
                listener.onComment(bean);
            }
        });

        // This pass reaches only listeners kept under bean.comment.gameId, so bean and
        // bean.comment must not be null.
        execuRunnable(getList(bean.comment.gameId), new Listener<CommentListener>() {

            @Override
            public void run(CommentListener listener) {
                listener.onComment(bean);
            }
        });
    }
}
