/*
 * Comment list callbacks: remove the item at a position, and refresh.
 */
package archive;

public interface CommentActionListener {
    void onRemove(int position);

    void onRefresh();
}
