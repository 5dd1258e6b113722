/*
 * Declares a page named "ShareFragment" over a MediaPickPresenter. Its data-loading, content and
 * detach overrides all do nothing.
 */
package case_.try_.while_.share;

import app.ui.page.FragmentHelper;
import app.core.presenter.base.MediaPickPresenter;

public class ShareFragment extends FragmentHelper<MediaPickPresenter> {

    @Override
    public String getPageName() {
        return "ShareFragment";
    }

    @Override
    public void loadPresenterData() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void onDetach2() {

    }

}
