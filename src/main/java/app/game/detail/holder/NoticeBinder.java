/*
 * Binds a NoticeHolder by hand. Of the three steps the constructor runs, only bindViews has an
 * effect: it stores the R.id.Ff child as the holder's notice view. The listener and extras steps
 * are empty.
 */
package app.game.detail.holder;

import android.view.View;

import cn.jaldenex.R;

public class NoticeBinder {
    public NoticeBinder(NoticeHolder holder, View view){
        bindViews(holder, view);
        bindListeners(holder, view);
        bindExtras(holder, view);
    }

    private void bindViews(final NoticeHolder holder, View view){
        holder.noticeView = view.findViewById(R.id.Ff);
    }

    private void bindListeners(final NoticeHolder holder, View view){
        
    }

    private void bindExtras(final NoticeHolder holder, View view){
        
    }

}
