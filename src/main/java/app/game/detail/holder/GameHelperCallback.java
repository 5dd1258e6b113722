/*
 * Handles the response to a helper-item request started from a helper tile. On success with data,
 * it records a tracking event with the item's title and opens the helper item using the tapped
 * view's context. On failure, it shows the response message in a long toast. Both paths first run
 * the base dispatcher's handling.
 */
package app.game.detail.holder;

import android.view.View;

import cn.jaldenex.bean.game.speed.GameHelperItemBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import app.net.request.callback.CallbackDispatcher;
import app.tracking.events.GameDetailEvents;
import app.navigation.IntentNavigator;
import app.util.ToastUtils;

public class GameHelperCallback extends CallbackDispatcher<GameHelperItemBean>{

    public final GameHelperHolder.GameHelperAdapter adapter;
    public final View view;

    public GameHelperCallback(GameHelperHolder.GameHelperAdapter adapter, View view){
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onSuccess(EntityResponseBean<GameHelperItemBean> data) {
        super.onSuccess(data);
        // A successful response without data does nothing beyond the base handling.
        if (data.data != null) {
            GameDetailEvents.trackGameDetailAssist(data.data.title);
            IntentNavigator.openHelperItem(view.getContext(), data.data);
        }
    }

    @Override
    public void onFailure(EntityResponseBean<GameHelperItemBean> data) {
        super.onFailure(data);
        ToastUtils.getInstance().showLongImmediate(data.msg);
    }
}
