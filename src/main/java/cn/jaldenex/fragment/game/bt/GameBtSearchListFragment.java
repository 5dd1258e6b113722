/*
 * Acts as a game picker over the GameListFragment base. Each edit in the toolbar search box sends
 * the full current text to the presenter's search. Tapping a result returns that game to the
 * calling activity under the "data" extra with RESULT_OK and closes the screen.
 * GameBtInfoCommitFragment reads that extra in its onActivityResult.
 */
package cn.jaldenex.fragment.game.bt;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.game.GameBtSearchAdapter;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.fragment.game.GameListFragment;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import app.core.presenter.game.bt.GameBtSearchPresenter;

public class GameBtSearchListFragment extends GameListFragment<GameBtSearchPresenter> {
    @Override
    public void onDataLoaded(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> dataBean, boolean canReload) {
        // Adds nothing beyond the base behaviour.
        super.onDataLoaded(dataBean, canReload);
    }

    @Override
    public void onItemClick(View v, int position, GameInfoAndTagBean gameInfoAndTagBean) {
        Intent intent = new Intent();
        // The key must stay "data", because the form reads the picked game back under that key.
        intent.putExtra("data", gameInfoAndTagBean);
        activity.setResult(Activity.RESULT_OK, intent);
        // Closing here delivers the result at once; the user never leaves this screen by any other
        // path after a tap.
        activity.finish();
    }

    @Override
    public String getFragmentName() {
        return "GameBtSearchListFragment";
    }

    @Override
    public BaseViewAdapter<GameInfoAndTagBean> createAdapter() {
        // This fragment is the click listener, so every row tap reaches onItemClick.
        return new GameBtSearchAdapter().setItemClickListener(this);
    }

    @Override
    public int getTitleLayoutId() {
        return R.layout.transient__2;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The watcher field is already set when initView runs, because field initialisers run when
        // the fragment is constructed.
        toolbar.addTextChangedListener(searchWatcher);
        toolbar.setHint(LibApplication.instance.getString(R.string.d4));
        recyclerView.setBackgroundResource(R.color.m0);
        // Removes row dividers, so rows sit directly against the background set above.
        recyclerView.setDividerHeight(0.0F);
    }

    public TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs on every change, including deleting the last character, so an empty query is
            // also sent to the presenter.
            presenter.search(s.toString());
        }
    };
}
