/*
 * List view over GameTagAllBean entries that adds no members of its own.
 */
package app.view.game.category;

import app.view.base.ListDataView;

import cn.jaldenex.bean.game.tag.GameTagAllBean;

public interface TagAllListView extends ListDataView<GameTagAllBean> {
}
