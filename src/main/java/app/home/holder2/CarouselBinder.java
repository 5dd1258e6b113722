/*
 * Fills a CarouselHolder's carousel layout field by looking it up in the item view; that holder
 * passes the layout to its fragment in its constructor.
 */
package app.home.holder2;

import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.home.GameHomeImageCarouselLayout;

public class CarouselBinder {

    public CarouselBinder(CarouselHolder holder, View itemView) {
        findViews(holder, itemView);
        initData(holder, itemView);
        initListeners(holder, itemView);
    }

    private void findViews(CarouselHolder holder, View itemView) {
        // The cast throws ClassCastException if the view under this id is not a
        // GameHomeImageCarouselLayout.
        holder.carouselView = (GameHomeImageCarouselLayout) itemView.findViewById(R.id.Jh);
    }

    private void initData(CarouselHolder holder, View itemView) {
    }

    private void initListeners(CarouselHolder holder, View itemView) {
    }
}
