/*
 * Fills a LargerPicItemHolder's image, title and description fields by looking them up in the item
 * view, mirroring that holder's @FindView fields.
 */
package app.home.holder2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jaldenex.R;

public class LargerPicItemBinder {

    public LargerPicItemBinder(LargerPicItemHolder holder, View itemView) {
        findViews(holder, itemView);
        initData(holder, itemView);
        initListeners(holder, itemView);
    }

    private void findViews(LargerPicItemHolder holder, View itemView) {
        // Each cast throws ClassCastException if the view under that id has another type.
        holder.icon = (ImageView) itemView.findViewById(R.id.Fh);
        holder.titleView = (TextView) itemView.findViewById(R.id.Gh);
        holder.descText = (TextView) itemView.findViewById(R.id.Eh);
    }

    private void initData(LargerPicItemHolder holder, View itemView) {
    }

    private void initListeners(LargerPicItemHolder holder, View itemView) {
    }
}
