/*
 * Tag chip whose item view is itself the TextView. It shows the tag name, and on tap it opens the
 * tag page with the whole GameTagInfo.
 */
package app.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.IntentNavigator;
import app.ui.base.BaseViewHolder2;

import cn.jaldenex.bean.game.tag.GameTagInfo;

/**
 * 游戏标签卡片
 */
public class GameTagHolder2 extends BaseViewHolder2<GameTagInfo> {

    public TextView tagText;

    public GameTagHolder2(View itemView, RecyclerView.Adapter<?> adapter) {
        super(itemView, adapter);
        // The cast requires the item view to be a TextView; any other root throws
        // ClassCastException when the holder is built.
        tagText = (TextView) itemView;
    }

    @Override
    public void bind(final GameTagInfo tagInfo, int position) {
        super.bind(tagInfo, position);
        tagText.setText(tagInfo.name);
        // tagText is the same object as itemView, so this listener is the row's click listener and
        // replaces it on every bind.
        tagText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentNavigator.openTagInfo(getContext(), tagInfo);
            }
        });
    }
}
