/*
 * Page-change view that receives tag list responses, with separate methods for a result and an
 * error, both given the whole response bean.
 */
package app.view.game.activity;

import app.view.base.PageChangeView;

import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.bean.request.EntityResponseBean;

import java.util.List;

public interface GameTagView extends PageChangeView {
    void onTagListResult(EntityResponseBean<List<GameTagInfo>> responseBean);

    void onTagListError(EntityResponseBean<List<GameTagInfo>> responseBean);
}
