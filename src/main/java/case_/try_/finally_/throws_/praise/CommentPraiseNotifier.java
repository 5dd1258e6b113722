/*
 * Singleton relay for praise on a comment and one of its child items. onCommentPair forwards both
 * beans unchanged to the listeners registered under the parent comment's id. getInstance creates
 * the instance lazily, with double-checked locking on the volatile field.
 */
package case_.try_.finally_.throws_.praise;

import app.ui.input.ListenerList;
import archive.CommentPairListener;
import cn.jaldenex.bean.game.comment.CommentItemBean;

public class CommentPraiseNotifier extends ListenerList<CommentPairListener> implements CommentPairListener {

    public static volatile CommentPraiseNotifier sInstance = null;

    public static CommentPraiseNotifier getInstance() {
        if (sInstance == null) {
            synchronized (CommentPraiseNotifier.class) {
                if (sInstance == null) {
                    sInstance = new CommentPraiseNotifier();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onCommentPair(final CommentItemBean bean, final CommentItemBean childBean) {
        // The key is the parent bean's comment id, not the child's, so a listener must register
        // under the parent id to hear praise on its children.
        int id = bean.comment.id;
        execuRunnable(getList(id), new Listener<CommentPairListener>() {

            @Override
            public void run(CommentPairListener listener) {
                listener.onCommentPair(bean, childBean);
            }
        });
    }
}
