/*
 * A GameInfoView that adds one callback, which receives a single GameTagInfo.
 */
package app.ui.tag;

import app.view.game.GameInfoView;

import cn.jaldenex.bean.game.tag.GameTagInfo;

public interface GameTagListener extends GameInfoView {

    void onTagSelected(GameTagInfo gameTagInfo);
}
