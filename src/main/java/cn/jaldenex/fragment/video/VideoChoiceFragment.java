/*
 * Grid picker over local videos. A tap selects a video in the presenter and refreshes the toolbar
 * title, and the menu confirms the choice. Confirming either opens the player at the selected
 * index or returns the selection to the calling activity, then closes that activity.
 */
package cn.jaldenex.fragment.video;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import common.ui.helper.DisplayUtil;
import common.ui.helper.ToastHelper;

import cn.jaldenex.R;
import cn.jaldenex.adapter.video.LocalVideoAdapter;
import cn.jaldenex.bean.settings.LocalVideoBean;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import app.core.utils.navigation.VideoNavigator;
import app.core.view.video.VideoSelectCallback;
import app.core.presenter.video.VideoChoosePresenter;

public class VideoChoiceFragment extends RecycleFragment<VideoChoosePresenter, LocalVideoBean> implements VideoSelectCallback {

    @Override
    public void onItemClick(View view, int position, LocalVideoBean item) {
        super.onItemClick(view, position, item);
        presenter.selectVideo(item);
        // The title is read again after selectVideo so it reflects the new selection.
        toolbar.setTitle(getTitleText());
    }

    /**
     * Every menu item confirms, and true marks the event as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        confirmSelection();
        return true;
    }

    /**
     * With no selection, it shows the R.string.cn toast and leaves the activity open. Otherwise,
     * player mode opens the player; in any other mode the selected bean is put under the "data"
     * extra with RESULT_OK. Both paths then finish the activity.
     */
    public void confirmSelection() {
        LocalVideoBean selected = presenter.getSelected();
        if (selected == null) {
            ToastHelper.getInstance().show(R.string.cn);
            return;
        }
        if (presenter.isPlayerMode()) {
            VideoNavigator.openPlayer(activity, selected, presenter.getSelectedIndex());
        } else {
            Intent intent = new Intent();
            intent.putExtra("data", presenter.getSelected());
            activity.setResult(Activity.RESULT_OK, intent);
        }
        activity.finish();
    }

    @Override
    public void onRecyclerViewCreated(CustomRecyclerView customRecyclerView) {
        super.onRecyclerViewCreated(customRecyclerView);
        // 5dp is converted to pixels and applied to all four sides. The empty and footer views are
        // cleared, and the corner radius and divider height both use 5.
        int minPadding = DisplayUtil.getDisplay().dp2px(5.0F);
        customRecyclerView.setPadding(minPadding, minPadding, minPadding, minPadding);
        customRecyclerView.setEmptyView(null);
        customRecyclerView.setFooterView(null);
        customRecyclerView.setCornerRadius(5.0F);
        customRecyclerView.setDividerHeight(5.0F);
    }

    @Override
    public int getMenuResId() {
        return R.menu.extends__2;
    }

    @Override
    public int getSpanCount() {
        return 3;
    }

    @Override
    public BaseViewAdapter<LocalVideoBean> createAdapter() {
        // The adapter receives this fragment as its callback.
        return new LocalVideoAdapter().setCallback(this);
    }

    @Override
    public String getFragmentName() {
        return VideoChoiceFragment.class.getSimpleName();
    }
}
