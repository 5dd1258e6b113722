/*
 * Fixes the paged list base to GameInfoAndTagBean items and GameInfoView views, and adds no
 * members.
 */
package app.core.presenter.game;

import app.core.presenter.common.PagedListModel;
import app.view.game.GameInfoView;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

public class GameInfoListModel<IModel extends GameInfoView> extends PagedListModel<IModel, GameInfoAndTagBean> {
}
