/*
 * Sets the name view of an AssistCategoryHolder from a root view by id; the click and extra steps
 * do nothing.
 */
package app.home.holder2;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

public class GameTagViewBinder {
    
    public GameTagViewBinder(AssistCategoryHolder holder, View root) {
        bindViews(holder, root);
        bindClicks(holder, root);
        bindExtras(holder, root);
    }
    
    private void bindViews(AssistCategoryHolder holder, View root){
        // Throws ClassCastException if the view with this id is not a TextView.
        holder.nameView = (TextView) root.findViewById(R.id.jK);
    }
    
    private void bindClicks(AssistCategoryHolder holder, View root){
    
    }
    
    private void bindExtras(AssistCategoryHolder holder, View root){
    
    }
}
