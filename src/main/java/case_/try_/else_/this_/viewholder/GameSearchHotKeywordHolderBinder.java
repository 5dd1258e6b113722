/*
 * Fills GameSearchHotKeywordHolder.keywordLayout from the given view under the id named by its
 * @FindView, cast to the keyword layout type. The click and extra steps do nothing.
 */
package case_.try_.else_.this_.viewholder;

import android.view.View;

import cn.jaldenex.R;

public class GameSearchHotKeywordHolderBinder {

    public GameSearchHotKeywordHolderBinder(final GameSearchHotKeywordHolder holder, View view) {
        bindViews(holder, view);
        bindClicks(holder, view);
        bindExtra(holder, view);
    }

    private void bindViews(final GameSearchHotKeywordHolder holder, View view) {
        holder.keywordLayout = (cn.jaldenex.widget.gridview.GameSearchHotKeywordLayout) view.findViewById(R.id.jp);
    }

    private void bindExtra(final GameSearchHotKeywordHolder holder, View view) {

    }

    private void bindClicks(final GameSearchHotKeywordHolder holder, View view) {
    }
}
