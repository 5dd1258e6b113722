/*
 * Base list page for a user's videos. It builds a FlagVideoAdapter that reports row actions back
 * to this fragment, and it passes retry and delete requests to the presenter. Delete first asks
 * for confirmation in a dialog, and only the right-hand button calls deleteVideo. Subclasses pick
 * the presenter type and may turn on per-row check mode. The list gets a background color, 3 dp
 * item offsets and no divider.
 */
package app.video.fragment;

import android.view.View;

import case_.try_.else_.this_.viewholder.UserVideoHolder;
import app.video.adapter.FlagVideoAdapter;
import app.ui.base.ListPageAdapter;
import app.dialog.BaseDialog;
import app.dialog.MessageDialog3;
import app.emoji.DialogManager;
import app.common.listener.ViewBinder;
import app.ui.page.LinearListFragment;
import app.video.BaseVideoUploadFragment;

import cn.jaldenex.R;
import cn.jaldenex.bean.user.UserVideoItemBean;

import app.util.DisplayHelper;

public abstract class BaseVideoListFragment<Presenter extends BaseVideoUploadFragment>
        extends LinearListFragment<Presenter, UserVideoItemBean>
        implements UserVideoHolder.UserVideoActionListener {

    @Override
    public int getRefreshViewId() {
        return R.id.xv;
    }

    @Override
    public void onRetry(UserVideoItemBean item) {
        // Retry sends the same item to uploadVideo again, with no confirmation.
        presenter.uploadVideo(item);
    }

    @Override
    public void onDelete(final UserVideoItemBean item) {
        // item is final so the dialog's right-button binder can reach it. The left button gets no
        // listener here.
        DialogManager.getInstance().showDialogFor(new MessageDialog3(activity)
                .setContentRes(R.string.B5)
                .setRightTextRes(R.string.Z4)
                .setLeftTextRes(R.string.t4)
                .setRightListener(new ViewBinder() {
                    @Override
                    public void onViewBound(View view, BaseDialog dialog) {
                        presenter.deleteVideo(item);
                    }
                }));
    }

    @Override
    public void onGameClick() {

    }

    /**
     * Subclasses return true to make every row editable, with its delete view. This is read only
     * when createAdapter builds the adapter.
     */
    public boolean isShowCheck() {
        return false;
    }

    @Override
    public ListPageAdapter<UserVideoItemBean> createAdapter() {
        return new FlagVideoAdapter().
                setShowCheck(isShowCheck()).
                setActionListener(this);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);

        recyclerView.setBackgroundResource(R.color.D0);
        // The offset is 3 dp, converted to pixels by DisplayHelper.
        recyclerView.setDecorationOffsetDp(DisplayHelper.getInstance().dpToPx(3.0F));
        recyclerView.setDividerDrawable(null);
    }
}
