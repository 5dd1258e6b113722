/*
 * Subclass of the reserve presenter with no members of its own.
 */
package app.core.presenter.game.home;

import app.core.presenter.game.GameReservePresenter;

public class SpeedHomeFragment extends GameReservePresenter {
}
