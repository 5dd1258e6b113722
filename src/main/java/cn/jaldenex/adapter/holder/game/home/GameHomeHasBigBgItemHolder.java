/*
 * Binds a single game tile for the large-background section: a circle-cropped icon from the game's
 * version info and the game name. A click reports the holder's two stat keys and then opens the
 * game's detail page by id.
 */
package cn.jaldenex.adapter.holder.game.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.home.HomeItemHolder;
import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.game.GameInfoAndTagBean;

import ken.android.view.FindView;

import core.common.util.ImageLoader;
import core.common.util.router.ActionRouter;
import core.common.report.click.ClickStatReporter;

public class GameHomeHasBigBgItemHolder extends HomeItemHolder<GameInfoAndTagBean> {

    @FindView(R.id.Qf)
    public ImageView iconView;
    @FindView(R.id.Rf)
    public TextView titleView;

    public GameHomeHasBigBgItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(final GameInfoAndTagBean itemBean, int position) {
        super.bindData(itemBean, position);
        new ImageLoader.ImageLoaderBuilder()
                .with(getContext())
                .load(itemBean.game.versionInfo.icon)
                .into(iconView)
                .circleCrop()
                .display();
        titleView.setText(itemBean.game.name);
        itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stat keys are inherited fields read at tap time, so they carry
                        // whatever values they hold at that moment.
                        ClickStatReporter.report(firstStatKey, secondStatKey);
                        // The id is read through PraiseBean, so the game must be a PraiseBean at
                        // runtime or the cast throws ClassCastException; the numeric id is passed
                        // to the router as a string.
                        ActionRouter.openGameDetail(getContext(), String.valueOf(
                                ((PraiseBean) itemBean.game).id));
                    }
                }
        );
    }
}
