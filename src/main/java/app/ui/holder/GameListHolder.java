/*
 * Game row card used across list pages. Public flags and chained setters configure the card; bind
 * and bindGameInfo read the flags on every call. Some setters, such as setShowDesc or
 * setDownloadBackground, change views immediately instead, so a later bind can overwrite what they
 * set. bind handles the rank, region, tag text and divider, and delegates the icon, name, info
 * line, score, download button, background and click-through to bindGameInfo.
 */
package app.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.main.listener.game.GameInfoListener;
import app.image.ImageLoader;
import app.navigation.IntentNavigator;
import app.core.presenter.base.BaseDataPresenter;
import app.ui.base.BaseViewHolder2;
import app.util.FileUtils;

import cn.jaldenex.R;
import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.VersionInfo;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalItemLayout;
import cn.jaldenex.widget.text.GameNameTextView;

import java.util.List;

import ken.android.view.FindView;

/**
 * 游戏列表卡片
 */
public class GameListHolder extends BaseViewHolder2<GameInfoAndTagBean> {

    @FindView(R.id.xu)
    public GameIconLayout iconLayout;

    @FindView(R.id.zu)
    public View rankSpacer;

    @FindView(R.id.Bu)
    public TextView rankText;

    @FindView(R.id.yu)
    public GameNameTextView nameView;

    @FindView(R.id.vu)
    public GameDownloadHorizontalIBtn downloadButton;

    @FindView(R.id.su)
    public TextView infoText;

    @FindView(R.id.ru)
    public GameDownloadHorizontalItemLayout downloadLayout;

    @FindView(R.id.uu)
    public TextView tagsText;

    @FindView(R.id.Au)
    public TextView regionText;

    /**
     * These two views are looked up in the constructor rather than by annotation and may be null
     * when the layout lacks ids tu or Cu; bind checks both before use.
     */
    public final View bottomDivider;

    public final TextView topRegionText;

    /**
     * Added to the adapter position before the rank is styled. For example, if the first row
     * should read "11.", pass 10: position 0 plus 10 gives rank 10, shown as "11.".
     */
    public int rankOffset = 0;
    /**
     * True by default and checked before showVersionInfo in bindGameInfo, so the version line
     * appears only when this is false.
     */
    public boolean showDevRecommend = true;

    public boolean showRank = false;
    public boolean showDetailBadge = false;
    public boolean showTagList = false;
    public boolean showVersionInfo = false;
    /**
     * When false, bindGameInfo removes the name's ellipsizing and zeroes its padding; when true,
     * the name view is left as it is.
     */
    public boolean nameEllipsize = true;

    public boolean showFooter = false;
    public boolean showActionDivider = false;

    /**
     * showRegion drives regionText and showTopRegion drives topRegionText; both read the trimmed
     * serverRegion.
     */
    public boolean showRegion = false;
    public boolean showTags = false;
    public boolean showTopRegion = false;

    public String releaseTag = "release";

    /**
     * backgroundRes applies only to the row at position 0. backgroundResFallback applies to every
     * other row, and to row 0 when backgroundRes is not positive.
     */
    public int backgroundRes = 0;
    public int backgroundResFallback = 0;

    public Fragment fragment = null;

    public GameInfoListener infoListener = null;

    public GameListHolder(View itemView, RecyclerView.Adapter<?> adapter) {
        super(itemView, adapter);

        topRegionText = itemView.findViewById(R.id.Cu);
        bottomDivider = itemView.findViewById(R.id.tu);
    }

    public GameListHolder setShowTopRegion(boolean showTopRegion) {
        this.showTopRegion = showTopRegion;
        return this;
    }

    public GameListHolder setShowTags(boolean showTags) {
        this.showTags = showTags;
        return this;
    }

    public GameListHolder setShowRegion(boolean showRegion) {
        this.showRegion = showRegion;
        return this;
    }

    public GameListHolder setShowActionDivider(boolean showActionDivider) {
        this.showActionDivider = showActionDivider;
        return this;
    }

    public GameListHolder setNameEllipsize(boolean nameEllipsize) {
        this.nameEllipsize = nameEllipsize;
        return this;
    }

    public GameListHolder setShowFooterFlag(boolean showFooter) {
        this.showFooter = showFooter;
        return this;
    }

    public GameListHolder setBackgroundResFallback(int backgroundResFallback) {
        this.backgroundResFallback = backgroundResFallback;
        return this;
    }

