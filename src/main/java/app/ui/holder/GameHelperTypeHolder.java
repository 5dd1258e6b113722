/*
 * Row holder that shows a GameHelperTypeItemBean's title in one text view and hands the item to
 * the base class click binding on every bind.
 */
package app.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.speed.GameHelperTypeItemBean;

import ken.android.view.FindView;

public class GameHelperTypeHolder extends BaseViewHolder2<GameHelperTypeItemBean> {

    /**
     * GameHelperTypeViewFinder uses this same id when it assigns this field.
     */
    @FindView(value = R.id.NK)
    public TextView titleView;

    public GameHelperTypeHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void bind(GameHelperTypeItemBean item, int position) {
        // The base bind runs first, then the title is shown and the click is bound to the item of
        // this bind.
        super.bind(item, position);
        titleView.setText(item.title);
        bindClick(item);
    }
}
