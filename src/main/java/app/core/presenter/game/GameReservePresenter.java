package app.core.presenter.game;

import app.view.game.GameInfoView;

/**
 * Game info list behind the home rows that embed a list (horizontal, big background) and the
 * reserve list; the rows set their items and event names through the base model.
 */
public class GameReservePresenter extends GameInfoListModel<GameInfoView> {
}
