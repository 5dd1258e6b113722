/*
 * A GameInfoView that adds one callback, which receives a single String.
 */
package app.ui.user;

import app.view.game.GameInfoView;

public interface StringInputCallback extends GameInfoView {

    void onStringInput(String input);
}
