/*
 * Contract for a view over a list of T: it exposes its items, an empty state, scrolling, and
 * insert, change and remove notices by position, and it also takes paged request callbacks.
 */
package app.view.base;

import app.view.BaseView;
import app.ui.paging.PagedRequestCallback;

import java.util.List;

public interface ListDataView<T> extends PagedRequestCallback<T>, BaseView {
    List<T> getItems();

    void showEmpty();

    void scrollToPosition(int page);

    void notifyItemInserted(int position);

    void notifyItemChanged(int position);

    void notifyItemRemoved(int position);
}
