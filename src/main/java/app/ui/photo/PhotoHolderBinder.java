/*
 * Assigns PhotoItemHolder's thumbnail from ID km in a given root, cast to PictureLocalIcon, the
 * same ID its FindView annotation names; the extras and bindings steps do nothing.
 */
package app.ui.photo;

import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.widget.icon.PictureLocalIcon;

public class PhotoHolderBinder {
    
    public PhotoHolderBinder(PhotoItemHolder holder, View view) {
        initViews(holder, view);
        initExtras(holder, view);
        initBindings(holder, view);
    }
    
    private void initViews(PhotoItemHolder holder, View view) {
        holder.thumbnail = (PictureLocalIcon) view.findViewById(R.id.km);
    }
    
    private void initExtras(PhotoItemHolder holder, View view) {
    }
    
    private void initBindings(PhotoItemHolder holder, View view) {
    }
}
