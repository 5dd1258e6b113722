/*
 * Binds one home-feed entry into a row of shortcut tiles plus an optional bottom card. Each tile
 * that has data gets a title, an icon loaded asynchronously into the top slot of its compound
 * drawables, and either a red-point marker or a tag name. Clicking a tile records the day, may
 * clear its red point, routes through PlateRouter and reports an ItemStat. Tiles beyond the data
 * count are hidden and made unclickable. The bottom view shows only the first custom plate entry,
 * and is removed from the layout when that list is null or empty.
 */
package cn.jaldenex.adapter.holder.home;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.CustomPlateItemBean;
import cn.jaldenex.bean.home.Home4ItemRecommendBean;
import cn.jaldenex.bean.home.HomeItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.text.home.Home4ItemBottomView;
import cn.jaldenex.widget.text.home.Home4ItemView;

import java.util.List;

import ken.android.view.FindView;

import core.app.image.callback.BitmapLoadCallback;
import core.app.helper.stat.ItemStat;
import core.app.helper.stat.PlateStat;
import core.app.helper.ImageLoader;
import core.app.helper.plate.PlateRouter;

public class Home4ItemHolder extends BaseHolder<HomeItemBean> {

    /**
     * Tiles are filled in the order of this id array, so data index 0 goes to the first id listed.
     */
    @FindView(array = {R.id.rj, R.id.sj, R.id.tj, R.id.uj})
    public Home4ItemView[] itemViews;
    @FindView(R.id.vj)
    public Home4ItemBottomView bottomView;

    public Home4ItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(final HomeItemBean object, int position) {
        super.bindData(object, position);
        int length = itemViews.length;
        List<Home4ItemRecommendBean> fixedIndexData = object.indexNavcardDto.fixedIndexNavcardList;
        // The loop bound is the shorter of data count and tile count; for example 6 entries fill
        // all 4 tiles and drop the rest, while 2 entries fill tiles 0 and 1 and leave 2 and 3 for
        // the hiding loop. fixedIndexNavcardList is sized directly, so it must not be null.
        int minCount = Math.min(fixedIndexData.size(), length);
        for (int index = 0; index < minCount; index++) {
            final Home4ItemRecommendBean home4ItemData = fixedIndexData.get(index);
            final Home4ItemView item = itemViews[index];
            // Visibility and clickability are restored on every bind because a recycled tile may
            // have been hidden by the second loop in an earlier bind.
            item.setClickable(true);
            item.setVisibility(View.VISIBLE);
            // A flagged item turns the red point on when either showAll or showDay holds; an
            // unflagged item shows tagName instead.
            if (home4ItemData.isRedPoint()) {
                if (home4ItemData.showAll()) {
                    item.setRedPoint(true);
                } else if (home4ItemData.showDay()) {
                    item.setRedPoint(true);
                }
            } else {
                item.setTagName(home4ItemData.tagName);
            }
            // The callback carries the tile index and URL; the loaded drawable is placed above the
            // text, and the S0 color is shown until it arrives.
            new ImageLoader.ImageLoaderBuilder().
                    context(getContext()).
                    placeholder(R.color.S0).
                    url(home4ItemData.pictureUrl).
                    callback(new BitmapLoadCallback() {
                        @Override
                        public void onLoaded(int position, String url, Drawable defaultDrawable) {
                            item.setCompoundDrawablesWithIntrinsicBounds(null, defaultDrawable, null, null);
                        }
                    }.setPosition(index).setUrl(home4ItemData.pictureUrl)).
                    withDefaults().
                    start();
            item.setText(home4ItemData.title);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setDay runs before the showAll check, so a point limited to the day is
                    // cleared on click while a showAll point stays visible.
                    home4ItemData.setDay();
                    if (!home4ItemData.showAll()) {
                        item.setRedPoint(false);
                    }
                    PlateRouter.openHome4Item(getContext(), home4ItemData);
                    ItemStat.report(home4ItemData.title);
                }
            });
        }
        // Item views without data stay in the layout but are hidden
        for (int index = minCount; index < length; index++) {
            // Home4ItemView is assigned to a TextView here, so only TextView methods are needed to
            // hide the tile.
            TextView item = itemViews[index];
            // Clickability is turned off as well, so a listener left from an earlier bind cannot
            // fire on the hidden tile.
            item.setClickable(false);
            item.setVisibility(View.INVISIBLE);
        }
        List<CustomPlateItemBean> customPlateItemBeanList = object.indexNavcardDto.customIndexNavcardList;
        // Both null and empty lists fall through to the GONE branch.
        if (customPlateItemBeanList != null && !customPlateItemBeanList.isEmpty()) {
            final CustomPlateItemBean bean = customPlateItemBeanList.get(0);
            bottomView.setVisibility(View.VISIBLE);
            bottomView.bindData(bean);
            bottomView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlateRouter.openPlate(getContext(), bean);
                    PlateStat.report(bean.title);
                }
            });
        } else {
            // GONE, unlike the INVISIBLE tiles, gives up the card's space entirely.
            bottomView.setVisibility(View.GONE);
        }
    }
}
