/*
 * Adds a time label to a game list row. The holder fills the label itself and passes everything
 * else to a GameListHolder built over the same item view.
 */
package app.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;

import ken.android.view.FindView;

public class TimeViewHolder extends BaseViewHolder2<GameInfoAndTagBean> {
    @FindView(R.id.he)
    public TextView timeText;

    public GameListHolder delegate;

    public TimeViewHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
        // Built on this item view and adapter, so both holders act on the same views.
        delegate = new GameListHolder(view, adapter);
    }

    @Override
    public void bind(GameInfoAndTagBean item, int position) {
        super.bind(item, position);
        timeText.setText(item.time);
        delegate.bind(item, position);
    }

    @Override
    public BaseViewHolder2<GameInfoAndTagBean> setTexts(String iconExtra, String nameExtra, String infoExtra) {
        delegate.setTexts(iconExtra, nameExtra, infoExtra);
        return this;
    }
}
