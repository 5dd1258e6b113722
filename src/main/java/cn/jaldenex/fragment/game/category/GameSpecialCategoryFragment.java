/*
 * Shows AdItemBean entries in a two-column grid. Tapping an entry runs the item's action through
 * AdItemBean.checkAdItemAction and then shows the entry's title as a toast.
 */
package cn.jaldenex.fragment.game.category;

import android.view.View;

import cn.jaldenex.adapter.game.GameSpecialCategoryAdapter;
import cn.jaldenex.bean.game.ad.AdItemBean;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import lib.util.common.DisplayUtil;

import core.app.helper.utils.ToastUtils;
import core.app.ui.widget.listener.ItemClickListener;
import core.app.mvp.presenter.fragment.ListPresenter;

// 分类 专题
public class GameSpecialCategoryFragment extends RecycleFragment<ListPresenter, AdItemBean> implements ItemClickListener {


    @Override
    public BaseViewAdapter<AdItemBean> createAdapter() {
        // The fragment registers itself as the click listener, so taps reach onItemClick below.
        return new GameSpecialCategoryAdapter().setItemClickListener(this);
    }

    @Override
    public int getSpanCount() {
        // Two columns per row.
        return 2;
    }

    @Override
    public void onItemClick(View view, int position, AdItemBean data) {
        super.onItemClick(view, position, data);

        // The action is run with the hosting activity, and the title toast is shown after it.
        AdItemBean.checkAdItemAction(activity, data);
        ToastUtils.show(data.title);

    }

    @Override
    public void onRecyclerViewCreated(CustomRecyclerView recyclerView) {
        super.onRecyclerViewCreated(recyclerView);
        recyclerView.setItemSpacing(0F);
        recyclerView.setItemSpacing(0F);
        // With item spacing at zero, the only gap at the grid edges is this 6.5 dp of padding on
        // the left and right.
        recyclerView.setPadding(DisplayUtil.getInstance().dp(6.5f),
                0, DisplayUtil.getInstance().dp(6.5f), 0);
    }

    @Override
    public String getFragmentName() {
        return "GameSpecialCategoryFragment";
    }
}
