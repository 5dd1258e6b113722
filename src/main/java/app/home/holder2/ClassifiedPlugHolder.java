/*
 * Hosts a HomeHorizontalFragment inside a list row and feeds it each bound item's classified plug
 * card. The fragment is created with title and loading turned off and is added into the row once
 * the row is attached. On each bind the fragment first receives the plate title for click
 * reporting, then its list of game entries.
 */
package app.home.holder2;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import case_.try_.while_.final_.home.HomeHorizontalFragment;
import app.ui.page.FragmentHelper;
import app.util.DisplayHelper;

import cn.jaldenex.bean.game.home.GameHomeItemDataBean;

public class ClassifiedPlugHolder extends BaseViewHolder2<GameHomeItemDataBean> {

    public HomeHorizontalFragment fragment;

    public ClassifiedPlugHolder(View itemView, RecyclerView.Adapter adapter) {
        // The one-argument form passes true for onlyBodyStyle.
        this(itemView, adapter, true);
    }

    public ClassifiedPlugHolder(View itemView, RecyclerView.Adapter adapter, boolean onlyBodyStyle) {
        super(itemView, adapter);

        Bundle bundle = new Bundle();
        bundle.putBoolean("has_title", false);
        bundle.putBoolean("has_loading", false);
        fragment = new HomeHorizontalFragment();
        fragment.setArguments(bundle);
        fragment.setHasTitle(false);

        // The fragment's hash code becomes the row id, which onAttached uses as the container for
        // the fragment.
        itemView.setId(fragment.hashCode());
    }

    @Override
    public void onAttached(View childView) {
        // This check keeps the fragment from being added twice when a recycled row is attached
        // again.
        if (!fragment.isAdded()) {
            FragmentHelper.commitNowAllowingStateLossSafely(
                    fragmentManager.beginTransaction().add(childView.getId(), fragment));
        }
    }

    @Override
    public BaseViewHolder2<GameHomeItemDataBean> setViewType(int viewType) {
        super.setViewType(viewType);
        // Left padding is 1dp. Top padding is 8dp only when viewType is 4 and 0 otherwise. Right
        // and bottom are 0.
        this.itemView.setPadding(
                DisplayHelper.getInstance().dpToPx(1f),
                (4 == viewType ? DisplayHelper.getInstance().dpToPx(8f) :0),
                0,
                0);
        // The holder is returned so the call can be chained.
        return this;
    }

    @Override
    public void bind(GameHomeItemDataBean bean, int dataIndex) {
        // The card and its customPlate must be non-null, or this throws NullPointerException.
        fragment.reportClickEvent(bean.classifiedPlugCardDto.customPlate.titleApp);
        fragment.setItemsAndNotify(bean.classifiedPlugCardDto.getGameInfoAndTagBeanList());
    }
}
