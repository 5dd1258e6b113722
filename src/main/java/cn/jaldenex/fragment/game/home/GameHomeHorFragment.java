/*
 * Recycler fragment typed for AdItemBean items under a CategoryPresenter. It supplies no adapter
 * of its own and reports its name as "GameHomeCategoryCategoryFragment".
 */
package cn.jaldenex.fragment.game.home;

import cn.jaldenex.bean.game.ad.AdItemBean;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import this_.try_.static_.goto_.while_.CategoryPresenter;

public class GameHomeHorFragment extends RecycleFragment<CategoryPresenter, AdItemBean> {

    @Override
    public BaseViewAdapter<AdItemBean> createAdapter() {
        return null;
    }

    @Override
    public String getFragmentName() {
        return "GameHomeCategoryCategoryFragment";
    }
}
