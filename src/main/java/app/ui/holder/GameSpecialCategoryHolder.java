/*
 * Holder for a special category tile built from an AdItemBean. bind gives the item to the category
 * view, loads the banner image into that same view, sets the title and binds the click.
 */
package app.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.ui.base.BaseViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.ad.AdItemBean;
import cn.jaldenex.widget.game.category.GameSpecialCategoryItemView;

import ken.android.view.FindView;

public class GameSpecialCategoryHolder extends BaseViewHolder2<AdItemBean> {

    @FindView(R.id.Zi)
    public GameSpecialCategoryItemView categoryView;
    @FindView(R.id.aj)
    public TextView titleView;

    public GameSpecialCategoryHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void bind(AdItemBean item, int position) {
        super.bind(item, position);
        // The ad item is handed to the category view before the banner request targets that same
        // view.
        categoryView.setAdItem(item);
        new ImageLoader.ImageRequestBuilder2()
                .context(getContext())
                .load(item.getBanner())
                .into(categoryView)
                .start();
        titleView.setText(item.title);
        // The click is bound to the item of this bind.
        bindClick(item);
    }
}
