package common.base.listener;

import android.view.View;

/**
 * Item click callback of the older lists: the clicked view, its position and its item.
 */
public interface ItemClickListener<T> {
    void onItemClick(View view, int position, T t);
}
