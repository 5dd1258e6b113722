/*
 * Binds a TopicHolder by hand, storing only the R.id.Lf child as its topic title view. The
 * listener and extras steps are empty; the holder sets its own row click in bind.
 */
package app.game.detail.holder;

import android.view.View;

import cn.jaldenex.R;

public class TopicBinder {
    public TopicBinder(TopicHolder holder, View view){
        bindViews(holder, view);
        bindListeners(holder, view);
        bindExtras(holder, view);
    }

    private void bindViews(final TopicHolder holder, View view){
        holder.topicTitle = view.findViewById(R.id.Lf);
    }

    private void bindListeners(final TopicHolder holder, View view){
        
    }

    private void bindExtras(final TopicHolder holder, View view){
        
    }

}
