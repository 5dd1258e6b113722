/*
 * Fetches the activity tag list in one unpaged request and reports the outcome to the owning model
 * after the base callback handling. tagListId is restored from the "id" bundle key and is 0 when
 * absent. loadData sends no parameters, so the request does not use it.
 */
package app.game.tag;

import android.os.Bundle;

import app.net.request.callback.CallbackDispatcher;
import app.core.net.api.game.activity.ActivityTagListRequest;
import app.core.presenter.common.FragmentPager;
import app.view.game.activity.GameTagView;

import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.bean.request.EntityResponseBean;

import java.util.List;

/**
 * Pager that fetches the whole activity tag list on each loadData and hands the result or the
 * error to the owner view.
 */
public class TagListPage extends FragmentPager<GameTagView> {

    //游戏标签ID
    public int tagListId;

    // 获取数据
    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        tagListId = savedInstanceState.getInt("id");
    }

    @Override
    public void loadData() {

        ActivityTagListRequest request = new ActivityTagListRequest();

        sendRequest(request, new CallbackDispatcher<List<GameTagInfo>>() {
            @Override
            public void onSuccess(EntityResponseBean<List<GameTagInfo>> responseBean) {
                super.onSuccess(responseBean);
                // In both branches the base handling runs first, and then the model gets the whole
                // response object, not just its data.
                model.onTagListResult(responseBean);
            }

            @Override
            public void onFailure(EntityResponseBean<List<GameTagInfo>> responseBean) {
                super.onFailure(responseBean);
                model.onTagListError(responseBean);
            }
        });
    }
}
