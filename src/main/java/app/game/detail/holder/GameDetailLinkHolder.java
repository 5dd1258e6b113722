/*
 * Makes the whole row a link. bind, which does not call super.bind, sets a click listener on
 * itemView that opens the game info and tag page for the item's gameDetailBean.
 */
package app.game.detail.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.IntentNavigator;

import cn.jaldenex.bean.game.detail.GameDetailItemBean;

public class GameDetailLinkHolder extends GameDetailItemHolder {

    public GameDetailLinkHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(final GameDetailItemBean item, int position) {
        // setOnClickListener replaces any earlier listener, so a reused row opens the page of the
        // item bound most recently.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentNavigator.openGameInfoAndTag(getContext(), item.gameDetailBean);
            }
        });
    }
}
