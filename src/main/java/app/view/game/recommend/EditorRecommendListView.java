/*
 * List view over BaseBean items that also takes gift item and comment listener events; it can show
 * an editor footer and receives a GameEditorRecommendBean.
 */
package app.view.game.recommend;

import app.view.base.ListDataView;

import app.gift.listener.GiftItemListener;

import archive.CommentListener;

import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.game.recommend.GameEditorRecommendBean;

public interface EditorRecommendListView
        extends ListDataView<BaseBean>, GiftItemListener, CommentListener {
    void showEditorFooter();

    void onEditorRecommend(GameEditorRecommendBean recommendBean);
}
