/*
 * Binds a GameDetailTagsHolder by hand. The constructor runs the view, listener and extras steps
 * in order, but only the first does work: it stores the title, subtitle, tag layout and
 * description views in the holder's public fields. No click listener is attached.
 */
package app.game.detail.holder;

import android.view.View;

import cn.jaldenex.R;

public class HotKeywordBinder {
    public HotKeywordBinder(GameDetailTagsHolder holder, View view){
        bindViews(holder, view);
        bindListeners(holder, view);
        bindExtras(holder, view);
    }

    private void bindViews(final GameDetailTagsHolder holder, View view){
        holder.titleView = view.findViewById(R.id.Tf);
        holder.subtitleView = view.findViewById(R.id.Qf);
        holder.tagLayout = view.findViewById(R.id.Rf);
        holder.descriptionView = view.findViewById(R.id.Sf);
    }

    private void bindListeners(final GameDetailTagsHolder holder, View view){
        
    }

    private void bindExtras(final GameDetailTagsHolder holder, View view){
        
    }

}
