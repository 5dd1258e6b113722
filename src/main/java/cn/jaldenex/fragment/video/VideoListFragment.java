/*
 * Shared base for the user's own video lists: it styles the list, builds a UserVideoAdapter whose
 * rows report share and delete back here, and forwards both to the presenter. Subclasses choose
 * the presenter type and may override the adapter setup.
 */
package cn.jaldenex.fragment.video;

import android.view.View;

import base.lib.utils.DisplayUtil;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.video.UserVideoItemHolder;
import cn.jaldenex.adapter.video.UserVideoAdapter;
import cn.jaldenex.bean.user.UserVideoItemBean;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import app.module.widget.ActionSheet;
import app.module.widget.ConfirmDialog;
import app.module.ui.dialog.DialogManager;
import app.module.presenter.video.VideoListPresenter;
import app.module.listener.ConfirmListener;

//我的视频列表基类
public abstract class VideoListFragment<Presenter extends VideoListPresenter> extends RecycleFragment<Presenter, UserVideoItemBean> implements UserVideoItemHolder.Callback {

    @Override
    public int getRefreshLayoutId() {
        return R.id.aG;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        recyclerView.setBackgroundResource(R.color.m0);
        // Puts 3 dp between rows on the m0 background and removes the item decoration.
        recyclerView.setSpacing(DisplayUtil.getInstance().toDp(3.0F));
        recyclerView.setDecoration(null);
    }

    /**
     * Read once, when the adapter is created. Subclasses return true to make every row editable,
     * with its delete view.
     */
    public boolean isAutoPlayEnabled() {
        //是否可编辑
        return false;
    }

    /**
     * isAutoPlayEnabled is passed to setPlayable only here, so overriding it affects adapters
     * created afterwards.
     */
    @Override
    public BaseViewAdapter<UserVideoItemBean> createAdapter() {
        //我的视频列表适配器
        return new UserVideoAdapter().setPlayable(isAutoPlayEnabled()).setCallback(this);
    }

    /**
     * Row edit callbacks are accepted and ignored.
     */
    @Override
    public void onEdit() {
        //编辑视频信息

    }

    @Override
    public void onShare(final UserVideoItemBean data) {
        presenter.shareVideo(data);
    }

    @Override
    public void onDelete(final UserVideoItemBean data) {
        //删除
        ActionSheet confirmDialog = new ActionSheet(activity);
        confirmDialog.setTitle(R.string.O3)
                .setConfirmText(R.string.m3)
                .setCancelText(R.string.G2)
                .setConfirmListener(new ConfirmListener() {
                    @Override
                    public void onConfirm(View view, ConfirmDialog confirmDialog) {
                        presenter.deleteVideo(data);
                    }
                });
        DialogManager.getInstance().show(confirmDialog);
    }
}
