/*
 * Binds PagedListModel to TagAllListView and GameTagAllBean without overriding anything.
 */
package app.game.list;

import app.core.presenter.common.PagedListModel;
import app.view.game.category.TagAllListView;

import cn.jaldenex.bean.game.tag.GameTagAllBean;

public class GameTagPage extends PagedListModel<TagAllListView, GameTagAllBean> {
}
