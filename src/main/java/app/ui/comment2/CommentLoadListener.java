/*
 * Extends the combined comment listener with a start callback and a finish callback for loading.
 */
package app.ui.comment2;

public interface CommentLoadListener extends BaseCommentListener {

    void onCommentLoadStart();

    void onCommentLoadFinish();
}
