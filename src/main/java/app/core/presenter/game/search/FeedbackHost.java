/*
 * Presenter for a base search view with no behaviour beyond MediaPickPresenter.
 */
package app.core.presenter.game.search;

import app.core.presenter.base.MediaPickPresenter;
import app.view.game.search.BaseSearchView;

public class FeedbackHost extends MediaPickPresenter<BaseSearchView> {
}
