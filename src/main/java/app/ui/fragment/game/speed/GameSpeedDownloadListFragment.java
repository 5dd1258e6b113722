/*
 * Lists games the user can pick from and returns the tapped item to the calling activity as the
 * "data" extra with RESULT_OK before finishing. Each loaded page is first split into games with
 * speedGame data and all others, then handed to the base list. The GameSpeedItemListener callbacks
 * are all no-ops here.
 */
package app.ui.fragment.game.speed;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;

import app.ui.base.ListPageAdapter;
import app.ui.page.LinearListFragment;
import app.ui.adapter2.GameSpeedSubItem;
import app.ui.speed.GameSpeedItemListener;
import app.speed.page.GameSpeedListFragment;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import text.span.SpanLinkMovement;
import app.util.DisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class GameSpeedDownloadListFragment extends LinearListFragment<GameSpeedListFragment, GameSpeedItemBean> implements GameSpeedItemListener {

    /**
     * Accumulates across every loaded page; nothing in this class clears it.
     */
    public List<GameSpeedItemBean> speedGameList = new ArrayList<>();

    public List<GameSpeedItemBean> otherList = new ArrayList<>();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEvent(View view, int position, GameSpeedItemBean data) {
        super.onEvent(view, position, data);
        Intent intent = new Intent();
        // The selected item travels back in the result Intent under the key "data".
        intent.putExtra("data", data);
        getActivity().setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onPageLoadedWithMore(EntityResponseBean<ArrayDataBean<GameSpeedItemBean>> response, boolean hasMore) {
        // Sorting happens before super is called, so both lists already hold the page when the
        // base class processes it. Every item goes into exactly one list.
        for (GameSpeedItemBean itemBean : response.data.list) {
            if (itemBean.speedGame != null) {
                speedGameList.add(itemBean);
            } else {
                otherList.add(itemBean);
            }
        }
        super.onPageLoadedWithMore(response, hasMore);
    }

    @Override
    public void configureRecyclerView(CustomRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        // Removes dividers and decoration offsets, so rows sit flush against each other.
        recyclerView.setDividerDrawable(null);
        recyclerView.setDecorationOffsetDp(0);
    }

    @Override
    public ListPageAdapter<GameSpeedItemBean> createAdapter() {
        // Tags are hidden in the rows, and this fragment is registered as the adapter header.
        return new GameSpeedSubItem()
                .setTagVisible(false)
                .setHeader(this);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        presenter.onPageCreated();
        emptyTextView.setCompoundDrawablePadding(DisplayHelper.getInstance().dpToPx(20));
        // Link movement makes any clickable spans in the empty-state text respond to taps.
        emptyTextView.setMovementMethod(SpanLinkMovement.getInstance());
    }

    @Override
    public int getEmptyIconRes() {
        return R.drawable.j9;
    }

    @Override
    public CharSequence getEmptyText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(LibApplication.instance.getString(R.string.W0));
        return builder;
    }

    @Override
    public void onSpeedList(String gameName, List<GameSpeedItemBean> downList) {

    }

    @Override
    public void onSpeedItem(GameSpeedItemBean downItem) {

    }

    @Override
    public void onSynced(String packageName) {

    }

    @Override
    public void onSpeedItemClick() {

    }

    @Override
    public void onSpeedItemProgress(int current) {

    }

    @Override
    public void uninstallApp(String packageName) {

    }

    @Override
    public String getPageName() {
        return "GameSpeedDownloadListFragment";
    }
}
