/*
 * Shows one game row with a rounded icon, tag badges, name, recommendation text and a download
 * button with progress, all read from the bean's nested game data. Tapping the row opens the game
 * speed screen for the game's id, and this listener replaces any click listener set earlier on the
 * item view.
 */
package app.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.navigation.IntentNavigator;
import app.ui.base.BaseViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.widget.game.GameIconView;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;

public class GameInfoViewHolder2 extends BaseViewHolder2<GameInfoAndTagBean> {

    @ken.android.view.FindView(R.id.qk)
    public GameIconView gameIconView;

    @ken.android.view.FindView(R.id.sk)
    public TextView nameText;

    @ken.android.view.FindView(R.id.rk)
    public TextView recommendText;

    @ken.android.view.FindView(R.id.pk)
    public GameDownloadHorizontalIBtn downloadBtn;


    public GameInfoViewHolder2(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void bind(GameInfoAndTagBean bean, int p) {
        super.bind(bean, p);
        // 绑定图片
        new ImageLoader.ImageRequestBuilder2()
                .context(getContext())
                .load(bean.game.versionInfo.icon)
                .into(gameIconView)
                .roundedDefault()
                .start();
        // 标签
        gameIconView.applyTagState(true, bean.gift, 0, bean.isFakeSpeed());
        // 名称
        nameText.setText(bean.game.name);
        // 推荐语
        recommendText.setText(bean.game.devRecommend);
        downloadBtn.bindGameInfoWithProgress(bean.getGameInfo(), true, true);

        // The lambda captures the current bean, so each rebind installs a fresh listener for the
        // game now shown; the numeric id is turned into a String because openGameSpeed takes it as
        // text.
        itemView.setOnClickListener(view -> IntentNavigator.openGameSpeed(getContext(), String.valueOf(bean.game.id)));
    }
}
