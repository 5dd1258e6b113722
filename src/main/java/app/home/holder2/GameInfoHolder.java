/*
 * Shows one game as an icon and a name inside a titled row and makes the whole row clickable. On
 * click it first reports an event from the row's inherited title and action text, read through the
 * two static helpers. It then opens the game screen for the game's numeric id.
 */
package app.home.holder2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.holder.TitledHolder;
import app.image.ImageLoader;
import app.navigation.IntentNavigator;
import app.core.presenter.base.BaseDataPresenter;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;

import ken.android.view.FindView;

public class GameInfoHolder extends TitledHolder<GameInfoAndTagBean> {

    @FindView(R.id.uh)
    public ImageView gameIconView;
    @FindView(R.id.vh)
    public TextView gameNameView;

    public GameInfoHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    /**
     * Returns titleText (the event id), used as the first reportEvent argument.
     */
    public static String getPraiseTarget(GameInfoHolder holder) {
        return holder.titleText;
    }

    /**
     * Returns actionText (the event name), used as the second reportEvent argument.
     */
    public static String getPraiseTitle(GameInfoHolder holder) {
        return holder.actionText;
    }

    @Override
    public void bind(final GameInfoAndTagBean bean, int position) {
        super.bind(bean, position);
        new ImageLoader.ImageRequestBuilder2()
                .context(getContext())
                .load(bean.game.versionInfo.icon)
                .into(gameIconView)
                .roundedDefault()
                .start();
        gameNameView.setText(bean.game.name);
        // A new listener is set on each bind and captures this bean, so a recycled row always
        // opens the game it currently shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseDataPresenter.reportEvent(getPraiseTarget(GameInfoHolder.this), getPraiseTitle(GameInfoHolder.this));
                // The numeric id is passed as text, so id 1024 becomes "1024".
                IntentNavigator.openGameSpeed(getContext(), String.valueOf(bean.game.id));
            }
        });
    }
}
