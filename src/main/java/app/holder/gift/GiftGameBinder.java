/*
 * Wires a GiftGameHolder by hand. It fills the holder's five view fields from the given root and
 * sends clicks to onCodeClick, using the ids the holder declares in its annotations.
 */
package app.holder.gift;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.GameIconView;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;

public class GiftGameBinder {
    public GiftGameBinder(GiftGameHolder holder, View source) {
        findViews(holder, source);
        bindClicks(holder, source);
        bindExtras(holder, source);
    }

    private void findViews(GiftGameHolder holder, View source) {
        holder.gameIcon = (GameIconView) source.findViewById(R.id.Eo);
        holder.nameText = (TextView) source.findViewById(R.id.Fo);
        holder.gameNameText = (TextView) source.findViewById(R.id.Do);
        holder.codeText = (TextView) source.findViewById(R.id.Ao);
        holder.downloadButton = (GameDownloadHorizontalIBtn) source.findViewById(R.id.Co);
    }

    private void bindClicks(final GiftGameHolder holder, View source) {
        // The click target is a separate view with no field on the holder, so it is looked up only
        // to attach the listener.
        source.findViewById(R.id.Bo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onCodeClick();
            }
        });
    }

    private void bindExtras(GiftGameHolder holder, View source) {
    }
}
