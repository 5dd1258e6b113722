/*
 * Loads one sorted list of games for a tag and reports the presenter's count to the owning pager
 * after each successful load. The owner must call setTagInfo and setSortKey before the list loads;
 * both setters also pass their value to the presenter, so presenter must already be set.
 * setSortKey must also come before the adapter is created, because createAdapter uses sortKey as
 * the adapter's category title.
 */
package cn.jaldenex.fragment.game.category;

import cn.jaldenex.R;
import cn.jaldenex.adapter.game.GameCategoryNewCategoryAdapter;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.model.game.category.GameCategoryNewPagerModel;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import app.core.contract.game.category.NewCategoryContract;
import app.core.presenter.game.category.NewCategoryPresenter;

public class GameCategoryNewCategoryListFragment extends RecycleFragment<NewCategoryPresenter, GameInfoAndTagBean>
        implements NewCategoryContract {

    /**
     * 标签信息
     */
    public GameTagInfo tagInfo;
    /**
     * 排序规则
     */
    public String sortKey;
    /**
     * Optional; while it is null, successful loads are not reported anywhere.
     */
    public GameCategoryNewPagerModel pagerModel;

    public static GameCategoryNewCategoryListFragment newInstance() {
        return new GameCategoryNewCategoryListFragment();
    }

    public void setTagInfo(GameTagInfo tagInfo) {
        this.tagInfo = tagInfo;
        presenter.setTagInfo(tagInfo);
    }

    public void setPagerModel(GameCategoryNewPagerModel pagerModel) {
        this.pagerModel = pagerModel;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
        presenter.setSortKey(sortKey);
    }

    @Override
    public void onRequestSuccess(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> bean, boolean isRefresh) {
        super.onRequestSuccess(bean, isRefresh);
        // 设置统计数据
        if (pagerModel != null) {
            // The reported number is the presenter's count, not the size of this one response.
            pagerModel.selectPage(presenter.getCount());
        }
    }

    @Override
    public BaseViewAdapter<GameInfoAndTagBean> createAdapter() {
        // Taps on list items come back to this fragment through the click listener.
        return new GameCategoryNewCategoryAdapter().setCategoryTitle(this.sortKey).setItemClickListener(this);
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.aG;
    }

    @Override
    public String getFragmentName() {
        return "GameCategoryNewCategoryItemFragment";
    }
}
