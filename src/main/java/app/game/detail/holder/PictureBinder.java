/*
 * Binds a PictureTagHolder by hand, storing only the R.id.Gf child as its picture layout. The
 * listener and extras steps are empty, and the holder looks up its title and tag text views itself
 * at bind time.
 */
package app.game.detail.holder;

import android.view.View;

import cn.jaldenex.R;

public class PictureBinder {
    public PictureBinder(PictureTagHolder holder, View view){
        bindViews(holder, view);
        bindListeners(holder, view);
        bindExtras(holder, view);
    }

    private void bindViews(final PictureTagHolder holder, View view){
        holder.pictureLayout = view.findViewById(R.id.Gf);
    }

    private void bindListeners(final PictureTagHolder holder, View view){
        
    }

    private void bindExtras(final PictureTagHolder holder, View view){
        
    }

}
