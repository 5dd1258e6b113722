/*
 * Binds one game in a horizontal list: the icon is loaded into a GameIconLayout, which also
 * receives the whole bean, and the game name is shown. Clicking reports the holder's stat keys and
 * opens the game's detail page.
 */
package cn.jaldenex.adapter.holder.game.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

import core.common.util.ImageLoader;
import core.common.util.router.ActionRouter;
import core.common.report.click.ClickStatReporter;

public class GameHomeHorizontalItemHolder extends BaseHolder<GameInfoAndTagBean> {

    @FindView(R.id.Xf)
    public GameIconLayout iconLayout;
    @FindView(R.id.Yf)
    public TextView titleView;

    public GameHomeHorizontalItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(final GameInfoAndTagBean itemBean, int position) {
        super.bindData(itemBean, position);
        ImageLoader.load(iconLayout.getIconView(), itemBean.game.versionInfo.icon);
        // bindGame receives the full bean right after the icon load request, so the layout works
        // from the same item as the icon.
        iconLayout.bindGame(itemBean);
        titleView.setText(itemBean.game.name);
        itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stat keys are inherited fields read when the tap happens, not when
                        // the row is bound.
                        ClickStatReporter.report(firstStatKey, secondStatKey);
                        // The game must be a PraiseBean at runtime for this cast, and its id
                        // reaches the router as a string.
                        ActionRouter.openGameDetail(getContext(), String.valueOf(
                                ((PraiseBean) itemBean.game).id));
                    }
                }
        );
    }
}
