/*
 * Builds the screen for publishing a local video. The user names the video and picks a game
 * category from search results that appear under the game-name field. A worker thread takes a
 * cover frame from the middle of the video and passes its size and orientation to the presenter,
 * and the UI thread then shows that frame. Typing in the game field starts a delayed category
 * search. Tapping a result fills the field without starting a new search, and the menu action
 * checks the inputs before calling publishVideo.
 */
package app.video.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.video.adapter.MixedItemAdapter;
import app.ui.video.BaseBeanSubCallback;
import app.ui.page.LinearListFragment;
import app.ui.base.ListPageAdapter;
import app.video.VideoPublishFragment;
import app.navigation.VideoNavigator;

import cn.jaldenex.R;
import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.settings.LocalVideoBean;
import cn.jaldenex.bean.video.VideoCategoryInfoBean;

import app.view.ripple.HandlerUtils;
import app.util.ThreadPoolManager;
import app.util.ToastUtils;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class VideoEditFragment extends LinearListFragment<VideoPublishFragment, BaseBean> implements BaseBeanSubCallback {

    @FindView(value = R.id.lp)
    public EditText nameEdit;

    @FindView(value = R.id.kp)
    public ImageView coverView;

    @FindView(value = R.id.mp)
    public EditText gameNameEdit;

    /**
     * This field is written on the worker thread and read on the UI thread and at publish time. It
     * stays null until a frame has been extracted.
     */
    public Bitmap frameBitmap;
    /**
     * One retriever is kept for the whole fragment, and each reload points it at the new file.
     */
    public MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            presenter.loadCategories(gameNameEdit.getText().toString());
        }
    };

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit cancels any pending search, so the search runs only after 500 ms with no
            // typing. Clearing the field cancels the search without starting a new one.
            HandlerUtils.removeCallbacks(handler, searchRunnable);
            if (TextUtils.isEmpty(s)) {
                return;
            }
            postDelayed(searchRunnable, 500L);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.J6;
    }

    @Override
    public boolean isEmptyViewEnabled() {
        return false;
    }

    @Override
    public ListPageAdapter<BaseBean> createAdapter() {
        return new MixedItemAdapter()
                .setHeader(this);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        // The cover is loaded here, after the base view setup.
        loadVideoFrame();
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        // 如果存在游戏，则直接把游戏名称设置上
        if (null != presenter.getSelectedCategory()) {
            gameNameEdit.setText(presenter.getSelectedCategory().gameName);
        }
        // 输入发生变化的回调
        gameNameEdit.addTextChangedListener(textWatcher);
    }

    private void loadVideoFrame() {
        // The size is reset to 0 before loading, so a failed extraction does not leave the
        // previous video's dimensions behind.
        presenter.setWidth(0);
        presenter.setHeight(0);
        ThreadPoolManager.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                try {
                    LocalVideoBean videoBean = presenter.getLocalVideo();
                    retriever.setDataSource(videoBean.filePath);
                    // getFrameAtTime takes microseconds, and the code multiplies time by 1000 and
                    // halves it. For example, a time of 8000 gives 4,000,000, which is 4 seconds.
                    frameBitmap = retriever.getFrameAtTime(videoBean.time * 1000L / 2L);
                    presenter.setWidth(frameBitmap.getWidth());
                    presenter.setHeight(frameBitmap.getHeight());
                    // The ImageView is set through post because views must be changed on the main
                    // thread, not the pool thread.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            coverView.setImageBitmap(frameBitmap);
                        }
                    });
                    // 获取视频的宽高
                    String videoHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    String videoWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    presenter.updateHvFlag(videoWidth, videoHeight);
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @ViewClick(value = R.id.fp)
    public void onSelectClick() {
        // The request code 128 must match the one checked in onActivityResult, or the chosen video
        // is ignored.
        VideoNavigator.playLocalVideo(activity, presenter.getLocalVideo(),
                presenter.getSelectedCategory(), 128);
    }

    @Override
    public void onEvent(View view, int position, BaseBean bean) {
        if (bean instanceof VideoCategoryInfoBean) {
            VideoCategoryInfoBean categoryInfoBean = (VideoCategoryInfoBean) bean;
            // 移除掉输入框文字变化的监听
            gameNameEdit.removeTextChangedListener(textWatcher);
            // 设置游戏名称
            gameNameEdit.setText(categoryInfoBean.gameName);
            // 显示到输入名称的最后
            gameNameEdit.setSelection(categoryInfoBean.gameName.length());
            // 设置游戏数据
            presenter.setSelectedCategory(categoryInfoBean);
            gameNameEdit.addTextChangedListener(textWatcher);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (128 == requestCode && resultCode == Activity.RESULT_OK) {
            LocalVideoBean videoBean = data.getParcelableExtra("data");
            // The frame is reloaded only when a different video comes back, which avoids
            // extracting the same frame twice.
            if (!presenter.getLocalVideo().equals(videoBean)) {
                presenter.setLocalVideo(videoBean);
                // 重新加载图片
                loadVideoFrame();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gameNameEdit.removeTextChangedListener(textWatcher);
        // The watcher is detached before the field is nulled, so the view no longer points to the
        // watcher.
        textWatcher = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 获取输入的名称
        String videoText = nameEdit.getText().toString().trim();
        // The name is checked first, then the category, and only one toast is shown per tap.
        // publishVideo runs only when both are present.
        if (TextUtils.isEmpty(videoText)) {
            ToastUtils.getInstance().showLongResIdImmediate(R.string.qr);
        } else if (null == presenter.getSelectedCategory()) {
            ToastUtils.getInstance().showLongResIdImmediate(R.string.or);
        } else {
            presenter.publishVideo(videoText, frameBitmap);
        }
        // Returning true marks every menu item as handled, whether or not publishing started.
        return true;
    }

    @Override
    public int getMenuRes() {
        return R.menu.try__5;
    }

    @Override
    public String getPageName() {
        return "VideoEditFragment";
    }
}