    public GameListHolder setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        return this;
    }

    public GameListHolder setShowVersionInfo(boolean showVersionInfo) {
        this.showVersionInfo = showVersionInfo;
        return this;
    }

    public GameListHolder setShowRank(boolean show) {
        this.showRank = show;
        return this;
    }

    public GameListHolder setShowDetailBadge(boolean showDetailBadge) {
        this.showDetailBadge = showDetailBadge;
        return this;
    }

    public GameListHolder setShowTagList(boolean showTagList) {
        this.showTagList = showTagList;
        return this;
    }

    public GameListHolder setRankOffset(int rankOffset) {
        this.rankOffset = rankOffset;
        return this;
    }

    public GameListHolder setShowDevRecommend(boolean showDevRecommend) {
        this.showDevRecommend = showDevRecommend;
        return this;
    }

    /**
     * Applied at once; bindGameInfo replaces it whenever backgroundRes or backgroundResFallback is
     * positive for that row.
     */
    public GameListHolder setDownloadBackground(int resId) {
        downloadLayout.setBackgroundResource(resId);
        return this;
    }

    public GameListHolder setInfoListener(GameInfoListener listener) {
        this.infoListener = listener;
        return this;
    }

    public GameListHolder setReleaseTag(String tag) {
        this.releaseTag = tag;
        return this;
    }

    public GameListHolder setFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    /*
     * The setters the list items and adapters configure the card with, over the views above.
     */
    public GameListHolder setShowIcon(boolean showIcon) {
        // Changes the icon layout's visibility at once instead of storing a flag for bind.
        iconLayout.setVisibility(showIcon ? View.VISIBLE : View.GONE);
        return this;
    }

    public GameListHolder setIconVisible(boolean visible) {
        return setShowIcon(visible);
    }

    public GameListHolder setShowTag(boolean showTag) {
        return setShowTags(showTag);
    }

    public GameListHolder setTagVisible(boolean visible) {
        return setShowTags(visible);
    }

    /**
     * The card shows its game's name in every list (the list pages pass their header flag here),
     * so the row can be recognised and tapped.
     */
    public GameListHolder setShowName(boolean showName) {
        return this;
    }

    public GameListHolder setShowDesc(boolean showDesc) {
        // bind and bindGameInfo make infoText visible again when showDevRecommend is true, when
        // version info is shown with non-null versionInfo, or when the tag list applies.
        infoText.setVisibility(showDesc ? View.VISIBLE : View.GONE);
        return this;
    }

    public GameListHolder setShowLabel(boolean showLabel) {
        return setShowDetailBadge(showLabel);
    }

    public GameListHolder setTitleVisible(boolean visible) {
        return setShowTopRegion(visible);
    }

    public GameListHolder setDividerVisible(boolean visible) {
        return setShowActionDivider(visible);
    }

    public GameListHolder setGameInfoListener(GameInfoListener listener) {
        return setInfoListener(listener);
    }

    public GameListHolder setPadding(int padding) {
        // Only the left and right padding change, both to the same value; top and bottom keep
        // their current values.
        itemView.setPadding(padding, itemView.getPaddingTop(), padding, itemView.getPaddingBottom());
        return this;
    }

    public GameListHolder setMarginTop(int marginTop) {
        // The margin changes only when the item's layout params are MarginLayoutParams; otherwise
        // the call does nothing.
        if (itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).topMargin = marginTop;
        }
        return this;
    }

    public GameListHolder setMarginBottom(int marginBottom) {
        if (itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).bottomMargin = marginBottom;
        }
        return this;
    }

    public GameListHolder setIconRes(int iconRes) {
        // Non-positive ids are ignored, so passing 0 keeps the current icon background.
        if (iconRes > 0) {
            iconLayout.setBackgroundResource(iconRes);
        }
        return this;
    }

    public GameListHolder setHighlighted(boolean highlighted) {
        itemView.setSelected(highlighted);
        return this;
    }

    public GameListHolder setSelectable(boolean selectable) {
        // Affects only the info line; the name and other texts keep their own selectable state.
        infoText.setTextIsSelectable(selectable);
        return this;
    }

    public GameListHolder setClickable(boolean clickable) {
        itemView.setClickable(clickable);
        return this;
    }

    public GameListHolder setDescription(CharSequence description) {
        infoText.setText(description);
        return this;
    }

    @Override
    public GameListHolder setTexts(String titleText, String subtitleText, String actionText) {
        // Overridden only to narrow the return type to GameListHolder, so it can be chained with
        // the setters above.
        super.setTexts(titleText, subtitleText, actionText);
        return this;
    }

    public void setNameColor(int color) {
        nameView.setTextColor(color);
    }

    public void setInfoColor(int color) {
        infoText.setTextColor(color);
    }

    public void setDownloadLayoutVisible(boolean visible) {
        downloadLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void applyRankStyle(TextView text, int rank) {
        // rank is zero-based: rank 0 shows "1.", and rank 7 shows "8.". Ranks 0, 1 and 2 each get
        // their own colour, and every other rank shares one colour.
        text.setText((rank + 1) + ".");
        switch (rank) {
            case 0:
                text.setTextColor(0xFFFDB815);
                break;
            case 1:
                text.setTextColor(0xFF93B5B1);
                break;
            case 2:
                text.setTextColor(0xFFB5B191);
                break;
            default:
                text.setTextColor(0xFFCCCCCC);
                break;
        }
    }

    @Override
    public void bind(GameInfoAndTagBean bean, int position) {
        super.bind(bean, position);
        // The corner icon is shown only when recommend equals 1.
        downloadLayout.setShowCornerIcon(bean.recommend == 1);
        iconLayout.bindGameAndTag(bean);
        // Only the text and colour are set here; bindGameInfo then decides whether rankText or
        // rankSpacer is visible.
        if (showRank) applyRankStyle(rankText, position + rankOffset);
        GameInfo gameInfo = bean.getGameInfo();
        // 伪加速
        gameInfo.fakeSpeedFlag = bean.isFakeSpeed() ? 2 : 1;

        if (null != topRegionText) {
            // A null region counts as empty, and trimming means a whitespace-only region also
            // hides the label, because "  " becomes "" and the view is set to GONE.
            String region = gameInfo.serverRegion == null ? "" : gameInfo.serverRegion.trim();
            topRegionText.setText(region);
            topRegionText.setVisibility(showTopRegion && !TextUtils.isEmpty(region) ? View.VISIBLE : View.GONE);
        }

        // When showRegion is false, regionText is left as the previous bind set it.
        if (showRegion) {
            String region = gameInfo.serverRegion == null ? "" : gameInfo.serverRegion.trim();
            regionText.setText(region);
            regionText.setVisibility(TextUtils.isEmpty(region) ? View.GONE : View.VISIBLE);
        }

        if (showTags) {
            List<GameTagInfo> list = bean.tags;
            // Names are joined with " . " between them and nothing after the last, so [A, B, C]
            // becomes "A . B . C".
            if (list != null && list.size() > 0) {
                tagsText.setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < list.size(); i ++) {
                    builder.append(list.get(i).name);
                    if (i != list.size() - 1)
                        builder.append(" . ");
                }
                tagsText.setText(builder.toString());
            }
        }
        // Runs before the tag-list step, so when showTagList applies, the joined tags replace the
        // recommendation or version line that bindGameInfo put in infoText.
        bindGameInfo(bean.getGameInfo(), bean.isSpeed(), position);

        if (showTagList && bean.tags != null && !bean.tags.isEmpty()) {
            // The separator goes before every name except the first, so [A, B] becomes "A  •  B".
            StringBuilder sb = new StringBuilder();
            for (GameTagInfo tag : bean.tags) {
                if (sb.length() > 0) sb.append("  •  ");
                sb.append(tag.name);
            }
            infoText.setVisibility(View.VISIBLE);
            infoText.setText(sb);
        }
        // Decided last, after every step that can show infoText or topRegionText; the divider is
        // visible when either of them is visible.
        if (bottomDivider != null) {
            bottomDivider.setVisibility(infoText.getVisibility() == View.VISIBLE
                    || (null != topRegionText && topRegionText.getVisibility() == View.VISIBLE)
                    ? View.VISIBLE : View.GONE);
        }

    }

    public void bindGameInfo(GameInfo info, boolean isSpeed, int position) {
        // Exactly one of rankText and rankSpacer ends up visible, depending on showRank.
        rankText.setVisibility(showRank ? View.VISIBLE : View.GONE);
        rankSpacer.setVisibility(!showRank ? View.VISIBLE : View.GONE);
        ImageLoader.loadRoundedDefault(iconLayout.getIconView(), info.versionInfo.icon);
        nameView.setText(info.name);

        // If neither flag applies, or versionInfo is null in the version branch, infoText keeps
        // the text and visibility it already had.
        if (showDevRecommend) {
            infoText.setVisibility(View.VISIBLE);
            infoText.setText(info.devRecommend);
        } else if (showVersionInfo) {
            VersionInfo v = info.versionInfo;
            if (v != null) {
                infoText.setVisibility(View.VISIBLE);
                // Builds the version name, two spaces, a bar, two spaces, then the file size as
                // formatted by FileUtils.formatFileSize.
                infoText.setText(v.getVersionName() + "  |  " + FileUtils.formatFileSize(v.fileSize));
            }
        }

        if (!nameEllipsize) {
            nameView.setEllipsize(null);
            nameView.setPadding(0, 0, 0, 0);
        }

        nameView.setScore(info.getScore());

        downloadButton.bindGameInfoWithProgress(info, true, isSpeed);
        // titleText, subtitleText and detailText are not declared in this class, so they come from
        // the base holder.
        downloadButton.setStatInfo(titleText, subtitleText, detailText);

        // Row 0 prefers backgroundRes, then the fallback; other rows use only the fallback. When
        // neither resource is positive, the previous background remains.
        if (position == 0) {
            if (backgroundRes > 0) {
                downloadLayout.setBackgroundResource(backgroundRes);
            } else if (backgroundResFallback > 0) {
                downloadLayout.setBackgroundResource(backgroundResFallback);
            }
        } else if (backgroundResFallback > 0) {
            downloadLayout.setBackgroundResource(backgroundResFallback);
        }

        // Replaced on every bind. A click reports titleText and actionText, then opens the speed
        // page with the game id converted to a string.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseDataPresenter.reportEvent(titleText, actionText);
                IntentNavigator.openGameSpeed(getContext(), String.valueOf(info.id));
            }
        });
    }

    /**
     * Binds the icon layout from a plain GameInfo, for callers that have no tag bean to pass to
     * bind.
     */
    public void bindIconInfo(GameInfo info) {
        iconLayout.bindGameInfo(info);
    }
}
