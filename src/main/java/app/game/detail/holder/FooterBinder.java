package app.game.detail.holder;

import android.view.View;

import cn.jaldenex.R;

/**
 * Wires the praise button by hand. Only clicks are bound; the view and extra steps do nothing.
 */
public class FooterBinder {
    public FooterBinder(GamePraiseHolder holder, View view){
        bindViews(holder, view);
        bindClick(holder, view);
        bindExtras(holder, view);
    }

    private void bindViews(final GamePraiseHolder holder, View view){
        
    }

    /**
     * Forwards taps on the praise button to holder.onPraiseClick.
     */
    private void bindClick(final GamePraiseHolder holder, View view){
        view.findViewById(R.id.Bf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.onPraiseClick();
            }
        });
    }

    private void bindExtras(final GamePraiseHolder holder, View view){
        
    }
}
