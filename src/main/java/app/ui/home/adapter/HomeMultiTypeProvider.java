/*
 * Builds the mixed home feed from BaseBean rows, each of which reports its own view type. Layout
 * and holder are chosen from that type by two parallel switches, so they must be kept in step:
 * types 0–5, 11 and 55 have their own holders, and any other value drops to a plain text row. The
 * optional listener is handed only to type-4 holders.
 */
package app.ui.home.adapter;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import case_.try_.package_.adapter.header.TextViewHolder;
import app.main.listener.item.GenericItemListener;
import app.home.holder.item.AuxiliaryToolViewHolder;
import app.home.holder.item.GameHelperBannerHolder;
import app.home.holder.item.GameInfoListViewHolder;
import app.home.holder.item.GridRecommendTypeViewHolder;
import app.home.holder.item.RecommendTypeHolder;
import app.home.holder.item.RecommendTypeListViewHolder;

import cn.jaldenex.R;
import cn.jaldenex.bean.BaseBean;

public class HomeMultiTypeProvider extends ListPageAdapter<BaseBean> {

    /**
     * Read when a type-4 holder is created, so it must be set before those rows are first bound.
     * Holders made earlier keep the value they were given.
     */
    public GenericItemListener listener;

    @Override
    public int getItemViewType(int position) {
        // The bean decides its own row type, so adding a new type means changing the bean and both
        // switches below.
        return items.get(position).getViewType();
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        // Several types share a layout. For example, types 1, 3, 11 and 55 all inflate v8, and
        // types 2, 4 and 5 inflate w8, while the holder still differs per type.
        switch (viewType) {
            case 0:
                return R.layout.t8;
            case 1:
                return R.layout.v8;
            case 2:
                return R.layout.w8;
            case 3:
                return R.layout.v8;
            case 4:
                return R.layout.w8;
            case 5:
                return R.layout.w8;
            case 11:
                return R.layout.v8;
            case 55:
                return R.layout.v8;
        }
        // Any type not listed above, such as 7, gets Z7 here and a TextViewHolder below.
        return R.layout.Z7;
    }

    @Override
    public BaseViewHolder2 getHolderForType(View view, int viewType) {
        switch (viewType) {
            case 0:
                return new GameHelperBannerHolder(view, this);
            case 1:
                return new GameInfoListViewHolder(view, this);
            case 2:
                // RecommendTypeListViewHolder and RecommendTypeHolder are each shared by two
                // types, so the type number is passed in for the holder to tell them apart.
                return new RecommendTypeListViewHolder(view, this, 2);
            case 3:
                return new GridRecommendTypeViewHolder(view, this);
            case 4:
                // Only this branch wires the listener in, and it takes the value held right now,
                // which may still be null.
                return new AuxiliaryToolViewHolder(view, this).setItemListener(listener);
            case 5:
                return new RecommendTypeListViewHolder(view, this, 5);
            case 11:
                return new RecommendTypeHolder(view, this, 11);
            case 55:
                return new RecommendTypeHolder(view, this, 55);
        }
        // The fallback pairs with the Z7 layout chosen for unlisted types.
        return new TextViewHolder(view, this);
    }

    /**
     * Returns this adapter so it can be set up in a chain.
     */
    public HomeMultiTypeProvider setListener(GenericItemListener listener) {
        this.listener = listener;
        return this;
    }
}
