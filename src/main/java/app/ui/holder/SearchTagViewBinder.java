/*
 * Assigns the title and count views of a search tag row to the holder's fields by id, matching the
 * ids in the holder's FindView annotations.
 */
package app.ui.holder;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

public class SearchTagViewBinder {


    public SearchTagViewBinder(final SearchTagViewHolder holder, View view) {
        bindViews(holder, view);
        bindExtras(holder, view);
        bindListeners(holder, view);
    }

    private void bindViews(SearchTagViewHolder holder, View view) {
        holder.titleText = (TextView) view.findViewById(R.id.Ti);
        holder.countText = (TextView) view.findViewById(R.id.Ui);
    }

    private void bindListeners(SearchTagViewHolder holder, View view) {
    }

    private void bindExtras(SearchTagViewHolder holder, View view) {
    }
}
