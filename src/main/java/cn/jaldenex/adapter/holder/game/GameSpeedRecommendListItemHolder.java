/*
 * Binds a recommended game into a row with a circle-cropped icon from the game's version info, a
 * tag badge, the name, the developer recommendation text and a download button that shows
 * progress. A tap anywhere on the row opens the game's speed page, passing the game's id as a
 * string.
 */
package cn.jaldenex.adapter.holder.game;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.widget.game.GameIconView;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

import app.image.ImageLoader;
import app.navigation.IntentNavigator;

public class GameSpeedRecommendListItemHolder extends BaseHolder<GameInfoAndTagBean> {

    @FindView(R.id.Mi)
    public GameIconView gameIcon;
    @FindView(R.id.Oi)
    public TextView nameText;
    @FindView(R.id.Ni)
    public TextView devRecommendText;
    @FindView(R.id.Li)
    public GameDownloadHorizontalIBtn downloadButton;

    public GameSpeedRecommendListItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(final GameInfoAndTagBean infoAndTagBean, int position) {
        super.bindData(infoAndTagBean, position);
        new ImageLoader.ImageRequestBuilder2()
                .context(getContext())
                .load(infoAndTagBean.game.versionInfo.icon)
                .into(gameIcon)
                .circleCrop()
                .start();
        // The first argument is fixed to true, so the badge state is applied on every bind. It
        // uses the bean's gift, a zero third argument and the bean's fake-speed flag.
        gameIcon.applyTagState(true, infoAndTagBean.gift, 0, infoAndTagBean.isFakeSpeed());
        nameText.setText(infoAndTagBean.game.name);
        devRecommendText.setText(infoAndTagBean.game.devRecommend);
        downloadButton.bindGameInfoWithProgress(infoAndTagBean.getGameInfo(), true, true);
        // game is cast to PraiseBean to read its id, and String.valueOf turns that id into the
        // route argument.
        itemView.setOnClickListener(v -> IntentNavigator.openGameSpeed(getContext(), String.valueOf(((PraiseBean) infoAndTagBean.game).id)));
    }
}
