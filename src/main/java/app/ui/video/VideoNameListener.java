/*
 * Joins BaseView with PlayerControl, adding a refresh signal and a name-change callback.
 */
package app.ui.video;

import app.player.model.PlayerControl;
import app.view.BaseView;

public interface VideoNameListener extends BaseView, PlayerControl {

    void onVideoNameRefresh();

    void onVideoNameChanged(String name);
}
