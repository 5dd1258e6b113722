/*
 * Wires a GiftHolder by hand: it looks up four views into the holder's fields, then routes the
 * button's clicks to onReceiveClick. The lookups come first, so the fields exist before any click.
 * The ids match the holder's own view annotations, so keep the two sets in step.
 */
package app.holder.gift;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.widget.text.GiftBtn;

public class GiftBinder {
    public GiftBinder(GiftHolder holder, View source) {
        findViews(holder, source);
        bindClicks(holder, source);
        bindExtras(holder, source);
    }

    private void findViews(GiftHolder holder, View source) {
        holder.giftNameText = (TextView) source.findViewById(R.id.Rk);
        holder.giftButton = (GiftBtn) source.findViewById(R.id.Ok);
        holder.giftCountText = (TextView) source.findViewById(R.id.Qk);
        holder.remainderText = (TextView) source.findViewById(R.id.Pk);
    }

    private void bindClicks(final GiftHolder holder, View source) {
        source.findViewById(R.id.Ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onReceiveClick(v);
            }
        });
    }

    private void bindExtras(GiftHolder holder, View source) {
    }
}
