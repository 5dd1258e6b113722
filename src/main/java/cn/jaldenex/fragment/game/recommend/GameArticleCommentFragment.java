/*
 * Comment list for one article topic, shown under a header that holds an order selector, the total
 * count and an empty-state prompt. The topic id is set through setTopicId, which also hands it to
 * the presenter that loads the pages. Each loaded page updates the header count and toggles the
 * empty prompt and the footer. The fragment listens on the comment EventBus from initView until
 * onDestroy and refreshes when a comment of its own topic is deleted.
 */
package cn.jaldenex.fragment.game.recommend;

import android.view.View;
import android.widget.TextView;

import common.ui.util.ViewInflater;

import cn.jaldenex.R;
import cn.jaldenex.adapter.game.comment.GameArticleCommentAdapter;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.widget.comment.CommentNoneLayout;
import cn.jaldenex.widget.game.recommend.GameArticleCommentOrderLayout;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import app.core.helper.user.AccountManager;
import app.core.helper.router.ActionRouter;
import app.core.helper.manager.comment.EventBus;
import app.core.presenter.game.list.CommentPresenter;
import app.core.view.game.list.CommentListener;

public class GameArticleCommentFragment extends RecycleFragment<CommentPresenter, CommentItemBean>
        implements CommentListener {

    /**
     * These views are created in onRecyclerViewCreated and stay null until then.
     */
    public View contentView = null;
    public TextView footerView = null;
    public GameArticleCommentOrderLayout orderLayout = null;
    public CommentNoneLayout noneLayout = null;

    public String topicId;

    @Override
    public String getFragmentName() {
        return "GameArticleCommentFragment";
    }

    /**
     * The id is kept locally for the empty-prompt click and for matching deletes, and is also
     * forwarded to the presenter.
     */
    public void setTopicId(String topicId) {
        this.topicId = topicId;
        presenter.setTopicId(topicId);
    }

    @Override
    public BaseViewAdapter<CommentItemBean> createAdapter() {
        return new GameArticleCommentAdapter();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        EventBus.getInstance().addListener(this);
    }

    @Override
    public void onDataLoaded(EntityResponseBean<ArrayDataBean<CommentItemBean>> responseBean, boolean moreData) {
        super.onDataLoaded(responseBean, moreData);
        int totalCount = responseBean.data.totalCount;
        orderLayout.setTotalCount(totalCount);
        // A zero total shows the empty prompt and leaves the footer and the more-state as they
        // were.
        if (responseBean.data.totalCount == 0) {
            noneLayout.setVisibility(View.VISIBLE);
        } else {
            noneLayout.setVisibility(View.GONE);
            // The footer appears only on the last page of a non-empty result, for example
            // currentPage 3 of totalPage 3; a totalPage of 0 keeps it hidden.
            if (responseBean.data.totalPage == responseBean.data.currentPage && responseBean.data.totalPage != 0) {
                footerView.setVisibility(View.VISIBLE);
                recyclerView.setHasMore(true);
            } else {
                footerView.setVisibility(View.GONE);
                recyclerView.setHasMore(false);
            }
        }
    }

    @Override
    public void onCommentDeleted(CommentItemBean itemBean) {
        // topicId must already hold a decimal integer here, since Integer.parseInt throws on null
        // or other text; deletes for other topics are ignored.
        if (itemBean.comment.appTopicId == Integer.parseInt(topicId)) {
            footerView.setVisibility(View.GONE);
            recyclerView.setHasMore(false);
            presenter.refresh();
        }
    }

    @Override
    public void showEmptyState(CharSequence emptyText) {
        super.showEmptyState(emptyText);
        // The list container is hidden along with the empty state.
        setContainerVisibility(View.GONE);
    }

    @Override
    public void onRecyclerViewCreated(CustomRecyclerView customRecyclerView) {
        super.onRecyclerViewCreated(customRecyclerView);

        contentView = ViewInflater.inflate(activity, R.layout.W1);
        recyclerView.addHeaderView(contentView);
        // Pull-to-refresh is off, so reloads come only from order changes and deletions.
        recyclerView.setRefreshEnabled(false);

        recyclerView.setDivider(1);

        orderLayout = (GameArticleCommentOrderLayout) contentView.findViewById(R.id.Lb);
        orderLayout.setOrderChangeListener(new GameArticleCommentOrderLayout.OnOrderChangeListener() {
            @Override
            public void onOrderChanged(int order) {
                presenter.changeOrder(order);
            }
        });

        noneLayout = (CommentNoneLayout) contentView.findViewById(R.id.OE);
        noneLayout.setTexts(R.string.Mb, R.string.Nb);
        noneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty prompt opens the comment editor for this topic only after the
                // login check passes.
                if (AccountManager.getInstance().checkLogin(null, Boolean.TRUE)) {
                    ActionRouter.openComment(getContext(), topicId);
                }
            }
        });

        footerView = (TextView) ViewInflater.inflate(activity, R.layout.ga);
        // The footer starts hidden; onDataLoaded shows it when the last page is reached.
        footerView.setVisibility(View.GONE);
        customRecyclerView.addFooterView(footerView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().removeListener(this);
    }
}
