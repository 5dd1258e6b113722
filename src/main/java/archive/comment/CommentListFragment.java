/*
 * Loads paged comments for one archive record and forwards lifecycle calls to an
 * ArchiveActionPresenter kept alongside. The archive item and preview flag come from the saved
 * bundle, and the archive id is taken from that item. Every page request is keyed by that id and
 * answered through the inherited pageCallback; in preview mode no request is made and a fixed list
 * goes to the callback instead.
 */
package archive.comment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import app.net.request.comment.CommentListRequest;
import app.archive.presenter.ArchiveActionPresenter;
import app.core.presenter.common.PagedListModel;
import app.common.view.item.CommentCallback;

import cn.jaldenex.bean.archive.ArchiveBean;
import cn.jaldenex.bean.archive.ArchiveListItem;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.comment.CommentItemBean;

public class CommentListFragment extends PagedListModel<CommentCallback, CommentItemBean> {

    public int archiveId;
    public ArchiveListItem archiveItem;
    public boolean preview;
    /**
     * Each lifecycle override below calls super first, then the same method on this delegate, so
     * both receive the same activity, handler and model.
     */
    public ArchiveActionPresenter lifecycleDelegate = new ArchiveActionPresenter();

    @Override
    public void loadPage(int page) {
        CommentListRequest request = new CommentListRequest();
        request.setPage(page);
        request.setRecordId(String.valueOf(archiveId));
        // Results for any page arrive through the shared pageCallback.
        addSelectableItem(request, pageCallback);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // The "data" entry must hold an ArchiveListItem with a non-null archiveBean, or the id
        // lookup below throws.
        archiveItem = savedInstanceState.getParcelable("data");
        preview = savedInstanceState.getBoolean("flag");
        // The id is taken from the restored item, so later page requests target that record.
        archiveId = archiveItem.archiveBean.id;
    }

    @Override
    public void setActivity(Activity activity) {
        super.setActivity(activity);
        lifecycleDelegate.setActivity(activity);
    }

    @Override
    public void setHandler(Handler handler) {
        super.setHandler(handler);
        lifecycleDelegate.setHandler(handler);
    }

    public ArchiveBean getArchiveBean() {
        return archiveItem.archiveBean;
    }

    public int getArchiveId() {
        return archiveId;
    }

    public ArchiveListItem getArchiveItem() {
        return archiveItem;
    }

    public GameInfo getGameInfo() {
        // Requires archiveItem and its gameInfo to be non-null.
        return archiveItem.gameInfo.getGameInfo();
    }

    public boolean isPreview() {
        return preview;
    }

    public void reloadComments() {
        // A reload always restarts from page 1.
        loadPage(1);
    }

    @Override
    public void setModel(CommentCallback model) {
        super.setModel(model);
        lifecycleDelegate.setModel(model);
    }

    @Override
    public void onPageCreated() {
        super.onPageCreated();
        lifecycleDelegate.onPageCreated();
    }

    @Override
    public void loadData() {
        if (preview) {
            // Preview skips the network and delivers the static CommentItemBeanListFail list
            // through the success path.
            pageCallback.onSuccess(CommentItemBean.CommentItemBeanListFail);
        } else {
            loadPage(1);
        }
    }

    @Override
    public void clearCallbacks() {
        super.clearCallbacks();
        lifecycleDelegate.clearCallbacks();
    }
}
