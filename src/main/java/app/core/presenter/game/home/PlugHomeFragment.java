/*
 * Presenter for the home marker view on the media-pick base, with only an empty constructor.
 */
package app.core.presenter.game.home;

import app.core.presenter.base.MediaPickPresenter;
import app.view.game.home.HomeMarkerView;

public class PlugHomeFragment extends MediaPickPresenter<HomeMarkerView> {
    public PlugHomeFragment() {
    }
}
