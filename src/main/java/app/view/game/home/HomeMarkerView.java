package app.view.game.home;

import app.view.BaseView;

/**
 * Adds no members; it is only a separate type over BaseView.
 */
public interface HomeMarkerView extends BaseView {
}
