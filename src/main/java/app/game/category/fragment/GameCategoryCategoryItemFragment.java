/*
 * Shows a list of category entries that each lead to a tag page. When the presenter has a category
 * image URL, the list gets a header that loads that image and shows the page title. Tapping an
 * entry builds a tag info from the entry's name and id, opens the tag page, and records a tracking
 * event with the tag name.
 */
package app.game.category.fragment;

import android.text.TextUtils;
import android.view.View;

import app.game.list.CategoryItemPage;
import app.image.ImageLoader;
import app.navigation.IntentNavigator;
import app.tracking.events.FaxianLabelEvents;
import app.ui.adapter2.GameCategoryItem;
import app.ui.base.ListPageAdapter;
import app.ui.page.LinearListFragment;
import case_.try_.package_.widget.TextBitmapIconView;
import app.view.game.category.CategoryCategoryView;

import cn.jaldenex.bean.game.category.GameCategoryCategoryBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

public class GameCategoryCategoryItemFragment
        extends LinearListFragment<CategoryItemPage, GameCategoryCategoryBean>
        implements CategoryCategoryView{

    @Override
    public void onEvent(View v, int position, GameCategoryCategoryBean data) {
        super.onEvent(v, position, data);
        // The tag page needs only a name and an id, so a fresh GameTagInfo is filled from the
        // tapped bean instead of passing the bean itself.
        GameTagInfo info = new GameTagInfo();
        info.name = data.tagName;
        info.id = data.tagId;
        IntentNavigator.openTagInfoWithFlag(activity, info, false);
        FaxianLabelEvents.trackFaxianLabel(data.tagName);
    }

    @Override
    public void configureRecyclerView(CustomRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        // A null or empty URL skips the header entirely, so the list then starts directly with its
        // first entry.
        if (!TextUtils.isEmpty(presenter.getCategoryUrl())) {
            TextBitmapIconView textBitmapIconView = new TextBitmapIconView(activity);
            // The image request runs asynchronously. The header is added straight away and shows
            // the image whenever loading finishes.
            new ImageLoader.ImageRequestBuilder2().context(getContext())
                    .load(presenter.getCategoryUrl()).into(textBitmapIconView).start();
            textBitmapIconView.setText(presenter.getPageTitle());
            recyclerView.addHeaderView(textBitmapIconView);
        }
        // Dividers are removed and the decoration offset is set to zero, so rows sit flush against
        // each other.
        recyclerView.setDividerDrawable(null);
        recyclerView.setDecorationOffsetDp(0);
    }

    @Override
    public ListPageAdapter<GameCategoryCategoryBean> createAdapter() {
        return new GameCategoryItem().setHeader(this);
    }

    @Override
    public String getPageName() {
        return "GameCategoryCategoryItemFragment";
    }

}
