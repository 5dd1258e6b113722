/*
 * Editor recommendation list with pull-to-refresh; the adapter reports item clicks back to this
 * fragment, so each click opens the matching editor detail.
 */
package cn.jaldenex.fragment.game.recommend;

import android.os.Bundle;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.game.GameEditorRecommendAdapter;
import cn.jaldenex.application.AmApplication;
import cn.jaldenex.bean.game.recommend.GameEditorRecommendBean;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import app.core.helper.router.ActionRouter;
import app.core.presenter.game.list.EditorListPresenter;
import app.core.view.game.list.EditorListListener;

/**
 * 描述 游戏编辑推荐
 */
public class GameEditorRecommendListFragment extends RecycleFragment<EditorListPresenter, GameEditorRecommendBean>
        implements EditorListListener{

    @Override
    public String getFragmentName() {
        return "GameEditorRecommendFragment";
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public BaseViewAdapter<GameEditorRecommendBean> createAdapter() {
        // The fragment itself is the adapter's listener, which routes item clicks to onItemClick
        // below.
        BaseViewAdapter<GameEditorRecommendBean> adapter =
                new GameEditorRecommendAdapter().setListener(this);
        return adapter;
    }

    @Override
    public void onRecyclerViewCreated(CustomRecyclerView customRecyclerView) {
        super.onRecyclerViewCreated(customRecyclerView);
        // The list gets square corners and a solid background color.
        customRecyclerView.setCornerRadius(0.0F);
        customRecyclerView.setBackgroundResource(R.color.m0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is registered with the application as soon as it is created.
        AmApplication.instance.register(this);
    }

    @Override
    public void onItemClick(View itemView, int position, GameEditorRecommendBean bean) {
        super.onItemClick(itemView, position, bean);
        // After the base click handling, the detail page is opened with the bean id as a string.
        ActionRouter.openEditor(activity, String.valueOf(bean.id));
    }
}
