/*
 * Binds a home game entry by splitting the work between two holders. This holder loads the game's
 * banner and tag into the video icon. A GameListHolder built on the same item view fills the rest
 * from the same GameInfoAndTagBean, and text setting is forwarded to it as well.
 */
package app.home.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.holder.GameListHolder;
import app.ui.base.BaseViewHolder2;
import app.image.ImageLoader;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.home.HomeGameItem;
import cn.jaldenex.bean.home.HomeItemBean;
import cn.jaldenex.widget.icon.VideoIconView;

import ken.android.view.FindView;

public class HomeGameHolder extends BaseViewHolder2<HomeItemBean> {

    public GameListHolder gameListHolder;

    @FindView(value = R.id.Fl)
    public VideoIconView videoIcon;

    public HomeGameHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // The inner holder shares this itemView, so both holders work on one layout. Its fallback
        // background resource is set once here rather than on every bind.
        gameListHolder = new GameListHolder(itemView, adapter);
        gameListHolder.setBackgroundResFallback(R.color.L2);
    }

    @Override
    public void bind(HomeItemBean data, int position) {
        super.bind(data, position);
        HomeGameItem itemBean = data.gameItem;
        GameInfoAndTagBean bean = itemBean.gameInfo;
        videoIcon.setGameTag(itemBean.gameTag);
        // The game's banner, not its icon, is loaded into the video icon, with a color placeholder
        // shown while loading.
        new ImageLoader.ImageRequestBuilder2()
                .context(getContext())
                .load(bean.game.banner)
                .placeholder(R.color.j0)
                .into(videoIcon)
                .start();

        gameListHolder.bind(bean, position);
    }

    @Override
    public BaseViewHolder2<HomeItemBean> setTexts(String titleText, String subtitleText, String dateText) {
        // Returns this outer holder rather than the inner one, so callers chaining on the result
        // keep a HomeGameHolder.
        gameListHolder.setTexts(titleText, subtitleText, dateText);
        return this;
    }
}
