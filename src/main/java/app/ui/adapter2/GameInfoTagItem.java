/*
 * Adapter that lists game-and-tag beans in layout M7 and lets callers configure every row through
 * chained setters: which parts are visible, padding and margins, a fallback icon, a click listener
 * and a host fragment. The values are copied into each GameListHolder when it is created, so they
 * must all be set before the list first lays out rows.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.holder.GameListHolder;
import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import app.main.listener.game.GameInfoListener;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;

public class GameInfoTagItem extends ListPageAdapter<GameInfoAndTagBean> {

    /**
     * By default only the icon is shown; name, description, tag and label stay hidden until
     * enabled.
     */
    public boolean showIcon = true;
    public boolean showTag = false;
    public boolean showName = false;
    public boolean showDesc = false;
    public boolean showLabel = false;

    /**
     * Spacing values are passed to the holder as given, with no unit conversion here.
     */
    public int padding = 0;
    public int marginTop = 0;
    public int marginBottom = 0;
    /**
     * The icon shown behind a game's own, 0 for none.
     */
    public int defaultIcon = 0;

    /**
     * Stays null unless setListener is called, and is passed on to the holder even when null.
     */
    public GameInfoListener listener = null;

    public Fragment gameFragment = null;

    public GameInfoTagItem setShowName(boolean showName) {
        this.showName = showName;
        return this;
    }

    public GameInfoTagItem setShowDesc(boolean showDesc) {
        this.showDesc = showDesc;
        return this;
    }

    public GameInfoTagItem setShowTag(boolean showTag) {
        this.showTag = showTag;
        return this;
    }

    public GameInfoTagItem setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
        return this;
    }

    public GameInfoTagItem setListener(GameInfoListener listener) {
        this.listener = listener;
        return this;
    }

    public GameInfoTagItem setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public GameInfoTagItem setDefaultIcon(int defaultIcon) {
        this.defaultIcon = defaultIcon;
        return this;
    }

    public GameInfoTagItem setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
        return this;
    }

    public GameInfoTagItem setFragment(Fragment gameFragment) {
        this.gameFragment = gameFragment;
        return this;
    }

    public GameInfoTagItem setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
        return this;
    }

    public GameInfoTagItem setMarginTop(int marginTop) {
        this.marginTop = marginTop;
        return this;
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.M7;
    }

    @Override
    public BaseViewHolder2<GameInfoAndTagBean> getHolderForType(View view, int type) {
        // Every field is read at this point, so changing a setting later affects only holders
        // created afterwards, not rows already on screen; defaultIcon becomes the holder's icon
        // resource.
        GameListHolder holder = new GameListHolder(view, this);
        return holder
                .setShowIcon(showIcon)
                .setShowTag(showTag)
                .setShowName(showName)
                .setPadding(padding)
                .setShowLabel(showLabel)
                .setFragment(gameFragment)
                .setMarginTop(marginTop)
                .setMarginBottom(marginBottom)
                .setGameInfoListener(listener)
                .setShowDesc(showDesc)
                .setIconRes(defaultIcon);
    }
}
