/*
 * List view over GameTagAllBean entries, declaring nothing beyond the list contract.
 */
package app.view.game.category;

import app.view.base.ListDataView;

import cn.jaldenex.bean.game.tag.GameTagAllBean;

public interface TagAllView extends ListDataView<GameTagAllBean> {
}
