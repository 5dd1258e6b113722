/*
 * Search list for picking a game. Each edit to the toolbar's search text reloads the presenter's
 * cached results for the full current text. Tapping an item returns it to the caller as RESULT_OK
 * with the extra "data", the key GameBtInfoCommitFragment reads, and closes the activity.
 */
package app.core.fragment.game.bt;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import app.ui.adapter2.GameInfoDetailItemFactory;
import app.ui.fragment.game.GameInfoAndTagFragment;
import app.ui.base.ListPageAdapter;
import app.game.comment.ResponseCachePage;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.lib.application.LibApplication;

public class GameBtSearchListFragment extends GameInfoAndTagFragment<ResponseCachePage> {

    /**
     * Only afterTextChanged acts: each edit passes the whole current text to loadCached, so
     * deleting characters also triggers a reload.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String key = editable.toString();
            presenter.loadCached(key);
        }
    };

    @Override
    public @LayoutRes
    int getToolbarLayoutRes() {
        return R.layout.layout_game_bt_search_toolbar;
    }

    @Override
    public ListPageAdapter<GameInfoAndTagBean> createAdapter() {
        return new GameInfoDetailItemFactory().setHeader(this);
    }

    @Override
    public void onPageLoadedWithMore(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> entity, boolean saveToCache) {
        super.onPageLoadedWithMore(entity, saveToCache);
    }

    @Override
    public void onEvent(View itemView, int position, GameInfoAndTagBean item) {
        // One tap ends the screen: the item goes under "data", the result is set before finish so
        // the caller's onActivityResult receives it.
        Intent data = new Intent();
        data.putExtra("data", item);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        // The watcher and title are applied after super.onContentViewCreated, and the title text
        // comes from string resources through the application instance.
        toolbar.addTextWatcher(textWatcher);
        toolbar.setMainTitle(LibApplication.instance.getString(R.string.text_game_bt_search_title));
        recyclerView.setBackgroundResource(R.color.color_game_bt_search_background);
        recyclerView.setDecorationOffsetDp(0.0F);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "GameBtSearchListFragment";
    }
}
