/*
 * A video list page whose list gets a header with two summary rows and an empty-state text. The
 * first row lists names from onNamesLoaded and opens the game manager page. The second row shows
 * game icons from onGameInfoListLoaded depending on login, and opens the user center or the login
 * page. Tapping a video opens a playlist of the listed videos, starting at the tapped one.
 */
package app.home.fragment;

import android.view.View;
import android.widget.TextView;

import app.ui.base.ListPageAdapter;
import app.ui.home.GameInfoAndTagListCallback;
import app.video.fragment.BaseVideoListFragment;
import app.emoji.ToolbarScrollHelper;
import app.navigation.LoginNavigator;
import app.navigation.VideoNavigator;
import app.navigation.WebPageNavigator;
import app.pay.huawei.UserManager;
import app.video.adapter.FlagVideoAdapter;
import app.core.presenter.base.BaseDataPresenter;
import app.archive.icon.VersionIconPresenter;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.UserVideoItemBean;
import cn.jaldenex.bean.video.VideoUploadItemBean;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.home.HomeAttentionHeaderItemView;

import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeAttentionFragment extends BaseVideoListFragment<VersionIconPresenter> implements GameInfoAndTagListCallback {

    /**
     * The three header views are found in onContentViewCreated and stay null before it.
     */
    public HomeAttentionHeaderItemView firstHeaderView;
    public HomeAttentionHeaderItemView secondHeaderView;
    public TextView emptyTextView;

    @Override
    public void onGameInfoListLoaded(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> response, boolean login) {
        // Returns early while the header is not built yet. When logged in, the row shows one icon
        // per game with the count, or is hidden when the response has no data. When logged out, it
        // shows a count of 0 and no icons.
        if (secondHeaderView == null) {
            return;
        }
        secondHeaderView.setVisibility(View.VISIBLE);
        if (login) {
            if (BaseDataPresenter.hasNonEmptyArrayData(response)) {
                List<String> iconList = new ArrayList<>();
                for (GameInfoAndTagBean bean : response.data.list) {
                    iconList.add(bean.game.versionInfo.icon);
                }
                secondHeaderView.bindWithTags(R.drawable.M8, R.string.xi
                        , LibApplication.instance.getString(R.string.yi, iconList.size()), iconList.toArray(new String[0]));
            } else {
                secondHeaderView.setVisibility(View.GONE);
            }
        } else {
            secondHeaderView.bindData(R.drawable.M8, R.string.xi
                    , LibApplication.instance.getString(R.string.yi, 0), null, false);
        }
    }

    @Override
    public void onEvent(View view, int position, UserVideoItemBean itemBean) {
        // Upload entries are skipped, and playIndex is the tapped item's position among the kept
        // ones. For example, items [upload, A, B] with B tapped give videos [A, B] and playIndex
        // 1. Matching is by reference, and an unmatched item leaves playIndex at 0.
        ArrayList<UserVideoItemBean> videos = new ArrayList<>();
        int playIndex = 0;
        for (UserVideoItemBean bean : items) {
            if (bean instanceof VideoUploadItemBean) {
                continue;
            }
            if (bean == itemBean) {
                playIndex = videos.size();
            }
            videos.add(bean);
        }
        VideoNavigator.openVideoPlaylist(activity, videos, presenter.getVideoCategory(), playIndex);
    }

    @Override
    public void onNamesLoaded(List<String> nameList) {
        // firstHeaderView is not null-checked here, so this must be called only after
        // onContentViewCreated has built the header.
        if (!nameList.isEmpty()) {
            if (firstHeaderView.getVisibility() != View.VISIBLE) {
                firstHeaderView.setVisibility(View.VISIBLE);
            }
            firstHeaderView.bindWithTags(R.drawable.L5, R.string.ti
                    , LibApplication.instance.getString(R.string.ui, nameList.size()), nameList.toArray(new String[0]));
        } else {
            firstHeaderView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // INVISIBLE rather than GONE keeps the text's space in the header while loading.
        emptyTextView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showEmptyMessage(CharSequence query) {
        // Only hides the loading state and ignores the query; the empty message comes from
        // emptyTextView, set in onItemsReady.
        hideLoading();
    }

    @Override
    public void onItemsReady(List<UserVideoItemBean> list) {
        super.onItemsReady(list);
        if (list.isEmpty()) {
            emptyTextView.setVisibility(View.VISIBLE);
            // The empty text depends on login at the moment the items arrive: Ei when logged in,
            // wi otherwise.
            emptyTextView.setText(UserManager.getInstance().isLogin() ? R.string.Ei : R.string.wi);
        } else {
            emptyTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public ListPageAdapter<UserVideoItemBean> createAdapter() {
        return new FlagVideoAdapter().setShowDelete(true).setHeader(this);
    }

    @Override
    public void onContentViewCreated(View view) {
        super.onContentViewCreated(view);

        View headerView = ViewUtils.inflateView(activity, R.layout.A5);

        firstHeaderView = headerView.findViewById(R.id.bl);
        secondHeaderView = headerView.findViewById(R.id.dl);
        emptyTextView = headerView.findViewById(R.id.cl);

        // Sets the second row's initial state with a null response, before the header is attached
        // to the list.
        onGameInfoListLoaded(null, UserManager.getInstance().isLogin());
        recyclerView.addHeaderView(headerView);
        firstHeaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebPageNavigator.openGameManagerStart(activity);
            }
        });

        secondHeaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.getInstance().isLogin()) {
                    LoginNavigator.openUserCenter(activity);
                } else {
                    LoginNavigator.openLoginDefault(activity);
                }
            }
        });

        ToolbarScrollHelper.resetLayout(toolbar);
    }

    @Override
    public String getPageName() {
        return "HomeAttentionFragment";
    }
}
