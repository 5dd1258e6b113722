/*
 * Singleton relay for praise on replies. onCommentPair forwards the parent bean and the child bean
 * to the listeners registered under the parent comment's id. getInstance creates the instance
 * lazily, with double-checked locking on the volatile field.
 */
package case_.try_.finally_.throws_.praise;

import app.ui.input.ListenerList;
import archive.CommentPairListener;
import cn.jaldenex.bean.game.comment.CommentItemBean;

public class ReplyPraiseNotifier extends ListenerList<CommentPairListener> implements CommentPairListener {

    public static volatile ReplyPraiseNotifier sInstance = null;

    public static ReplyPraiseNotifier getInstance() {
        if (sInstance == null) {
            synchronized (ReplyPraiseNotifier.class) {
                if (sInstance == null) {
                    sInstance = new ReplyPraiseNotifier();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onCommentPair(final CommentItemBean bean, final CommentItemBean childBean) {
        // The listener list is chosen by the parent bean's comment id, so the child bean's id
        // plays no part in routing.
        int id = bean.comment.id;
        execuRunnable(getList(id), new Listener<CommentPairListener>() {

            @Override
            public void run(CommentPairListener listener) {
                listener.onCommentPair(bean, childBean);
            }
        });
    }
}
