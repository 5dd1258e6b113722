/*
 * Hosts a two-column tag browser and relays selections between the columns. When the presenter
 * delivers the tag data, a left list and a right list are built from the same bundle and placed
 * side by side. Left position n maps to right position 2n, and right position p maps back to left
 * p / 2, so each left entry spans two right positions. An optional title row appears when
 * showTitle is set before the view is built.
 */
package cn.jaldenex.fragment.game.category;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import lib.util.display.DisplayUtil;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.tag.GameTagAllBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.fragment.base.BaseFragment;
import cn.jaldenex.fragment.base.MenuFragment;

import java.util.List;

import ken.android.view.FindView;

import app.core.contract.game.category.CategoryScrollCallback;
import app.core.presenter.game.category.LabelPresenter;

public class GameCategoryLabelFragment extends MenuFragment<LabelPresenter> implements CategoryScrollCallback {

    @FindView(R.id.aP)
    public TextView titleText;
    @FindView(R.id.Uo)
    public FrameLayout titleContainer;

    /**
     * Read in both initView and onDataLoaded, so it must be set before either runs;
     * GameCategoryNewPaperFragment sets it right after newInstance.
     */
    public boolean showTitle = false;

    public GameCategoryLeftLabelListFragment leftListFragment;
    public GameCategoryRightLabelListFragment rightListFragment;

    public static GameCategoryLabelFragment newInstance(boolean autoLoad) {
        GameCategoryLabelFragment fragment = new GameCategoryLabelFragment();
        fragment.setAutoLoad(autoLoad);
        return fragment;
    }

    @Override
    public void selectItem(int position, boolean notifyRight) {
        // For example, left row 3 selects right position 6.
        int selectPosition = position * 2;
        // rightListFragment is created only in onDataLoaded, so this relay relies on the data
        // having loaded first.
        rightListFragment.selectPosition(selectPosition, notifyRight);
    }

    @Override
    public void onDataLoaded(EntityResponseBean<List<GameTagAllBean>> responseBean) {
        hideLoading();
        Bundle bundle = new Bundle();
        // Both lists receive the same bundle, which holds the whole response under "data".
        bundle.putSerializable("data", responseBean);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        leftListFragment = GameCategoryLeftLabelListFragment.newInstance(bundle);
        leftListFragment.setListener(this);
        // replace, not add, so a later load swaps out the earlier lists instead of stacking new
        // ones on top.
        fragmentTransaction.replace(R.id.To, leftListFragment);
        rightListFragment = GameCategoryRightLabelListFragment.newInstance(bundle);
        rightListFragment.setListener(this);
        rightListFragment.setTitleEnabled(showTitle);
        // The right list goes into the same container that titleContainer refers to, so the side
        // margins set in initView apply to it.
        fragmentTransaction.replace(R.id.Uo, rightListFragment);
        BaseFragment.commitTransaction(fragmentTransaction);
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    @Override
    public void onRequestError(EntityResponseBean<List<GameTagAllBean>> bean) {
        // On a failed request no child lists are created, so both list fields stay unset.
        showErrorState();
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        if (showTitle) {
            titleText.setVisibility(View.VISIBLE);
            // 设置 Margin
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) titleText.getLayoutParams();
            marginLayoutParams.setMargins(marginLayoutParams.leftMargin,
                    DisplayUtil.getInstance().getStatusBarHeight() + 5,
                    marginLayoutParams.rightMargin,
                    marginLayoutParams.bottomMargin);
            titleText.setLayoutParams(marginLayoutParams);
            // 设置左右 Margin
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleContainer.getLayoutParams();
            // The 8dp side margins are applied only when the title row is shown.
            layoutParams.leftMargin = DisplayUtil.getInstance().dp2px(8.0F);
            layoutParams.rightMargin = DisplayUtil.getInstance().dp2px(8.0F);
            titleContainer.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onTabChanged(int position) {
        // Integer division folds right positions 6 and 7 onto left row 3.
        leftListFragment.setSelectedPosition(position / 2);
    }

    @Override
    public int getMenuResId() {
        return R.menu.this__4;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public String getFragmentName() {
        return "GameCategoryLabelFragment";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.d2;
    }
}
