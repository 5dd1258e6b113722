/*
 * Stores seven views of a CommentHeaderHolder onto the holder, found by the same ids as its
 * @FindView fields. Constructing the binder runs bindViews, then bindDefaults and bindListeners.
 */
package app.ui.holder.comment;

import android.view.View;

import cn.jaldenex.R;

public class CommentHeaderBinder {

    /**
     * findViewById returns null for an id missing from view, and a view of the wrong type throws
     * ClassCastException when assigned.
     */
    private void bindViews(CommentHeaderHolder host, View view) {
        host.headerLayout = view.findViewById(R.id.pg);
        host.contentText = view.findViewById(R.id.gu);
        host.auditStatusText = view.findViewById(R.id.fu);
        host.containerView = view.findViewById(R.id.Pm);
        host.deviceInfoLayout = view.findViewById(R.id.Xt);
        host.replyButton = view.findViewById(R.id.bu);
        host.bottomLayout = view.findViewById(R.id.ou);
    }

    private void bindDefaults(CommentHeaderHolder host, View view) {

    }

    private void bindListeners(CommentHeaderHolder host, View view) {

    }

    public CommentHeaderBinder(CommentHeaderHolder host, View view) {
        bindViews(host, view);
        bindDefaults(host, view);
        bindListeners(host, view);
    }
}
