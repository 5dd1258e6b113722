/*
 * Gives the share screen a BaseFragment backed by SharePresenter. Its loading display and
 * presenter refresh hooks are left empty, so calls from the base class have no effect.
 */
package cn.jaldenex.fragment.threepart;

import cn.jaldenex.fragment.base.BaseFragment;

import core.app.presenter.share.SharePresenter;

public class ShareFragment extends BaseFragment<SharePresenter> {
    @Override
    public String getFragmentName() {
        return "ShareFragment";
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void presenterRefresh() {
    }

    @Override
    public void hideLoading() {

    }
}
