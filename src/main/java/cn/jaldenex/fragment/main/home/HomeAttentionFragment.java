/*
 * Shows the followed-content video feed, with a header above the list that holds a followed-tags
 * row, a followed-games row and an empty-list hint. initView inflates that header and wires its
 * clicks, and the presenter callbacks showHeaderTags and showAttentionGames then fill the two
 * rows. A refresh hides the hint, and onPreRefresh shows it again with a message that depends on
 * login when the list comes back empty. Video taps open a preview over the playable items only.
 */
package cn.jaldenex.fragment.main.home;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.adapter.video.UserVideoAdapter;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.UserVideoItemBean;
import cn.jaldenex.bean.video.VideoUploadItemBean;
import cn.jaldenex.fragment.video.VideoListFragment;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.home.HomeAttentionHeaderItemView;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import java.util.ArrayList;
import java.util.List;

import core.common.helper.account.AccountManager;
import core.common.helper.navigation.LoginNavigator;
import core.common.helper.navigation.VideoPreviewNavigator;
import core.common.helper.navigation.WebPageLauncher;
import core.common.helper.page.PageTracker;
import core.common.mvp.home.AttentionPresenter;
import core.common.mvp.util.ResponseUtils;
import core.common.view.home.AttentionView;
import ui.base.inflate.ViewInflater;

public class HomeAttentionFragment extends VideoListFragment<AttentionPresenter> implements AttentionView {

    /**
     * These three header views are assigned in initView and stay null before it runs;
     * showAttentionGames returns early in that case.
     */
    public HomeAttentionHeaderItemView headerItemView;
    public HomeAttentionHeaderItemView videoHeaderItemView;
    public TextView emptyTextView;

    @Override
    public void showAttentionGames(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> beanResponse, final boolean loggedIn) {
        if (videoHeaderItemView == null) {
            return;
        }
        videoHeaderItemView.setVisibility(View.VISIBLE);

        // When logged in, the row shows the followed games' icons, or is hidden when there are
        // none. When logged out, it stays visible with a zero count and no icons.
        if (loggedIn) {
            if (ResponseUtils.hasData(beanResponse)) {
                List<String> listUrl = new ArrayList<>();
                // One icon URL per followed game, so the count text equals the number of games;
                // three games give three icons and a count of 3.
                for (GameInfoAndTagBean gameInfoAndTagBean : beanResponse.data.list) {
                    listUrl.add(gameInfoAndTagBean.game.versionInfo.icon);
                }

                videoHeaderItemView.setData(
                        R.drawable.icon_attention_game,
                        R.string.attention_game_title,
                        LibApplication.application.getString(R.string.attention_game_count, listUrl.size()),
                        listUrl.toArray(new String[]{})
                );
            } else {
                videoHeaderItemView.setVisibility(View.GONE);
            }
        } else {
            // The five-argument overload, with null icons and a trailing false, is used here only
            // for the logged-out placeholder.
            videoHeaderItemView.setData(
                    R.drawable.icon_attention_game,
                    R.string.attention_game_title,
                    LibApplication.application.getString(R.string.attention_game_count, 0),
                    null,
                    false
            );
        }
    }

    @Override
    public void onVideoItemClick(View view, int position, final UserVideoItemBean bean) {
        // Builds the preview playlist from the adapter items without VideoUploadItemBean entries,
        // and finds the tapped item's index in that filtered list by identity. Items [upload, A,
        // B] and a tap on B give list [A, B] and playIndex 1. If the tapped bean is not found,
        // playIndex stays 0.
        ArrayList<UserVideoItemBean> list = new ArrayList<>();
        int playIndex = 0;
        for (UserVideoItemBean itemBean : items) {
            if (itemBean instanceof VideoUploadItemBean) {
                continue;
            }
            if (itemBean == bean) {
                playIndex = list.size();
            }
            list.add(itemBean);
        }
        VideoPreviewNavigator.openPreview(activity, list, presenter.getSource(), playIndex);
    }

    @Override
    public void showHeaderTags(List<String> tags) {
        // An empty tag list hides the row; otherwise the count text uses the number of tags, so 4
        // tags give a count of 4.
        if (tags.isEmpty()) {
            headerItemView.setVisibility(View.GONE);
        } else {
            if (headerItemView.getVisibility() != View.VISIBLE) {
                headerItemView.setVisibility(View.VISIBLE);
            }

            headerItemView.setData(
                    R.drawable.icon_attention_header,
                    R.string.attention_header_title,
                    LibApplication.application.getString(R.string.attention_header_count, tags.size()),
                    tags.toArray(new String[]{})
            );
        }
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // INVISIBLE keeps the hint's space in the header during the refresh; onPreRefresh then
        // sets its final visibility.
        emptyTextView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showEmptyState(CharSequence charSequence) {
        // Only hides the loader and skips the base method, so an empty list is signalled by the
        // header hint set in onPreRefresh.
        hideLoading();
    }

    @Override
    public void onPreRefresh(List<UserVideoItemBean> items) {
        super.onPreRefresh(items);

        // 列表为空时的文字提示信息
        if (items.isEmpty()) {
            emptyTextView.setVisibility(View.VISIBLE);
            // Login state is read on each refresh, so the message follows the current account
            // state.
            boolean loggedIn = AccountManager.getInstance().isLoggedIn();
            emptyTextView.setText(
                    loggedIn ? R.string.attention_empty_logged_in : R.string.attention_empty_logged_out
            );
        } else {
            emptyTextView.setVisibility(View.GONE);
        }
    }

    /////////////////////////////////////////////////////////////////////////
    // Create
    /////////////////////////////////////////////////////////////////////////

    @Override
    public BaseViewAdapter<UserVideoItemBean> createAdapter() {
        return new UserVideoAdapter().setShowTitle(true).setItemClickListener(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        View headerView = ViewInflater.inflate(activity, R.layout.layout_home_attention_header);

        headerItemView = headerView.findViewById(R.id.attention_header_item);
        videoHeaderItemView = headerView.findViewById(R.id.attention_game_item);
        emptyTextView = headerView.findViewById(R.id.attention_empty_text);

        // 设置默认文字
        boolean loggedIn = AccountManager.getInstance().isLoggedIn();
        // A null response gives the game row its default text before any data arrives. It relies
        // on the view fields assigned just above.
        showAttentionGames(null, loggedIn);

        recyclerView.addHeaderView(headerView);
        headerItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebPageLauncher.openWebPage(activity);
            }
        });
        videoHeaderItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked on each click rather than at setup, so logging in later changes
                // the target without rebuilding the header.
                if (AccountManager.getInstance().isLoggedIn()) {
                    LoginNavigator.openVideoList(activity);
                } else {
                    LoginNavigator.openLogin(activity);
                }
            }
        });

        PageTracker.trackPage(toolbar);
    }

    /////////////////////////////////////////////////////////////////////////
    // Tag
    /////////////////////////////////////////////////////////////////////////

    @Override
    public String getFragmentName() {
        return "HomeAttentionFragment";
    }
}
