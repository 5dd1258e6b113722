/*
 * List view over GameEditorRecommendBean entries with no extra members.
 */
package app.view.game.recommend;

import app.view.base.ListDataView;

import cn.jaldenex.bean.game.recommend.GameEditorRecommendBean;

public interface EditorRecommendView
        extends ListDataView<GameEditorRecommendBean> {
}
