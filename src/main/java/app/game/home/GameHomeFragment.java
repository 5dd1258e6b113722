/*
 * Shows the game home page as a paged list of sections and rebuilds each loaded page before the
 * base list fragment displays it. onPageLoadedWithMore drops sections with no content and adds
 * synthetic rows: title rows, a divider row and a closing bottom row, each a new
 * GameHomeItemDataBean with one field set. It also copies paging counters from a page-info entry
 * into both the response and the presenter. onListScrolled measures how far the first row has
 * moved and passes that to ToolbarScrollHelper together with defaultOffset. Tapping the toolbar
 * title asks the presenter to open the category list.
 */
package app.game.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter2.GameHomeAdapterItem;
import app.common.listener.ValueSupplier;
import app.emoji.ToolbarScrollHelper;
import app.tracking.events.HomeNewsEvents;
import app.ui.base.ListPageAdapter;
import app.core.presenter.base.BaseDataPresenter;
import app.core.presenter.game.GameHomeItemListModel;
import app.ui.page.LinearListFragment;
import app.view.game.HomeItemView;

import cn.jaldenex.R;
import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.game.home.GameHomeClassifiedPlugCardItem;
import cn.jaldenex.bean.game.home.GameHomeItemDataBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import app.util.DisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class GameHomeFragment extends LinearListFragment<GameHomeItemListModel, GameHomeItemDataBean> implements HomeItemView {

    /**
     * Set to 30 dp in pixels when the fragment is constructed. It is the value the toolbar helper
     * gets from its supplier, and the offset reported once row 0 has scrolled out of view.
     */
    public int defaultOffset = DisplayHelper.getInstance().dpToPx(30.0F);
    public float scrollOffset;

    @Override
    public String getPageName() {
        return "GameHomeFragment";
    }

    @Override
    public void onListScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onListScrolled(recyclerView, dx, dy);
        // While row 0 is the first visible row, the scroll amount is how far its top sits above
        // the list edge, so a top of -12 px gives 12. Past row 0 the distance is not measured and
        // defaultOffset is used instead.
        if (layoutManager.findFirstVisibleItemPosition() == 0) {
            scrollOffset = Math.abs(layoutManager.getChildAt(0).getTop());
        } else {
            scrollOffset = defaultOffset;
        }
        ToolbarScrollHelper.updateOnSlideFlag(toolbar, new ValueSupplier() {
            @Override
            public int getValue() {
                return defaultOffset;
            }
        }, "", scrollOffset);
    }

    /**
     * Rewrites data.data.list in place and then hands the result to super. The base adapter
     * therefore only sees the rebuilt list and the corrected paging values.
     */
    @Override
    public void onPageLoadedWithMore(EntityResponseBean<ArrayDataBean<GameHomeItemDataBean>> data, boolean reset) {
        List<GameHomeItemDataBean> childItems = new ArrayList<>();
        // An empty page sets totalPage to 0, so the check below appends the bottom row whenever
        // currentPage is not negative.
        if (data.data.list.isEmpty()) {
            data.data.totalPage = 0;

        } else {
            // The placeholder assumes more pages follow. Only a pageDto entry replaces it, so
            // without one the bottom row is never appended.
            data.data.totalPage = Integer.MAX_VALUE;

            int childSize = data.data.list.size();
            for (int i = 0; i < childSize; i++) {
                GameHomeItemDataBean childItem = data.data.list.get(i);
                // Each item is matched on the first non-null section field, in this fixed order. A
                // section whose content list is empty is skipped by continue; any other match
                // falls through to the add at the end of the loop.
                if (childItem.bannerDto != null) {
                    if (!BaseDataPresenter.isNotEmptyList(childItem.bannerDto.appCustomPlateItemDtoList)) {
                        continue;
                    }

                } else if (childItem.largerPicDto != null) {
                    if (!BaseDataPresenter.isNotEmptyList(childItem.largerPicDto.appCustomPlateItemDtoList)) {
                        continue;
                    }

                } else if (childItem.classifiedPlugCardDto != null) {
                    if (!BaseDataPresenter.isNotEmptyList(childItem.classifiedPlugCardDto.appCustomPlateItemDtoList)) {
                        continue;
                    }

                    // The plate title becomes its own row, placed before that section's rows.
                    if (childItem.classifiedPlugCardDto.customPlate != null) {
                        GameHomeItemDataBean child = new GameHomeItemDataBean();
                        child.titleBean = childItem.classifiedPlugCardDto.customPlate;
                        childItems.add(child);
                    }

                    List<GameHomeClassifiedPlugCardItem> horItems = new ArrayList<>();
                    List<GameHomeItemDataBean> validItems = new ArrayList<>();
                    // Horizontal entries stay inside the card. Every other entry becomes a
                    // standalone row that carries the plate title and its gameInfo.
                    for (GameHomeClassifiedPlugCardItem item : childItem.classifiedPlugCardDto.appCustomPlateItemDtoList) {
                        if (item.customPlateItem.isHor()) {
                            horItems.add(item);
                        } else {
                            GameHomeItemDataBean validChildItem = new GameHomeItemDataBean();
                            validChildItem.titleBean = childItem.classifiedPlugCardDto.customPlate;
                            validChildItem.gameInfo = item.gameInfo;
                            validItems.add(validChildItem);
                        }
                    }
                    // With no horizontal entries, only the standalone rows are kept and the card
                    // is not added. With both kinds, the standalone rows come first, then a
                    // divider row, then the card with its list narrowed to the horizontal entries.
                    // Example: [H, V, H] gives title, V row, line row, card with [H, H]. With only
                    // horizontal entries, the card is added unchanged.
                    if (horItems.isEmpty()) {
                        childItems.addAll(validItems);
                        continue;

                    } else if (!validItems.isEmpty()) {
                        childItems.addAll(validItems);
                        GameHomeItemDataBean lineChildItem = new GameHomeItemDataBean();
                        lineChildItem.line = new BaseBean();
                        childItems.add(lineChildItem);
                        childItem.classifiedPlugCardDto.appCustomPlateItemDtoList = horItems;
                    }

                } else if (childItem.horizontalPicPlugCardDto != null) {
                    if (!BaseDataPresenter.isNotEmptyList(childItem.horizontalPicPlugCardDto.appCustomPlateItemDtoList)) {
                        continue;
                    }
                    if (childItem.horizontalPicPlugCardDto.customPlate != null) {
                        GameHomeItemDataBean child = new GameHomeItemDataBean();
                        child.titleBean = childItem.horizontalPicPlugCardDto.customPlate;
                        childItems.add(child);
                    }

                } else if (childItem.bgPicPlugCardDto != null) {
                    if (!BaseDataPresenter.isNotEmptyList(childItem.bgPicPlugCardDto.appCustomPlateItemDtoList)) {
                        continue;
                    }

                } else if (childItem.selectedClassifiedDto != null) {
                    if (!BaseDataPresenter.isNotEmptyList(childItem.selectedClassifiedDto.appCustomPlateItemDtoList)) {
                        continue;
                    }
                    if (childItem.selectedClassifiedDto.customPlate != null) {
                        GameHomeItemDataBean child = new GameHomeItemDataBean();
                        child.titleBean = childItem.selectedClassifiedDto.customPlate;
                        childItems.add(child);
                    }

                } else if (childItem.gameTagDto != null) {
                    if (!BaseDataPresenter.isNotEmptyList(childItem.gameTagDto.fixedIndexNavcardList)) {
                        continue;
                    }

                } else if (childItem.appFindSlideDto != null) {
                    if (!BaseDataPresenter.isNotEmptyList(childItem.appFindSlideDto)) {
                        continue;
                    }

                } else if (childItem.pageDto != null) {// 返回分页的数据
                    // This entry carries paging data and is never shown. Its counters overwrite
                    // the placeholders, and the presenter receives the same values.
                    data.data.currentPage = childItem.pageDto.currentNewPage;
                    data.data.totalPage = childItem.pageDto.totalNewPage;
                    data.data.totalCount = childItem.pageDto.totalNewCount;

                    presenter.setPageIndex(data.data.currentPage);
                    presenter.setTotalCount(data.data.totalCount);
                    presenter.setTotalPage(data.data.totalPage);
                    continue;

                }
                childItems.add(childItem);
            }
        }
        data.data.list = childItems;
        // Marks the end of the list. For example, currentPage 3 with totalPage 3 appends a row
        // whose only set field is bottom.
        if (data.data.totalPage <= data.data.currentPage) {
            GameHomeItemDataBean childItem = new GameHomeItemDataBean();
            childItem.bottom = new BaseBean();
            data.data.list.add(childItem);
        }
        super.onPageLoadedWithMore(data, reset);
    }


    @Override
    public void onShareAction() {
        HomeNewsEvents.trackDiscoverMessage();
    }

    @Override
    public ListPageAdapter createAdapter() {
        return new GameHomeAdapterItem()
                .setFragmentManager(getChildFragmentManager());
    }

    @Override
    public int getToolbarLayoutRes() {
        return R.layout.transient__2;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);

        // The listener is set after super.onContentViewCreated because toolbar is used here.
        toolbar.setTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openCategoryList();
            }
        });

        // The background and a zero decoration offset apply to the whole list.
        recyclerView.setBackgroundResource(R.color.D0);
        recyclerView.setDecorationOffsetDp(0.0F);
    }

    @Override
    public int getMenuRes() {
        return R.menu.while__2;
    }

    @Override
    public int getRefreshViewId() {
        return R.id.xv;
    }

}
