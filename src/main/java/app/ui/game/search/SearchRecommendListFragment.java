/*
 * Pages a list of recommended games through four fixed item slots. setGameList stores the list and
 * calls markVisibleAndLoad. loadPresenterData works out the page count and renders page 0. Each
 * tap on the more view renders the next page, wrapping back to the first.
 */
package app.ui.game.search;

import android.view.View;
import android.widget.TextView;

import app.core.presenter.game.search.SearchRecommendListPresenter;
import app.image.ImageLoader;
import app.navigation.IntentNavigator;
import app.tracking.events.SearchGameEvents;
import app.ui.page.BaseToolbarFragment;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.widget.game.GameIconLayout;

import java.util.List;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class SearchRecommendListFragment extends BaseToolbarFragment<SearchRecommendListPresenter> {

    @FindView(array = { R.id.Ei,R.id.Fi,R.id.Gi,R.id.Hi})
    public View[] itemViews;

    @FindView(R.id.Ii)
    public View moreView;

    public static final int PAGE_SIZE = 4;

    /**
     * pageIndex counts taps, and only its value modulo pageTotal picks the page; pageTotal and
     * totalCount are recomputed on each load.
     */
    public int pageIndex;
    public int pageTotal;
    public int totalCount;

    public List<GameInfoAndTagBean> gameList;

    public int itemViewCount;

    @Override
    public int getLayoutId() {
        return R.layout.T4;
    }

    public void setGameList(List<GameInfoAndTagBean> data) {
        this.gameList = data;
        this.markVisibleAndLoad();
    }

    @Override
    public void onContentViewCreated(View view) {
        super.onContentViewCreated(view);
        // The slot count is taken once the views are bound, and renderPage hides the slots from
        // filledCount up to it.
        itemViewCount = itemViews.length;
    }

    @Override
    public void loadPresenterData(){
        totalCount = gameList.size();
        // Ceiling division: 10 games give (10 + 3) / 4 = 3 pages, and 4 games give 1.
        pageTotal = (totalCount + PAGE_SIZE - 1) / PAGE_SIZE;
        // With fewer than four games there is only one page, so the more view is hidden and made
        // unclickable. With exactly four it stays, and a tap re-renders page 0.
        if (totalCount < PAGE_SIZE) {
            moreView.setVisibility(View.INVISIBLE);
            moreView.setClickable(false);
        }
        renderPage(0);
    }

    private void renderPage(int index) {
        int from = index * PAGE_SIZE;
        // An out-of-range page falls back to the first page.
        if (from >= totalCount) {
            from = 0;
        }
        int end = from + PAGE_SIZE;
        // The last page is clamped: page 2 of 10 games runs from 8 to 10 and fills two slots.
        if (end >= totalCount) {
            end = totalCount;
        }
        List<GameInfoAndTagBean> subList = gameList.subList(from, end);

        int filledCount = Math.min(itemViews.length, subList.size());
        for (int i = 0 ; i < filledCount; i ++) {
            View itemView = itemViews[i];
            itemView.setVisibility(View.VISIBLE);
            itemView.setClickable(true);
            final GameInfoAndTagBean item = subList.get(i);
            GameIconLayout iconGroup = itemView.findViewById(R.id.Bh);
            TextView nameView = itemView.findViewById(R.id.Ch);
            ImageLoader.loadRoundedDefault(iconGroup.getIconView(), item.game.versionInfo.icon);
            iconGroup.bindGameAndTag(item);
            nameView.setText(item.game.name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentNavigator.openGameSpeed(activity,
                            String.valueOf(item.game.id));
                    SearchGameEvents.trackRecommendHot();
                }
            });
        }
        // Leftover slots are made INVISIBLE, so they keep their space, and are made unclickable.
        for (int i = filledCount ; i < itemViewCount; i ++) {
            View itemView = itemViews[i];
            itemView.setVisibility(View.INVISIBLE);
            itemView.setClickable(false);
        }
    }

    @ViewClick(R.id.Ii)
    public void onNextPage(){
        // Pre-increment, then modulo: with 3 pages, taps starting from index 0 show pages 1, 2, 0.
        renderPage(++pageIndex % pageTotal);
        SearchGameEvents.trackRefreshBatch();
    }


    @Override
    public String getPageName() {
        return "GameSearchRecommendListFragment";
    }
}
