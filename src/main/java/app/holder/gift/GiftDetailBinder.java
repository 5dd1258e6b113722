/*
 * Wires a GiftDetailHolder by hand: it fills the holder's six view fields from the given root and
 * sends clicks on the gift button to onActionClick with the clicked view. The ids are the same
 * ones the holder names in its annotations, so both must change together.
 */
package app.holder.gift;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.GameIconView;
import cn.jaldenex.widget.text.GiftBtn;

public class GiftDetailBinder {
    public GiftDetailBinder(GiftDetailHolder holder, View source) {
        findViews(holder, source);
        bindClicks(holder, source);
        bindExtras(holder, source);
    }

    private void findViews(GiftDetailHolder holder, View source) {
        // This is the only lookup without a cast, since buttonView is typed as a plain View.
        holder.buttonView = source.findViewById(R.id.rq);
        holder.gameIcon = (GameIconView) source.findViewById(R.id.vq);
        holder.nameText = (TextView) source.findViewById(R.id.wq);
        holder.giftButton = (GiftBtn) source.findViewById(R.id.sq);
        holder.countText = (TextView) source.findViewById(R.id.uq);
        holder.remainderText = (TextView) source.findViewById(R.id.tq);
    }

    private void bindClicks(final GiftDetailHolder holder, View source) {
        source.findViewById(R.id.sq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onActionClick(v);
            }
        });
    }

    private void bindExtras(GiftDetailHolder holder, View source) {
    }
}
