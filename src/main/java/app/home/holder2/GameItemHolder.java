/*
 * Binds one ranked or unranked game row: icon with tag, title with score, an optional description,
 * a rank number and a download button with progress. The fluent setters store display flags in
 * plain fields, and bind reads them on each call, then hands the game to bindGame for the per-game
 * work. A flag changed after a row is bound takes effect only on the next bind. setBackground,
 * setTitleColor, setDescriptionColor and setDividerVisible change the views at once instead.
 */
package app.home.holder2;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.home.holder.TitledHolder;
import app.image.ImageLoader;
import app.main.listener.game.GameInfoListener;
import app.navigation.IntentNavigator;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.home.GameHomeItemDataBean;
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalItemLayout;
import cn.jaldenex.widget.text.GameNameTextView;

import ken.android.view.FindView;

public class GameItemHolder extends TitledHolder<GameHomeItemDataBean> {

    @FindView(R.id.xu)
    public GameIconLayout iconView;
    @FindView(R.id.yu)
    public GameNameTextView titleView;
    @FindView(R.id.su)
    public TextView descriptionView;
    @FindView(R.id.Bu)
    public TextView nameTextView;
    @FindView(R.id.zu)
    public View dividerView;

    @FindView(R.id.vu)
    public GameDownloadHorizontalIBtn downloadButton;
    @FindView(R.id.ru)
    public GameDownloadHorizontalItemLayout downloadLayout;

    /**
     * Added to the adapter position before ranking, so numbering can continue from an earlier part
     * of a list; bindRank shows a worked example.
     */
    public int rankOffset;

    /**
     * 游戏描述是否在界面上显示
     */
    public boolean showDescription;

    /**
     * 是否显示排名
     */
    public boolean showRank;

    public boolean recommended;

    /**
     * 游戏名称是否正常显示
     */
    public boolean titleNormal;

    public boolean loadingEnabled;

    public boolean clickEnabled;

    /**
     * 背景资源
     */
    public int backgroundRes;

    public Fragment fragment;
    public GameInfoListener listener;

    public GameItemHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
        rankOffset = 0;
        showDescription = true;
        showRank = false;
        recommended = false;
        titleNormal = true;
        loadingEnabled = false;
        clickEnabled = false;
        backgroundRes = 0;
        fragment = null;
        listener = null;
    }

    public GameItemHolder setShowRank(boolean showRank) {
        this.showRank = showRank;
        return this;
    }

    public GameItemHolder setRankOffset(int offset) {
        this.rankOffset = offset;
        return this;
    }

    public GameItemHolder setFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public GameItemHolder setRecommended(boolean recommended) {
        this.recommended = recommended;
        return this;
    }

    public GameItemHolder setTitleNormal(boolean titleNormal) {
        this.titleNormal = titleNormal;
        return this;
    }

    public GameItemHolder setLoadingEnabled(boolean loadingEnabled) {
        this.loadingEnabled = loadingEnabled;
        return this;
    }

    public GameItemHolder setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
        return this;
    }

    public GameItemHolder setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        return this;
    }

    /**
     * Unlike setBackgroundRes, this applies the value at once to the download layout as a drawable
     * resource id, not as a color. A later bind with a positive backgroundRes replaces it.
     */
    public GameItemHolder setBackground(int color) {
        downloadLayout.setBackgroundResource(color);
        return this;
    }
    
    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }
    
    public void setDescriptionColor(int color) {
        descriptionView.setTextColor(color);
    }
    
    public GameItemHolder setShowDescription(boolean show) {
        this.showDescription = show;
        return this;
    }
    
    public GameItemHolder setListener(GameInfoListener listener) {
        this.listener = listener;
        return this;
    }
    
    public void setDividerVisible(boolean show) {
        dividerView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bind(GameHomeItemDataBean item, final int position) {
        super.bind(item, position);
        final GameInfoAndTagBean gameInfo = item.gameInfo;
        final GameInfo game = gameInfo.getGameInfo();
        boolean isSpeed = gameInfo.isSpeed();

        // The corner icon shows only when recommend equals 1; any other value hides it.
        downloadLayout.setShowCornerIcon(gameInfo.recommend == 1);

        iconView.bindGameAndTag(gameInfo);

        if (showRank) {
            // When showRank is off, the rank text is not written at all, and bindGame hides its
            // view.
            bindRank(nameTextView, position + rankOffset);
        }

        bindGame(game, isSpeed);
        setTitleBean(item.titleBean);
    }

    public void bindGame(final GameInfo game, boolean isSpeed) {
        // Rank text and divider exclude each other: with showRank the rank shows and the divider
        // is gone, otherwise the divider shows and the rank is gone.
        nameTextView.setVisibility(showRank ? View.VISIBLE : View.GONE);
        dividerView.setVisibility(showRank ? View.GONE : View.VISIBLE);

        new ImageLoader.ImageRequestBuilder2().context(getContext())
                .load(game.versionInfo.icon).into(iconView.getIconView()).roundedDefault().start();

        titleView.setText(game.name);

        // When this is off, the description view is not written on this bind.
        if (showDescription) {
            descriptionView.setText(game.devRecommend);
        }

        // Only the non-normal case changes the title, making it bold and removing its padding; the
        // normal case leaves the view as it is.
        if (!titleNormal) {
            titleView.setBold(!titleNormal);
            titleView.setPadding(0, 0, 0, 0);
        }
        titleView.setScore(game.getScore());
        downloadButton.bindGameInfoWithProgress(game, true, isSpeed);
        downloadButton.setStatTags(subtitleText, actionText);

        // backgroundRes starts at 0, so a row keeps the layout's own background unless a positive
        // resource id was set.
        if (backgroundRes > 0) {
            downloadLayout.setBackgroundResource(backgroundRes);
        }

        // A new listener is set on each bind and captures this game, so a recycled row records the
        // title click and then opens the game it now shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackTitleClick();
                IntentNavigator.openGameSpeed(getContext(), String.valueOf(game.id));
            }
        });
    }

    /**
     * Writes a one-based rank with a trailing dot and picks the color by the zero-based rank.
     * Ranks 0, 1 and 2 each get their own color, and every later rank shares one fallback color.
     * For example, position 2 with rankOffset 3 gives rank 5, the text "6." and the fallback
     * color.
     */
    public static void bindRank(TextView textView, int rank) {
        textView.setText(String.valueOf(rank + 1) + ".");
        switch (rank) {
            case 0:
                textView.setTextColor(0xfffdb815);
                break;
            case 1:
                textView.setTextColor(0xff93b5b1);
                break;
            case 2:
                textView.setTextColor(0xffb5b191);
                break;
            default:
                textView.setTextColor(0xffcccccc);
                break;
        }
    }
}
