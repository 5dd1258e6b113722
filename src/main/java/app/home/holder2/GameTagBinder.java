/*
 * Fills a GameTagHolder's icon, count and name fields from a root view by id, in the same
 * three-step order as the other binders. Only the first step does any work.
 */
package app.home.holder2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jaldenex.R;

public class GameTagBinder {

    public GameTagBinder(GameTagHolder holder, View root) {
        bindViews(holder, root);
        bindClicks(holder, root);
        bindExtras(holder, root);
    }

    /**
     * The ids match the FindView annotations on the holder's fields.
     */
    private void bindViews(GameTagHolder holder, View root){
        holder.tagIcon = (ImageView) root.findViewById(R.id.mh);
        holder.tagCountView = (TextView) root.findViewById(R.id.lh);
        holder.tagNameView = (TextView) root.findViewById(R.id.nh);
    }

    private void bindClicks(GameTagHolder holder, View root){
        
    }

    private void bindExtras(GameTagHolder holder, View root){
        
    }
}
