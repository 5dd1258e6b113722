/*
 * Shows the game's helper tools as a horizontally paged grid, with a row of dash indicators below
 * it. bind drops entries of type 99, hands the rest to the inner adapter, and builds the
 * indicators only while the indicator layout is empty. It hides that layout when four or fewer
 * helpers remain. The pager's page-select callback restyles the dashes so the current page stands
 * out, and tapping a tile requests that helper through the server API, with GameHelperCallback
 * handling the result.
 */
package app.game.detail.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.api.BoosterServerApi;
import app.image.ImageLoader;
import app.util.DisplayHelper;
import app.widget.pager.GridPageSnapHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.detail.GameDetailItemBean;
import cn.jaldenex.bean.game.speed.GameHelperTypeItemBean;
import cn.jaldenex.widget.pager.PagerGridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;

import org.jetbrains.annotations.NotNull;

public class GameHelperHolder extends GameDetailItemHolder {

    @FindView(R.id.dA)
    public RecyclerView recyclerView;

    /**
     * Holds one dash child per page; its child count also tells bind whether the indicators were
     * already built.
     */
    @FindView(R.id.Yu)
    public LinearLayout rootLayout;

    /**
     * Created once in the constructor and reused on every bind, which only swaps its data.
     */
    public GameHelperAdapter helperAdapter;

    /**
     * Static entry point used by the page listener; it forwards to updateIndicator on the given
     * holder.
     */
    public static void onPageChanged(GameHelperHolder helperHolder, int position, ViewGroup viewGroup){
        helperHolder.updateIndicator(position, viewGroup);
    }

    public GameHelperHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // buildIndicator's page count assumes four helpers per page, so changing this grid's shape
        // needs a matching change there.
        PagerGridLayoutManager pagerLowerLayoutManager = new PagerGridLayoutManager(
                1,
                4,
                1);
        // Only page selection is handled: it restyles the dots. The page that was left is
        // ignored.
        pagerLowerLayoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSelect(int pageIndex) {
                GameHelperHolder.onPageChanged(GameHelperHolder.this, pageIndex, rootLayout);
            }

            @Override
            public void onPageUnselect(int pageIndex) {

            }
        });
        recyclerView.setLayoutManager(pagerLowerLayoutManager);
        GridPageSnapHelper snapHelper = new GridPageSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);


        helperAdapter = new GameHelperAdapter();
        recyclerView.setAdapter(helperAdapter);
    }

    // one indicator per page of four helpers
    private void buildIndicator(int size, ViewGroup viewGroup) {
        // Old dashes are cleared first so a rebuild never adds duplicates.
        viewGroup.removeAllViews();
        if (size == 0) {
            return;
        }

        // With four or fewer helpers no dash is added, which matches bind hiding the layout.
        // Example: 9 helpers gives 9 % 4 = 1, so pageCount = 9 / 4 + 1 = 3; 8 helpers gives
        // exactly 2.
        if (size > 4) {
            int indexRadioHeight;
            int indexRadioWidth;
            int pageCount;
            if (size % 4 == 0) {
                pageCount = size / 4;
            } else {
                pageCount = size / 4 + 1;
            }
            for (int i = 0; i < pageCount; i++) {
                View indexView = View.inflate(viewGroup.getContext(), R.layout.k7, null);
                // Each dash is 8dp wide and 2dp tall with a 6dp gap on its right, converted to
                // pixels for every dash.
                indexRadioWidth = DisplayHelper.getInstance().dpToPx(8);
                indexRadioHeight = DisplayHelper.getInstance().dpToPx(2);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(indexRadioWidth, indexRadioHeight);
                layoutParams.rightMargin = DisplayHelper.getInstance().dpToPx(6);
                indexView.setLayoutParams(layoutParams);
                viewGroup.addView(indexView);
            }

        }
    }

    /**
     * Acts only when the page index has a matching dash, so an out-of-range index leaves every
     * style unchanged. Otherwise the current page's dash gets R.drawable.bj and every other dash
     * gets R.drawable.aj.
     */
    private void updateIndicator(int currentPosition, ViewGroup viewGroup) {
        if (viewGroup.getChildCount() > currentPosition) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                if (i != currentPosition) {
                    child.setBackgroundResource(R.drawable.aj);
                } else {
                    child.setBackgroundResource(R.drawable.bj);
                }
            }
        }
    }

    @Override
    public void bind(GameDetailItemBean item, int position) {
        super.bind(item, position);
        List<GameHelperTypeItemBean> mHelpers = filterHelpers(item.mGameHelperList);

        helperAdapter.setNewData(mHelpers);

        // Because indicators are built only into an empty layout, a later bind with a different
        // page count keeps the earlier dashes.
        if(rootLayout.getChildCount() == 0)
            buildIndicator(mHelpers.size(), rootLayout);

        if(mHelpers.size() <= 4)
            rootLayout.setVisibility(View.GONE);
        else
            rootLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Never returns null. It gives an empty list for null input, otherwise a new list with the
     * input's order minus every type-99 entry, and it leaves the input unchanged.
     */
    public List<GameHelperTypeItemBean> filterHelpers(List<GameHelperTypeItemBean> helpers){
        if(helpers == null)
            return new ArrayList<>();

        List<GameHelperTypeItemBean> onlines = new ArrayList<>();
        for(GameHelperTypeItemBean itemBean : helpers){
            if(itemBean.type != 99)
                onlines.add(itemBean);
        }
        return onlines;
    }

    public static class GameHelperAdapter extends BaseQuickAdapter<GameHelperTypeItemBean, BaseViewHolder> {

        public GameHelperAdapter() {
            super(R.layout.W6);
        }

        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, GameHelperTypeItemBean item) {
            baseViewHolder.setText(R.id.yL, item.title);

            ImageView icon = baseViewHolder.getView(R.id.Us);

            ImageLoader.loadRoundedDefault(icon, item.icon);

            // The listener captures this row's item. The tapped view goes to GameHelperCallback so
            // the callback has a context when the response arrives.
            baseViewHolder.itemView.setOnClickListener(v -> {
                Context context = v.getContext();
                BoosterServerApi.requestOffline(context, item.id, new GameHelperCallback(GameHelperAdapter.this, v));
            });

        }

    }


}
