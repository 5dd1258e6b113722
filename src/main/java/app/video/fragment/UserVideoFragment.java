/*
 * Shows the user's video list with pending upload items placed ahead of the loaded videos. Tapping
 * a row opens a playlist that holds only the loaded videos. The presenter supplies the upload
 * items in onItemsReady and the category info for the playlist. onVideoStatusChanged removes the
 * first equal item and reloads when the removed item sat at the end of the list. The bottom spacer
 * and toolbar reset are added once the content view exists, and any menu action starts a local
 * video pick.
 */
package app.video.fragment;

import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import app.emoji.ToolbarScrollHelper;
import app.navigation.VideoNavigator;
import case_.try_.public_.presenter.BasePresenter;
import app.core.presenter.base.MediaPickPresenter;
import app.ui.video.UserVideoActionListener;
import app.util.DisplayHelper;
import app.video.VideoUploadListFragment;

import cn.jaldenex.R;
import cn.jaldenex.bean.user.UserVideoItemBean;
import cn.jaldenex.bean.video.VideoUploadItemBean;

import java.util.ArrayList;
import java.util.List;

import app.tracking.events.HomeVideoEvents;

public class UserVideoFragment<Presenter extends VideoUploadListFragment> extends BaseVideoListFragment<Presenter>
        implements UserVideoActionListener {
    @Override
    public String getPageName() {
        return "UserVideoFragment";
    }

    @Override
    public void onPageVisible() {
        HomeVideoEvents.trackVideoView();
    }

    /**
     * Inserts a full-width view 7dp tall through addHeaderWithParams; it needs recyclerView, so it
     * runs from onContentViewCreated after super.
     */
    public void addBottomSpacer() {
        View space = new View(activity);
        recyclerView.addHeaderWithParams(space, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DisplayHelper.getInstance().dpToPx(7.0F)
        ));
    }

    /**
     * Upload items are left out of the playlist, and position is shifted back by those before it.
     */
    @Override
    public void onEvent(View view, int position, UserVideoItemBean data) {
        ArrayList<UserVideoItemBean> videos = new ArrayList<>();
        int playPosition = position;
        int index = 0;
        // Example: items [upload, A, upload, B] and position 3 give videos [A, B]. The uploads at
        // indexes 0 and 2 each lower playPosition, so it ends at 1, which is B.
        for (UserVideoItemBean item : items) {
            if (!(item instanceof VideoUploadItemBean)) {
                videos.add(item);
            } else if (index < position) {
                playPosition--;
            }
            index++;
        }
        VideoNavigator.openVideoPlaylist(activity, videos,
                ((VideoUploadListFragment) mPresenter).getCategoryInfo(), playPosition);
    }

    /**
     * Always true here; UserVideoListFragment overrides it to return false.
     */
    public boolean hasMore() {
        return true;
    }

    @Override
    public void onVideoSelected(UserVideoItemBean item, int position) {
        onVideoStatusChanged(item, position, false);
    }

    @Override
    public void onDelete(UserVideoItemBean item) {
        HomeVideoEvents.trackVideoDelete();
        super.onDelete(item);
    }

    @Override
    public void onVideoDeleted(UserVideoItemBean item, int position) {
        // Inserts the item back at position, so position must be between 0 and items.size() or add
        // throws.
        items.add(position, item);
        notifyDataSetChanged();
        showEmpty();
    }

    @Override
    public MediaPickPresenter newDefaultPresenter() {
        return new VideoUploadListFragment();
    }

    @Override
    public void onItemsReady(List<UserVideoItemBean> list) {
        // 未上传的视频插入前面
        List<VideoUploadItemBean> videoUploadList = mPresenter.getUploadItems();
        // Mutates the caller's list before the base class receives it.
        list.addAll(0, videoUploadList);
        super.onItemsReady(list);
    }

    @Override
    public void onVideoListRefresh() {
    }

    @Override
    public int getMenuRes() {
        return R.menu.strictfp__2;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        HomeVideoEvents.trackVideoUploadClick();
        // Any selected menu item starts the local video flow; the item itself is not checked.
        VideoNavigator.playLocalVideo(activity, null, null, -1);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onVideoPlayed(UserVideoItemBean selectedVideo, int position) {
        // position must index into items. Status is copied only when both the stored item and the
        // selected video are upload items.
        UserVideoItemBean item = items.get(position);
        if (item instanceof VideoUploadItemBean && selectedVideo instanceof VideoUploadItemBean) {
            ((VideoUploadItemBean) item).status = ((VideoUploadItemBean) selectedVideo).status;
            showEmpty();
        }
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);

        addBottomSpacer();
        ToolbarScrollHelper.resetLayout(toolbar);
    }

    @Override
    public void onVideoStatusChanged(UserVideoItemBean selectedVideo, int position, boolean isDelete) {
        int count = items.size();
        for (int i = 0; i < count; i++) {
            UserVideoItemBean video = this.items.get(i);
            // Matches by equals and breaks at the first hit, so a duplicate stays and the loop
            // never continues over the list it just shrank.
            if (selectedVideo.equals(video)) {
                this.items.remove(video);
                showEmpty();
                // Reloads only for a deletion that removed the final entry. With 5 items and
                // position 4, removal leaves size 4, which equals position.
                if (items.size() == position && isDelete) {
                    loadPresenterData();
                }
                break;
            }
        }
    }

}
