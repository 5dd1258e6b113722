/*
 * Hosts a category-selection fragment inside one list row. The constructor creates the fragment
 * with title and loading turned off. It also gives the row view an id equal to the fragment's hash
 * code. onAttached then adds the fragment into that view, and bind pushes the row's title and item
 * list into the fragment.
 */
package app.home.holder2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import case_.try_.while_.final_.home.HomeSelectCategoryFragment;
import app.ui.page.FragmentHelper;

import cn.jaldenex.bean.game.home.GameHomeItemDataBean;

public class GameClassifiedHolder extends BaseViewHolder2<GameHomeItemDataBean> {

    public HomeSelectCategoryFragment classifiedFragment;

    public GameClassifiedHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
        Bundle bundle = new Bundle();
        bundle.putBoolean("has_title", false);
        bundle.putBoolean("has_loading", false);
        classifiedFragment = new HomeSelectCategoryFragment();
        classifiedFragment.setArguments(bundle);
        view.setId(classifiedFragment.hashCode());
    }

    @Override
    public void onAttached(View view) {
        // Attach runs each time the row scrolls back in, so this guard adds the fragment only
        // once; adding a fragment that is already added makes the FragmentManager throw.
        if (!classifiedFragment.isAdded()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // The container id is the id of the view passed in, which for the row view is the hash
            // code set in the constructor.
            ft.add(view.getId(), classifiedFragment);
            FragmentHelper.commitNowAllowingStateLossSafely(ft);
        }
    }

    @Override
    public void bind(GameHomeItemDataBean data, int position) {
        classifiedFragment.setHomeTitle(data.selectedClassifiedDto.customPlate);
        classifiedFragment.setItemsAndNotify(data.selectedClassifiedDto.appCustomPlateItemDtoList);
    }
}
