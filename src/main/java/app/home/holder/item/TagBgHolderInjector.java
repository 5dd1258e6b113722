/*
 * Stores the tag text view of a TagBgHolder, found in a row view by id, on the holder; the
 * listener and data steps are empty, so only that lookup runs.
 */
package app.home.holder.item;

import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.widget.text.VariableBgTextView;

public class TagBgHolderInjector {

    public TagBgHolderInjector(TagBgHolder holder, View view) {
        bindViews(holder, view);
        bindListeners(holder, view);
        bindData(holder, view);
    }

    private void bindViews(TagBgHolder holder, View view) {
        holder.tagText = view.findViewById(R.id.jK);
    }

    private void bindListeners(TagBgHolder holder, View view) {
    }

    private void bindData(TagBgHolder holder, View view) {
    }
}
