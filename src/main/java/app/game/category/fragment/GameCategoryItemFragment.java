/*
 * One sorted tab of a tag's game list. The parent creates it and then sets the tag, sort type and
 * listener; the tag and sort type go straight to the presenter. After each page loads, the
 * presenter's total count is passed back to the listener so the parent can display it.
 */
package app.game.category.fragment;

import app.game.list.TagDetailPage;
import app.ui.adapter2.GameInfoTextItemFactory;
import app.ui.base.ListPageAdapter;
import app.ui.page.LinearListFragment;
import app.view.game.category.CategoryView;
import app.view.game.category.GameInfoTagView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

public class GameCategoryItemFragment extends LinearListFragment<TagDetailPage, GameInfoAndTagBean>
        implements GameInfoTagView {

    public GameTagInfo tagInfo;

    public CategoryView listener;

    public String sortType;

    public static GameCategoryItemFragment newInstance() {
        return new GameCategoryItemFragment();
    }

    /**
     * This dereferences presenter at once, so presenter must already exist when it is called; the
     * tag is also kept in the public field.
     */
    public void setTagInfo(GameTagInfo tagInfo) {
        this.tagInfo = tagInfo;
        presenter.setTag(tagInfo);
    }

    public void setListener(CategoryView listener) {
        this.listener = listener;
    }

    @Override
    public void onPageLoadedWithMore(
            EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> data, boolean state) {
        super.onPageLoadedWithMore(data, state);
        // The listener is optional. Without one, the count is simply not reported.
        if (listener != null) {
            listener.setCategoryId(presenter.getTotalCount());
        }
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
        // The sort type ("releaseTime" or "hot") goes to the presenter as the order type.
        presenter.setOrderType(sortType);
    }

    @Override
    public ListPageAdapter<GameInfoAndTagBean> createAdapter() {
        // sortType is read here, so setSortType must run before the adapter is created, or the
        // item factory receives null text.
        return new GameInfoTextItemFactory().setText(sortType).setHeader(this);
    }

    @Override
    public int getRefreshViewId() {
        return R.id.xv;
    }

    @Override
    public String getPageName() {
        return "GameCategoryNewCategoryItemFragment";
    }

}
