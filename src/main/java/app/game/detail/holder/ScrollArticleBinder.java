/*
 * Sets TopArticleHolder's articleScroller from article_scroll_view in the given view. Constructing
 * the binder runs bindViews, then bindDefaults and bindListeners.
 */
package app.game.detail.holder;

import android.view.View;

import cn.jaldenex.R;

public class ScrollArticleBinder {

    private void bindViews(TopArticleHolder host, View view) {
        host.articleScroller = view.findViewById(R.id.article_scroll_view);
    }

    private void bindDefaults(TopArticleHolder host, View view) {

    }

    private void bindListeners(TopArticleHolder host, View view) {

    }

    public ScrollArticleBinder(TopArticleHolder host, View view) {
        bindViews(host, view);
        bindDefaults(host, view);
        bindListeners(host, view);
    }
}
