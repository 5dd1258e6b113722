/*
 * Shows a list of speed game items loaded by the presenter and, when one is tapped, hands it back
 * to the host activity as its result and closes that activity. Each response is first split into
 * speedGameItems and otherItems according to whether the item has a speedGame. The whole response
 * is then passed to the base class. The view callbacks for item changes, installs and stopping
 * have empty bodies here, so nothing happens when the presenter fires them.
 */
package cn.jaldenex.fragment.game.speed;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;

import support.util.text.LinkTouchMovementMethod;
import support.util.view.DisplayUtil;

import cn.jaldenex.R;
import cn.jaldenex.adapter.game.GameSpeedDownloadListAdapter;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.mvp.view.game.VpnManager.GameSpeedDownloadView;
import app.mvp.presenter.game.speed.GameSpeedPresenter;

public class GameSpeedDownloadListFragment extends RecycleFragment<GameSpeedPresenter, GameSpeedItemBean> implements GameSpeedDownloadView {

    // 加速数据
    public List<GameSpeedItemBean> speedGameItems = new ArrayList<>();
    // 其他数据
    public List<GameSpeedItemBean> otherItems = new ArrayList<>();

    @Override
    public String getFragmentName() {
        return "GameSpeedDownloadListFragment";
    }

    @Override
    public BaseViewAdapter<GameSpeedItemBean> createAdapter() {
        // The adapter's action control is hidden, and this fragment is its listener, so taps reach
        // onItemClick.
        return new GameSpeedDownloadListAdapter().setShowAction(false).setListener(this);
    }

    @Override
    public void loadPresenterData() {
        super.loadPresenterData();
        // Results of this call come back through onRequestSuccess.
        presenter.loadSpeedGames();
        // 20 dp is converted to pixels for the gap between the empty-state icon and its text.
        emptyTextView.setCompoundDrawablePadding(DisplayUtil.getInstance().dip2px(20.0F));
        // This movement method lets clickable spans in the empty-state text respond to touches.
        emptyTextView.setMovementMethod(LinkTouchMovementMethod.getInstance());
    }

    @Override
    public void onRecyclerViewCreated(CustomRecyclerView recyclerView) {
        super.onRecyclerViewCreated(recyclerView);
        recyclerView.setDividerDrawable(null);
        recyclerView.setDividerHeight(0.0F);
    }

    @Override
    public void onRequestSuccess(EntityResponseBean<ArrayDataBean<GameSpeedItemBean>> entityArrayResponseBean, boolean isRefresh) {
        List<GameSpeedItemBean> dataList = entityArrayResponseBean.data.list;
        // Items are sorted before super runs, so both lists are filled by the time the base class
        // handles the response. For example, three items with one speedGame set give one entry in
        // speedGameItems and two in otherItems.
        for (GameSpeedItemBean item : dataList) {
            if (item.speedGame != null) {
                speedGameItems.add(item);
            } else {
                otherItems.add(item);
            }
        }
        super.onRequestSuccess(entityArrayResponseBean, isRefresh);
    }

    @Override
    public void onItemChanged(int position) {
    }

    @Override
    public void onSpeedItemChanged(GameSpeedItemBean bean) {
    }

    @Override
    public void onSpeedItemsLoaded(String pkg, List<GameSpeedItemBean> speedItemBeanList) {
    }

    @Override
    public void uninstallApp(String pkg) {
    }

    @Override
    public void keyword(String pkg) {
    }

    @Override
    public void onSpeedStopped() {
    }

    @Override
    public void onItemClick(View view, int position, GameSpeedItemBean bean) {
        super.onItemClick(view, position, bean);
        Intent intent = new Intent();
        // The tapped bean travels under the key "data", so the receiving activity must read that
        // same key.
        intent.putExtra("data", bean);
        // The result is set before finish so the calling activity receives RESULT_OK with the
        // intent.
        getActivity().setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public int getEmptyIconRes() {
        return R.drawable.Z8;
    }

    @Override
    public CharSequence getEmptyText() {
        // The builder holds only the string resource, and it is returned as a CharSequence so the
        // empty text view can show it.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(LibApplication.instance.getString(R.string.j));
        return builder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
