/*
 * Binds one game entry to an icon layout and a name. A tap reports an event with two values read
 * from the holder, then opens that game's speed page by id.
 */
package app.home.holder2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.navigation.IntentNavigator;
import app.core.presenter.base.BaseDataPresenter;
import app.ui.base.BaseViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.widget.game.GameIconLayout;

import ken.android.view.FindView;

public class GameInfoHolder2 extends BaseViewHolder2<GameInfoAndTagBean> {

    @FindView(R.id.Bh)
    public GameIconLayout iconLayout;
    @FindView(R.id.Ch)
    public TextView nameView;

    public GameInfoHolder2(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * Returns the inherited titleText field, which bind uses as the report's first argument.
     */
    public static String getPrimaryKey(GameInfoHolder2 holder) {
        return holder.titleText;
    }

    /**
     * Returns the inherited actionText field, which bind uses as the report's second argument.
     */
    public static String getSecondaryKey(GameInfoHolder2 holder) {
        return holder.actionText;
    }

    @Override
    public void bind(GameInfoAndTagBean bean, int dataIndex) {
        super.bind(bean, dataIndex);
        // bean.game and its versionInfo must be non-null here.
        ImageLoader.loadRoundedDefault(iconLayout.getIconView(), bean.game.versionInfo.icon);
        iconLayout.bindGameAndTag(bean);
        nameView.setText(bean.game.name);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both values are read when the click happens, so the report uses whatever the two
                // fields hold at that moment rather than at bind time.
                BaseDataPresenter.reportEvent(getPrimaryKey(GameInfoHolder2.this), getSecondaryKey(GameInfoHolder2.this));
                IntentNavigator.openGameSpeed(getContext(), String.valueOf(bean.game.id));
            }
        });
    }
}
