/*
 * Looks up the icon and name views in rootView and stores them on a
 * GameSpeedPicItem.GameSpeedPicHolder; the listener and extras steps that the constructor also
 * runs are empty.
 */
package app.ui.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jaldenex.R;

public class ItemViewBinder {
    private void bindListeners(GameSpeedPicItem.GameSpeedPicHolder holder, View rootView) {
    }

    private void bindExtras(GameSpeedPicItem.GameSpeedPicHolder holder, View rootView) {
    }

    public ItemViewBinder(GameSpeedPicItem.GameSpeedPicHolder holder, View rootView) {
        bindViews(holder, rootView);
        bindListeners(holder, rootView);
        bindExtras(holder, rootView);
    }

    private void bindViews(GameSpeedPicItem.GameSpeedPicHolder holder, View rootView) {
        // The casts assume these ids belong to an ImageView and a TextView; a missing id leaves
        // the field null.
        holder.iconView = (ImageView) rootView.findViewById(R.id.ms);
        holder.nameView = (TextView) rootView.findViewById(R.id.ns);
    }
}
