/*
 * Presenter for the home empty view; after the base restore it sets the inherited hasTitle flag to
 * false.
 */
package app.core.presenter.game.home;

import android.os.Bundle;

import app.core.presenter.base.MediaPickPresenter;
import app.view.game.home.HomeEmptyView;

public class BannerHomeFragment extends MediaPickPresenter<HomeEmptyView> {
    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        hasTitle = false;
    }
}
