/*
 * View for tag choices: it receives the tag list response or its error, and is told by position
 * which tag to check, uncheck or select.
 */
package app.view.game.category;

import app.view.BaseView;

import cn.jaldenex.bean.game.tag.GameTagAllBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import java.util.List;

public interface TagView extends BaseView {
    void setTagChecked(int position, boolean checked);

    void onTagList(EntityResponseBean<List<GameTagAllBean>> responseBean);

    void selectTag(int position);

    void onTagError(EntityResponseBean<List<GameTagAllBean>> responseBean);
}
