/*
 * Manual alternative to annotation injection for GoodsHolder. The constructor looks up the image
 * view and three text views and assigns them to the holder. It then attaches a click listener to
 * one child view that calls the holder's onGoodsClick. State binding does nothing.
 */
package app.ui.game.editor.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jaldenex.R;

public class GoodsBinder {

    public GoodsBinder(GoodsHolder holder, View itemView) {
        bindViews(holder, itemView);
        bindEvents(holder, itemView);
        bindState(holder, itemView);
    }

    private void bindViews(final GoodsHolder holder, View itemView) {
        holder.image = (ImageView) itemView.findViewById(R.id.Xg);
        holder.nameText = (TextView) itemView.findViewById(R.id.Zg);
        holder.remainText = (TextView) itemView.findViewById(R.id.Wg);
        holder.scoreText = (TextView) itemView.findViewById(R.id.Yg);
    }

    private void bindEvents(final GoodsHolder holder, View itemView) {
        itemView.findViewById(R.id.Vg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onGoodsClick();
            }
        });
    }

    private void bindState(GoodsHolder holder, View itemView) {
    }

}
