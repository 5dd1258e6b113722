/*
 * Fills a GameInfoHolder's game icon and game name fields by looking them up in the item view.
 */
package app.home.holder2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jaldenex.R;

public class ImageTextBinder {

    public ImageTextBinder(GameInfoHolder holder, View itemView) {
        findViews(holder, itemView);
        initData(holder, itemView);
        initListeners(holder, itemView);
    }

    private void findViews(GameInfoHolder holder, View itemView) {
        // Each cast throws ClassCastException if the view under that id has another type.
        holder.gameIconView = (ImageView) itemView.findViewById(R.id.uh);
        holder.gameNameView = (TextView) itemView.findViewById(R.id.vh);
    }

    private void initData(GameInfoHolder holder, View itemView) {
    }

    private void initListeners(GameInfoHolder holder, View itemView) {
    }
}
