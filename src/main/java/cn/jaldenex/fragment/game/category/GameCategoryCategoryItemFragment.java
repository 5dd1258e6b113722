/*
 * Shows a list of category entries, with an image banner on top when the presenter has an image
 * URL. Tapping an entry builds a GameTagInfo from its tag name and tag id and opens the game-tag
 * screen for it. GameCategoryCategoryPagerFragment creates one instance per special category and
 * fills its arguments. The presenter supplies the banner's image URL and title, which
 * onRecyclerViewCreated reads.
 */
package cn.jaldenex.fragment.game.category;

import android.text.TextUtils;
import android.view.View;

import cn.jaldenex.adapter.game.GameCategoryCategoryAdapter;
import cn.jaldenex.bean.game.category.GameCategoryCategoryBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import app.core.contract.game.category.CategoryItemClickListener;
import app.core.util.ImageLoader;
import app.core.util.helper.ToastUtils;
import app.core.util.router.ActionRouter;
import app.core.presenter.game.category.CategoryItemPresenter;
import app.core.widget.game.CategoryBanner;

public class GameCategoryCategoryItemFragment extends RecycleFragment<CategoryItemPresenter, GameCategoryCategoryBean> implements CategoryItemClickListener {

    @Override
    public void onItemClick(View v, int position, GameCategoryCategoryBean bean) {
        // The base handler runs first; the position is not used here, only the bean's tag name and
        // tag id.
        super.onItemClick(v, position, bean);
        GameTagInfo gameTagInfo = new GameTagInfo();
        gameTagInfo.name = bean.tagName;
        gameTagInfo.id = bean.tagId;
        ActionRouter.openGameTag(activity, gameTagInfo, false);
        // The toast repeats the tag name after the tag screen has been requested.
        ToastUtils.showToast(bean.tagName);
    }

    @Override
    public void onRecyclerViewCreated(CustomRecyclerView recyclerView) {
        super.onRecyclerViewCreated(recyclerView);
        // 可以不显示 banner
        if (!TextUtils.isEmpty(presenter.getImageUrl())) {
            // 设置 Banner
            CategoryBanner categoryBanner = new CategoryBanner(activity);
            // The banner is built only when the presenter returns a non-empty image URL; with null
            // or "" no header view is added.
            new ImageLoader.ImageLoaderBuilder()
                    .with(getContext())
                    .load(presenter.getImageUrl())
                    .into(categoryBanner)
                    .show();
            categoryBanner.setTitle(presenter.getTitle());
            // The banner's title comes from the presenter too, so a banner and its title always
            // appear together.
            recyclerView.addHeaderView(categoryBanner);
        }
        // These two settings apply whether or not a banner was added.
        recyclerView.setScrollCallback(null);
        recyclerView.setDividerHeight(0.0F);
    }

    @Override
    public BaseViewAdapter<GameCategoryCategoryBean> createAdapter() {
        // The adapter reports taps back to onItemClick here.
        return new GameCategoryCategoryAdapter().setItemClickListener(this);
    }

    @Override
    public String getFragmentName() {
        return "GameCategoryCategoryItemFragment";
    }
}
