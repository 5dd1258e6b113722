/*
 * Search-suggestion row that shows the plug's name; on tap it opens the speed page with the plug
 * id and its game id, both converted to strings.
 */
package app.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.IntentNavigator;
import app.ui.base.BaseViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.search.GameSearchAssistPlugBean;

import ken.android.view.FindView;

/**
 * 游戏搜索助手卡片
 */
public class GameSearchAssistHolder extends BaseViewHolder2<GameSearchAssistPlugBean> {

    @FindView(R.id.fK)
    public TextView nameText;

    public GameSearchAssistHolder(View itemView, RecyclerView.Adapter<?> adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(final GameSearchAssistPlugBean plug, int position) {
        super.bind(plug, position);
        nameText.setText(plug.name);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The true and two false flags are passed as fixed literals, and plug.id comes
                // before plug.gameId in the argument list.
                IntentNavigator.openSpeedPage(getContext(), true, String.valueOf(plug.id), String.valueOf(plug.gameId), false, false);
            }
        });
    }
}
