/*
 * Toolbar page on PermissionRequestPresenter that adds only a page name to its base class.
 */
package app.setting.ui;

import app.core.presenter.base.PermissionRequestPresenter;
import app.ui.page.BaseToolbarFragment;

public class PermissionFragment extends BaseToolbarFragment<PermissionRequestPresenter> {

    @Override
    public String getPageName() {
        return "PermissionFragment";
    }
}
