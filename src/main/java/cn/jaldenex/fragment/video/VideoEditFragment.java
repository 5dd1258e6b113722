/*
 * Video publish screen that shows a cover frame taken from the chosen local video and submits it
 * with a title and a game picked from a search list. The presenter holds the shared state: the
 * local video, the selected game, the cover size and the video size. loadPresenterData starts the
 * first frame load, and onActivityResult starts another one when a different video comes back from
 * the picker. Typing in the game field schedules a delayed presenter search. Tapping a search
 * result stores that game, and the menu action sends the title and the frame to presenter.submit.
 */
package cn.jaldenex.fragment.video;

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

import base.lib.utils.ThreadPoolHelper;
import base.lib.utils.ToastHelper;
import base.lib.utils.ViewHelper;

import cn.jaldenex.R;
import cn.jaldenex.adapter.video.VideoEditGameSearchAdapter;
import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.settings.LocalVideoBean;
import cn.jaldenex.bean.video.VideoCategoryInfoBean;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import app.module.ui.launcher.GameSelectLauncher;
import app.module.callback.listener.SearchItemListener;
import app.module.presenter.video.SearchPresenter;

/**
 * 视频编辑页
 */
public class VideoEditFragment extends RecycleFragment<SearchPresenter, BaseBean> implements SearchItemListener {
    @FindView(R.id.En)
    public ImageView coverView;
    @FindView(R.id.Fn)
    public EditText titleEdit;
    @FindView(R.id.Gn)
    public EditText gameNameEdit;

    /**
     * Written by the background task in loadVideoFrame and read by submit; stays null until a
     * frame is decoded, or if getFrameAtTime returns null and the task fails on getWidth.
     */
    public Bitmap frameBitmap;

    /**
     * Reads the game field when it runs, not when it is posted, so the search uses the latest
     * text.
     */
    public Runnable searchTask = new Runnable() {
        @Override
        public void run() {
            presenter.search(gameNameEdit.getText().toString());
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
            // Cancelling before the empty check debounces input: each change drops the pending
            // search, so only text left unchanged for 500 ms is searched, and clearing the field
            // cancels the search without starting another.
            ViewHelper.removeCallbacks(handler, searchTask);
            if (TextUtils.isEmpty(s)) {
                return;
            }
            postRunnableDelayed(searchTask, 500L);
        }
    };
    /**
     * One retriever is reused for every load, so a reload after picking another video calls
     * setDataSource on this same instance.
     */
    public MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    @Override
    public String getFragmentName() {
        return "VideoEditFragment";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.R5;
    }

    @Override
    public void loadPresenterData() {
        super.loadPresenterData();
        loadVideoFrame();
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Prefills the selected game before the watcher is attached, so this setText does not
        // schedule a search.
        if (null != presenter.getSelectedGame()) {
            gameNameEdit.setText(presenter.getSelectedGame().gameName);
        }
        gameNameEdit.addTextChangedListener(textWatcher);
    }

    //加载视频帧
    private void loadVideoFrame() {
        // Resetting to 0 means the presenter never keeps the previous video's cover size if
        // decoding the new one fails.
        presenter.setWidth(0);
        presenter.setHeight(0);
        ThreadPoolHelper.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // getFrameAtTime takes microseconds, so if time is in milliseconds then 10000
                    // ms gives 10000 * 1000 / 2 = 5000000 µs, the 5 s mark.
                    LocalVideoBean localVideoBean = presenter.getLocalVideo();
                    retriever.setDataSource(localVideoBean.filePath);
                    //取位于视频总时长的中间位置作为视频帧
                    frameBitmap = retriever.getFrameAtTime(localVideoBean.time * 1000L / 2L);
                    //设置封面图尺寸
                    presenter.setWidth(frameBitmap.getWidth());
                    presenter.setHeight(frameBitmap.getHeight());
                    //设置图片
                    postOnUi(new Runnable() {
                        @Override
                        public void run() {
                            // The bitmap is decoded on a pool thread, but the view is set through
                            // postOnUi.
                            coverView.setImageBitmap(frameBitmap);
                        }
                    });
                    //取视频的全部尺寸
                    String videoHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    String videoWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    // extractMetadata returns null for a missing key, so either string can reach
                    // the presenter as null.
                    presenter.setVideoInfo(videoWidth, videoHeight);
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    // OutOfMemoryError is an Error, not an Exception, so it needs its own catch;
                    // on any failure the cover is left as it was.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getMenuResId() {
        return R.menu.try__4;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //发布
        String title = titleEdit.getText().toString().trim();
        // A missing title is reported before a missing game; the method returns true whatever item
        // was tapped.
        if (TextUtils.isEmpty(title)) {
            ToastHelper.getInstance().showToast(R.string.bn);
        } else if (null == presenter.getSelectedGame()) {
            ToastHelper.getInstance().showToast(R.string.Zm);
        } else {
            //提交接口
            presenter.submit(title, frameBitmap);
        }
        return true;
    }

    @Override
    public void onItemClick(View v, int position, BaseBean data) {
        //选中游戏
        if (data instanceof VideoCategoryInfoBean) {
            VideoCategoryInfoBean infoBean = (VideoCategoryInfoBean) data;
            // The watcher is detached so that setting the chosen name does not schedule a search
            // that would replace the list. It is attached again after the game is stored.
            gameNameEdit.removeTextChangedListener(textWatcher);
            gameNameEdit.setText(infoBean.gameName);
            gameNameEdit.setSelection(infoBean.gameName.length());
            presenter.selectGame(infoBean);
            gameNameEdit.addTextChangedListener(textWatcher);
        }
    }

    @Override
    public BaseViewAdapter<BaseBean> createAdapter() {
        return new VideoEditGameSearchAdapter().setItemClickListener(this);
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    /**
     * Request code 128 is the one onActivityResult checks for.
     */
    @ViewClick(R.id.bo)
    public void onSelectGameClick() {
        //重新选择视频
        GameSelectLauncher.launch(activity, presenter.getLocalVideo(), presenter.getSelectedGame(), 128);
    }

    //选中视频回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (128 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                LocalVideoBean bean = data.getParcelableExtra("data");
                //保存视频信息
                if (!presenter.getLocalVideo().equals(bean)) {
                    presenter.setLocalVideo(bean);
                    //重新加载视频帧
                    loadVideoFrame();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the watcher so that later text changes on the field no longer reach this
        // fragment.
        gameNameEdit.removeTextChangedListener(textWatcher);
        textWatcher = null;
    }
}
