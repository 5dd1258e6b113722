/*
 * Hosts a HomeBigListFragment inside a list row and feeds it each bound item's horizontal picture
 * card. The card's plate becomes the fragment's title first, then the plate items become its list.
 */
package app.home.holder2;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import case_.try_.while_.final_.home.HomeBigListFragment;
import app.ui.page.FragmentHelper;

import cn.jaldenex.bean.game.home.GameHomeItemDataBean;

public class HorizontalPicHolder extends BaseViewHolder2<GameHomeItemDataBean> {

    public HomeBigListFragment fragment;

    public HorizontalPicHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);

        Bundle bundle = new Bundle();
        bundle.putBoolean("has_title", false);
        bundle.putBoolean("has_loading", false);
        fragment = new HomeBigListFragment();
        fragment.setArguments(bundle);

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
    public void bind(GameHomeItemDataBean bean, int dataIndex) {
        fragment.setHomeTitle(bean.horizontalPicPlugCardDto.customPlate);
        fragment.setItemsAndNotify(bean.horizontalPicPlugCardDto.appCustomPlateItemDtoList);
    }
}
