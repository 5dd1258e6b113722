/*
 * Pages games under one tag, sorted by release time, and marks the first game of each release-date
 * group as a header row before the page reaches pageCallback. lastGroup carries the date of the
 * last header across pages, so a run of one date that continues onto the next page gets no second
 * header. today and lastGroup are set in restoreState, which must run before the first load.
 */
package app.game.list;

import android.os.Bundle;

import app.core.manager.common.time.DateFormatter;
import app.net.request.callback.CallbackDispatcher;
import app.net.request.api.game.tag.GamesByTagRequest;
import app.core.presenter.game.GameInfoListModel;
import app.view.game.category.GameInfoListExtView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

public class ReleaseTimeListPage extends GameInfoListModel<GameInfoListExtView> {

    public String tagId;

    public String today;
    public String lastGroup;

    // 按发布日期分组，每组第一项显示日期标题
    private void groupByReleaseTime(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> responseBean) {
        for (GameInfoAndTagBean bean : responseBean.data.list) {
            String date = DateFormatter.getInstance().formatShortDate(bean.game.versionInfo.releaseTime);
            // For example, release dates d1, d1, d2 give headers on the first and third items
            // only. A header whose date equals today shows a string resource instead of the date,
            // and each header gets view type 1.
            if (!date.equalsIgnoreCase(lastGroup)) {
                if (date.equalsIgnoreCase(today)) {
                    bean.time = getStringById(R.string.Pk);
                } else {
                    bean.time = date;
                }
                lastGroup = date;
                bean.setViewType(1);
            }
        }
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);

        tagId = savedBundle.getString("id");

        today = DateFormatter.getInstance().formatShortDate(System.currentTimeMillis());
        // 最后一个分组 标题设置
        lastGroup = getStringById(R.string.Pk);
    }

    @Override
    public void loadPage(int page) {

        GamesByTagRequest request = new GamesByTagRequest();
        request.setTagId(tagId);
        request.setOrderType("releaseTime");
        request.setPage(page);

        sendRequest(request, new CallbackDispatcher<ArrayDataBean<GameInfoAndTagBean>>() {

            @Override
            public void onSuccess(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> responseBean) {
                super.onSuccess(responseBean);

                groupByReleaseTime(responseBean);

                pageCallback.onSuccess(responseBean);

            }

            @Override
            public void onFailure(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> responseBean) {
                // Failures go straight to pageCallback with no grouping.
                pageCallback.onFailure(responseBean);
            }
        });
    }
}
