/*
 * Screen bound to PermissionPresenter that overrides only the fragment name, leaving everything
 * else to TitleFragment.
 */
package cn.jaldenex.fragment.settings;

import cn.jaldenex.fragment.base.TitleFragment;

import app.ui.presenter.other.PermissionPresenter;

public class PermissionFragment extends TitleFragment<PermissionPresenter> {

    @Override
    public String getFragmentName() {
        return PermissionFragment.class.getSimpleName();
    }
}
