/*
 * Hosts a tag browser with a left list of tag groups and a right list of their labels, both built
 * as child fragments from one response. When the presenter delivers the tags, the response goes
 * into a Bundle shared by both children, and they replace their two containers in one transaction.
 * This fragment keeps the lists in sync: a left tap scrolls the right list, and the right list
 * reports its position back to select the matching left row. Sub-category mode moves the title
 * below the status bar and narrows the container.
 */
package app.game.category.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import app.game.list.TagAllListPage;
import app.ui.page.FragmentHelper;
import app.ui.page.MenuFragment;
import app.util.DisplayHelper;
import app.view.game.category.TagView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.tag.GameTagAllBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import java.util.List;

import ken.android.view.FindView;

public class GameCategoryLabelFragment extends MenuFragment<TagAllListPage>
        implements TagView {

    public GameCategoryRightLabelListFragment tagFragment;

    @FindView(R.id.Aq)
    public FrameLayout container;

    @FindView(R.id.cK)
    public TextView titleView;

    /**
     * Read both when the content view is created and when the tag list arrives, so it must be set
     * before either happens.
     */
    public boolean subCategory;

    public GameTagLeftListFragment tagListFragment;

    public static GameCategoryLabelFragment newInstance(boolean subCategory) {
        GameCategoryLabelFragment fragment = new GameCategoryLabelFragment();
        // The argument only sets setHasTitle. The subCategory field stays false until
        // setSubCategory is called.
        fragment.setHasTitle(subCategory);
        return fragment;
    }

    @Override
    public void setTagChecked(int position, boolean isChecked) {
        // The right list is addressed at twice the left index: left row 3 scrolls the right list
        // to position 6.
        tagFragment.scrollToPosition(position * 2, isChecked);
    }

    public void setSubCategory(boolean subCategory) {
        this.subCategory = subCategory;
    }

    @Override
    public void onTagList(EntityResponseBean<List<GameTagAllBean>> data) {
        showContent();
        // 数据
        Bundle bundle = new Bundle();
        // Both children receive this same Bundle, so each reads the same response from the "data"
        // key.
        bundle.putSerializable("data", data);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        tagListFragment = GameTagLeftListFragment.newInstance(bundle);
        tagListFragment.setTagListener(this);
        transaction.replace(R.id.zq, tagListFragment);

        tagFragment = GameCategoryRightLabelListFragment.newInstance(bundle);
        tagFragment.setListener(this);
        tagFragment.setShowAll(subCategory);
        transaction.replace(R.id.Aq, tagFragment);
        // Both replacements are committed in one transaction, so the two containers change
        // together.
        FragmentHelper.commitSafely(transaction);
    }

    @Override
    public void selectTag(int position) {
        // Integer division maps the position back: right positions 6 and 7 both select left row 3.
        tagListFragment.setSelectedPosition(position / 2);
    }

    @Override
    public void onTagError(EntityResponseBean<List<GameTagAllBean>> data) {
        // On a load failure no children are created, and the retry view is shown instead.
        showRetryView();
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        if (subCategory) {
            titleView.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
            // The 5 is added without dpToPx, so it is raw pixels: a 72 px status bar gives a 77 px
            // top margin.
            int top = DisplayHelper.getInstance().getStatusBarHeight() + 5;
            layoutParams.setMargins(layoutParams.leftMargin, top, layoutParams.rightMargin, layoutParams.bottomMargin);
            titleView.setLayoutParams(layoutParams);

            // The cast requires the container's parent in this layout to be a LinearLayout.
            LinearLayout.LayoutParams containerParams = (LinearLayout.LayoutParams) container.getLayoutParams();
            containerParams.leftMargin = DisplayHelper.getInstance().dpToPx(8);
            containerParams.rightMargin = DisplayHelper.getInstance().dpToPx(8);
            container.setLayoutParams(containerParams);
        }
    }

    @Override
    public int getMenuRes() {
        return R.menu.this__4;
    }

    @Override
    public boolean isEmptyViewEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.V2;
    }

    @Override
    public String getPageName() {
        return "GameCategoryLabelFragment";
    }

}
