/*
 * Shows local videos in a three-column list and lets the user pick one. Tapping a cell hands it to
 * the presenter and refreshes the toolbar title, and any menu action then confirms the pick.
 * Confirmation either opens the local video detail or returns the selection to the calling
 * activity. The activity finishes in both of those cases.
 */
package app.video.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import app.ui.base.ListPageAdapter;
import app.ui.page.LinearListFragment;
import app.ui.video.LocalVideoCallback;
import app.util.DisplayHelper;
import app.util.ToastUtils;
import app.navigation.VideoNavigator;
import app.video.LocalVideoFragment;
import app.video.adapter.LocalVideoAdapter;

import cn.jaldenex.R;
import cn.jaldenex.bean.settings.LocalVideoBean;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

public class VideoChoiceFragment extends LinearListFragment<LocalVideoFragment, LocalVideoBean>
        implements LocalVideoCallback {



    @Override
    public String getPageName() {
        return "VideoChoiceFragment";
    }

    @Override
    public int getSpanCount() {
        return 3;
    }

    @Override
    public void onEvent(View view, int position, LocalVideoBean localVideoData) {
        super.onEvent(view, position, localVideoData);

        // The presenter takes the new pick first, so the title is read after the selection has
        // changed.
        mPresenter.selectVideo(localVideoData);
        toolbar.setTitle(getTitle());
    }

    public void confirmSelection() {
        // With nothing selected it only shows a toast, and the page stays open.
        if (mPresenter.getSelectedVideo() == null) {
            ToastUtils.getInstance().showLongResIdImmediate(R.string.rr);
            return;
        }
        // When isSelectionEmpty is true the detail page opens; otherwise the pick is returned with
        // RESULT_OK under the extra key "data".
        if (mPresenter.isSelectionEmpty()) {
            VideoNavigator.openLocalVideoDetail(activity, mPresenter
                    .getSelectedVideo(), mPresenter.getCategory());
        } else {
            Intent data = new Intent();
            data.putExtra("data", mPresenter.getSelectedVideo());
            activity.setResult(Activity.RESULT_OK, data);
        }
        activity.finish();
    }

    @Override
    public void configureRecyclerView(CustomRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        // One 5dp value pads all four sides and also sets the decoration offset and divider
        // spacing.
        int offset = DisplayHelper.getInstance().dpToPx(5.0F);
        recyclerView.setPadding(offset, offset, offset, offset);
        recyclerView.setDividerDrawable(null);
        recyclerView.setHeaderBackground(null);
        recyclerView.setDecorationOffsetDp(5.0F);
        recyclerView.setDividerSpacingDp(5.0F);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        confirmSelection();
        // Returns true for every item, consuming it without calling super.
        return true;
    }

    @Override
    public int getMenuRes() {
        return R.menu.extends__2;
    }

    @Override
    public ListPageAdapter<LocalVideoBean> createAdapter() {
        return new LocalVideoAdapter().setHeader(this);
    }
}
