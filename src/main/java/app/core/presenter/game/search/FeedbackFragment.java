/*
 * Sends a feedback request built from a game name, a remark and the type restored from the page
 * bundle. It reports the outcome through the model and a toast.
 */
package app.core.presenter.game.search;

import android.os.Bundle;

import app.core.net.api.data.FeedbackNoCollectRequest;
import app.net.request.callback.CallbackDispatcher;
import app.core.presenter.base.MediaPickPresenter;
import app.view.game.search.SearchKeywordView;

import cn.jaldenex.bean.request.EntityResponseBean;

import app.util.ToastUtils;

public class FeedbackFragment extends MediaPickPresenter<SearchKeywordView> {

    public int type = 0;

    @Override
    public void restoreState(Bundle savedBundle) {
        super.restoreState(savedBundle);
        // savedBundle must be non-null here; a missing "type" key reads as 0, and that value is
        // sent as the request's switch-game field.
        type = savedBundle.getInt("type");
    }

    @Override
    public boolean isTitleLinear() {
        return false;
    }

    public void submitFeedback(String gameName, String remark, String contactWay) {
        FeedbackNoCollectRequest request = new FeedbackNoCollectRequest();
        request.setSwitchGame(type);
        request.setGameName(gameName);
        request.setRemark(remark);
        // onStart shows a "submitting" title; the other callbacks handle the response.
        executeRequest(request, new CallbackDispatcher<String>() {
            @Override
            public void onFinish(EntityResponseBean<String> response) {
                onError();
            }

            @Override
            public void onSuccess(EntityResponseBean<String> response) {
                // Only a non-null payload reaches the model, so a success with no data leaves the
                // view unchanged.
                if (response.data != null) {
                    model.showSearchHistory(response.data);
                }
            }

            @Override
            public void onStart() {
                showTitle("提交中...");
            }

            @Override
            public void onFailure(EntityResponseBean<String> response) {
                // The server's message is shown as given, with no local fallback text.
                ToastUtils.getInstance().showLongImmediate(response.msg);
            }
        });
    }
}
