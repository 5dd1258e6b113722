/*
 * A topic's comment list page, with a sort selector and an empty-state panel in a header and an
 * end-of-list tip in a footer. The presenter loads pages by topic id and sort type, and each
 * loaded page updates the comment count, the empty panel and the end tip. The page listens to
 * CommentCreateNotifier from onContentViewCreated until onDestroy, and reloads when a new comment
 * belongs to its topic. configureRecyclerView must run before any page arrives, since it creates
 * the views that onPageLoadedWithMore uses.
 */
package app.ui.game.editor;

import android.view.View;
import android.widget.TextView;

import case_.try_.finally_.throws_.praise.CommentCreateNotifier;
import app.navigation.IntentNavigator;
import app.pay.huawei.UserManager;
import app.core.presenter.game.editor.CommentListFragment;
import app.ui.adapter.comment.CommentItemProvider;
import app.ui.base.ListPageAdapter;
import app.ui.page.LinearListFragment;
import app.util.ViewUtils;
import app.view.game.recommend.EditorCommentView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.widget.comment.CommentNoneLayout;
import cn.jaldenex.widget.game.recommend.GameArticleCommentOrderLayout;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

public class GameArticleCommentFragment extends LinearListFragment<CommentListFragment, CommentItemBean> implements EditorCommentView {
    public View headerView = null;
    public TextView endTipView = null;
    public GameArticleCommentOrderLayout orderLayout = null;
    public CommentNoneLayout noneLayout = null;
    public String topicId;

    /**
     * Keeps the id for onComment and the empty panel's click, and passes it to the presenter, so
     * the presenter must already exist when this is called.
     */
    public void setTopicId(String topicId) {
        this.topicId = topicId;
        presenter.setGameId(topicId);
    }

    @Override
    public void onPageLoadedWithMore(EntityResponseBean<ArrayDataBean<CommentItemBean>> response, boolean hasMore) {
        super.onPageLoadedWithMore(response, hasMore);
        // totalCount is the size of the whole comment list, not of this page, so the header count
        // stays the same as more pages load.
        int count = response.data.totalCount;
        orderLayout.setCount(count);

        // With no comments, only the empty panel changes and the end tip keeps its current
        // visibility.
        if (response.data.totalCount == 0) {
            noneLayout.setVisibility(View.VISIBLE);
        } else {
            noneLayout.setVisibility(View.GONE);
            // The tip shows only once the last page is loaded. For example, totalPage 3 with
            // currentPage 3 shows it, and currentPage 2 hides it. The totalPage != 0 check stops 0
            // == 0 from counting as the last page.
            if (response.data.totalPage == response.data.currentPage && response.data.totalPage != 0) {
                endTipView.setVisibility(View.VISIBLE);
                recyclerView.setDecorationVisible(true);
            } else {
                endTipView.setVisibility(View.GONE);
                recyclerView.setDecorationVisible(false);
            }
        }
    }

    @Override
    public void onComment(CommentItemBean data) {
        // topicId must be a numeric string, because it is parsed to an int here. Comments on other
        // topics are ignored. The tip and decoration are hidden before the reload, so they do not
        // show on a stale last page.
        if (data.comment.appTopicId == Integer.parseInt(topicId)) {
            endTipView.setVisibility(View.GONE);
            recyclerView.setDecorationVisible(false);
            presenter.reload();
        }
    }

    @Override
    public void showEmptyMessage(CharSequence message) {
        super.showEmptyMessage(message);
        // The base empty view is hidden after its message is set, because the header's noneLayout
        // stands in as the empty state.
        setEmptyViewVisibility(View.GONE);
    }

    @Override
    public void configureRecyclerView(CustomRecyclerView listView) {
        super.configureRecyclerView(listView);
        // The header is inflated once per configureRecyclerView call and holds both orderLayout
        // and noneLayout, which are looked up from it below.
        headerView = ViewUtils.inflateView(activity, R.layout.O2);

        recyclerView.addHeaderView(headerView);
        recyclerView.setDividerEnabled(false);
        recyclerView.setDecorationOffsetPx(1);

        orderLayout = headerView.findViewById(R.id.pd);
        orderLayout.setListener(new GameArticleCommentOrderLayout.OrderListener() {
            @Override
            public void onOrderChanged(int orderType) {
                // A new sort type is passed straight to the presenter.
                presenter.setSortType(orderType);
            }
        });

        noneLayout = headerView.findViewById(R.id.iu);
        noneLayout.setTexts(R.string.dg, R.string.eg);
        noneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation goes ahead only when checkLogin(null, true) returns true.
                if (UserManager.getInstance().checkLogin(null, true)) {
                    IntentNavigator.openNoticePage(getContext(), topicId);
                }
            }
        });

        //列表底部
        endTipView = (TextView) ViewUtils.inflateView(activity, R.layout.D7);
        // The footer starts hidden and is shown only by onPageLoadedWithMore when the last page is
        // loaded.
        endTipView.setVisibility(View.GONE);
        listView.addFooterView(endTipView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onContentViewCreated, so the notifier stops calling
        // onComment on a destroyed page.
        CommentCreateNotifier.getInstance().removeListener(this);
    }

    @Override
    public ListPageAdapter<CommentItemBean> createAdapter() {
        return new CommentItemProvider();
    }

    @Override
    public void onContentViewCreated(View view) {
        super.onContentViewCreated(view);
        CommentCreateNotifier.getInstance().addListener(this);
    }

    @Override
    public String getPageName() {
        return "GameArticleCommentFragment";
    }
}
