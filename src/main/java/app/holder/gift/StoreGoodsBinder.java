/*
 * Wires a StoreGoodsHolder by hand. It fills the holder's image field and three text fields from
 * the given root and sends clicks on the open area to onOpenClick. The ids repeat those in the
 * holder's annotations, and the clicked view has no field of its own.
 */
package app.holder.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jaldenex.R;

public class StoreGoodsBinder {
    public StoreGoodsBinder(StoreGoodsHolder holder, View source) {
        findViews(holder, source);
        bindClicks(holder, source);
        bindExtras(holder, source);
    }

    private void findViews(StoreGoodsHolder holder, View source) {
        holder.goodsImage = (ImageView) source.findViewById(R.id.go);
        holder.storeCountText = (TextView) source.findViewById(R.id.ho);
        holder.nameText = (TextView) source.findViewById(R.id.jo);
        holder.scoreText = (TextView) source.findViewById(R.id.io);
    }

    private void bindClicks(final StoreGoodsHolder holder, View source) {
        source.findViewById(R.id.fo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onOpenClick();
            }
        });
    }

    private void bindExtras(StoreGoodsHolder holder, View source) {
    }
}
