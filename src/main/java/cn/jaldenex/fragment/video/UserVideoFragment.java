/*
 * Video list for a user's uploads, mixing VideoUploadItemBean entries for uploads in progress with
 * finished videos. Each refresh puts the presenter's uploading items at the top of the new list.
 * Status updates are copied into matching upload entries, and a tap opens the player with the
 * upload entries left out. The menu opens the upload screen, and removeItem drops an item and
 * reloads when the deleted entry was the last one.
 */
package cn.jaldenex.fragment.video;

import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import common.ui.helper.DisplayUtil;

import cn.jaldenex.R;
import cn.jaldenex.bean.user.UserVideoItemBean;
import cn.jaldenex.bean.video.VideoUploadItemBean;

import java.util.ArrayList;
import java.util.List;

import app.core.utils.stat.VideoTracker;
import app.core.utils.navigation.VideoNavigator;
import app.core.utils.tools.ToolbarHelper;
import app.core.view.video.VideoItemCallback;
import app.core.presenter.common.CommentPresenter;
import app.core.presenter.video.UserVideoPresenter;

public class UserVideoFragment<Presenter extends UserVideoPresenter> extends VideoListFragment<Presenter> implements VideoItemCallback {

    @Override
    public boolean isAutoPlayEnabled() {
        return true;
    }

    @Override
    public void onPageShown() {
        VideoTracker.trackShow();
    }

    @Override
    public void setupHeader() {
    }

    public void addHeaderSpacer() {
        View spacerView = new View(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.getDisplay().dp2px(7.0F));
        recyclerView.addHeaderView(spacerView, layoutParams);
    }

    @Override
    public void onItemClick(View view, int position, UserVideoItemBean item) {
        // Builds the playlist without upload entries and lowers the start index by one for each
        // upload entry before the tapped position. Example: items [upload, upload, A, B] tapped at
        // 3 give the list [A, B] and playPosition 1.
        ArrayList<UserVideoItemBean> videoItemBeanList = new ArrayList<>();
        int playPosition = position;
        int count = items.size();
        for (int i = 0; i < count; i++) {
            UserVideoItemBean userVideoItemBean = items.get(i);
            if (userVideoItemBean instanceof VideoUploadItemBean) {
                if (i < position) {
                    playPosition--;
                }
                continue;
            }
            videoItemBeanList.add(userVideoItemBean);
        }
        VideoNavigator.openVideoPlayer(activity, videoItemBeanList, presenter.getGameId(), playPosition);
    }

    @Override
    public void onItemRemove(UserVideoItemBean item, int position) {
        // Removal through the item callback passes isDelete false, so it never triggers a refresh.
        removeItem(item, position, false);
    }

    @Override
    public void onItemAdded(UserVideoItemBean item, int position) {
        // Inserts at the given position; updateEmptyView runs before notifyDataChanged so the
        // empty state matches the new count.
        items.add(position, item);
        updateEmptyView();
        notifyDataChanged();
    }

    @Override
    public CommentPresenter newPresenter() {
        return new UserVideoPresenter();
    }

    @Override
    public int getMenuResId() {
        return R.menu.strictfp__2;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item id is checked, so a tap on any menu item logs the event and opens the upload
        // screen with null, null and -1 before the parent handles it.
        VideoTracker.trackAdd();
        VideoNavigator.openUpload(activity, null, null, -1);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDelete(UserVideoItemBean item) {
        VideoTracker.trackDelete();
        super.onDelete(item);
    }

    @Override
    public void onPreRefresh(List<UserVideoItemBean> newItems) {
        // Uploads in progress are prepended at index 0 before the parent handles the list, so they
        // come before the fetched items.
        newItems.addAll(0, presenter.getUploadingItems());
        super.onPreRefresh(newItems);
    }

    @Override
    public void onItemStatusChanged(UserVideoItemBean item, int position) {
        // The status is copied only when both the stored entry at position and the incoming item
        // are upload entries. position must be a valid index into items.
        UserVideoItemBean videoUploadItemBean = items.get(position);
        if (videoUploadItemBean instanceof VideoUploadItemBean && item instanceof VideoUploadItemBean) {
            ((VideoUploadItemBean) videoUploadItemBean).status = ((VideoUploadItemBean) item).status;
            notifyDataChanged();
        }
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        addHeaderSpacer();
        ToolbarHelper.bindToolbar(toolbar);
    }

    @Override
    public void removeItem(UserVideoItemBean item, int position, boolean isDelete) {
        int count = items.size();
        for (int i = 0; i < count; i++) {
            UserVideoItemBean baseItemBean = items.get(i);
            // Finds the first entry equal to item and removes it, then breaks so the shrunken list
            // is not indexed again. If the new size equals position, the removed entry was the
            // last one, and only then does a delete call presenterRefresh. Example: with 5 items
            // and position 4, the size becomes 4, so the list refreshes if isDelete is true.
            if (item.equals(baseItemBean)) {
                items.remove(baseItemBean);
                notifyDataChanged();
                if (items.size() == position) {
                    if (isDelete) {
                        presenterRefresh();
                    }
                }
                break;
            }
        }
    }

    @Override
    public String getFragmentName() {
        return UserVideoFragment.class.getSimpleName();
    }
}
