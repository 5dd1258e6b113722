/*
 * A list of editor recommendations, where clicking an item opens its article detail by id. The
 * adapter comes from GameEditorItemFactory, with this fragment passed as its header. The fragment
 * records itself with AmApplication when it is created and turns the options menu on.
 */
package app.ui.game.editor;

import android.os.Bundle;
import android.view.View;

import app.navigation.IntentNavigator;
import app.ui.adapter2.GameEditorItemFactory;
import app.ui.base.ListPageAdapter;
import app.ui.page.LinearListFragment;
import app.view.game.recommend.EditorRecommendView;

import cn.jaldenex.R;
import cn.jaldenex.application.AmApplication;
import cn.jaldenex.bean.game.recommend.GameEditorRecommendBean;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

/**
 * List of editor recommendations.
 */
public class GameEditorRecommendFragment extends LinearListFragment<app.core.presenter.game.editor.GameEditorRecommendFragment, GameEditorRecommendBean> implements EditorRecommendView {

    @Override
    public void onEvent(View view, int position, GameEditorRecommendBean data) {
        // The base handling runs first, and then the article detail for the item's id is opened.
        super.onEvent(view, position, data);
        IntentNavigator.openArticleDetail(activity, String.valueOf(data.id));
    }

    @Override
    public void configureRecyclerView(CustomRecyclerView listView) {
        super.configureRecyclerView(listView);
        // The decoration offset is set to 0 and the list uses the color resource as its
        // background.
        listView.setDecorationOffsetDp(0f);
        listView.setBackgroundResource(R.color.D0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment registers itself as a task record each time it is created.
        AmApplication.instance.setTaskRecord(this);
    }

    @Override
    public ListPageAdapter<GameEditorRecommendBean> createAdapter() {
        return new GameEditorItemFactory().setHeader(this);
    }

    @Override
    public boolean isMenuEnabled() {
        return true;
    }

    @Override
    public String getPageName() {
        return "GameEditorRecommendFragment";
    }
}
