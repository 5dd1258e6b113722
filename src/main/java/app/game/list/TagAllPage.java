/*
 * Binds PagedListModel to TagAllView and GameTagAllBean without overriding anything.
 */
package app.game.list;

import app.core.presenter.common.PagedListModel;
import app.view.game.category.TagAllView;

import cn.jaldenex.bean.game.tag.GameTagAllBean;

public class TagAllPage extends PagedListModel<TagAllView, GameTagAllBean> {
}
