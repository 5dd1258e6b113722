/*
 * Shows the submission-success page from its own layout, restyling the toolbar after the base view
 * setup.
 */
package cn.jaldenex.fragment.game.speed;

import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.fragment.base.TitleFragment;

import app.mvp.presenter.common.CommentPresenter;

/**
 * 描述 提交信息成功
 */
public class GameSpeedTellUsSuccessFragment extends TitleFragment<CommentPresenter> {

    @Override
    public String getFragmentName() {
        return "GameSpeedTellUsSuccessFragment";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.z4;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        toolbar.resetStyle();
    }
}
