/*
 * Has the same shape as StringInputCallback: a GameInfoView plus one String callback.
 */
package app.ui.user;

import app.view.game.GameInfoView;

public interface StringListener extends GameInfoView {

    void onStringValue(String value);
}
