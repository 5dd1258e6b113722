/*
 * Binds one game row in a horizontal game list, set up through chained setters whose flags choose
 * the optional parts: rank number, reservation line, tag line, developer recommendation or version
 * line, and score. bindData draws the optional rank, reserve and tag-list parts, then calls
 * bindInfo for the icon, name, score, download button, background and click. Last, it may
 * overwrite the recommendation text with joined tags. The setters only store values and must be
 * called before bindData; setItemBackground is the exception and changes the layout at once.
 */
package cn.jaldenex.adapter.holder.game;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import base.util.size.FileSizeFormatter;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.VersionInfo;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalItemLayout;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.text.GameNameTextView;

import java.text.DecimalFormat;
import java.util.List;

import ken.android.view.FindView;

import app.module.helper.ImageLoader;
import app.module.helper.router.ActionRouter;
import app.module.helper.time.format.DateFormatter;
import app.module.report.click.ClickStatReporter;
import app.module.text.ActionSheetBuilder;
import app.module.callback.item.ItemCallback;

public class GameItemHorizontalHolder extends BaseHolder<GameInfoAndTagBean> {

    @FindView(R.id.XE)
    public GameDownloadHorizontalItemLayout itemLayout;

    @FindView(R.id.cF)
    public GameIconLayout iconLayout;
    @FindView(R.id.dF)
    public GameNameTextView nameText;
    @FindView(R.id.YE)
    public TextView devRecommendText;
    @FindView(R.id.ZE)
    public TextView tagText;

    @FindView(R.id.gF)
    public TextView rankText;

    @FindView(R.id.aF)
    public GameDownloadHorizontalIBtn downloadButton;

    @FindView(R.id.eF)
    public View placeholderView;
    @FindView(R.id.fF)
    public TextView reserveText;

    /**
     * Added to the adapter position before ranking, so with offset 10 the row at position 0 shows
     * "11.".
     */
    public int rankOffset = 0; // 排名的偏移
    /**
     * When false, the recommendation text view can show the version name and size instead, if
     * showVersionName is set.
     */
    public boolean showDevRecommend = true; // 设置显示开发者推荐文案
    public boolean showRank = false; // 设置显示排名
    public boolean showExtra = false;
    public boolean showTags = false; // 设置显示标签
    public boolean showVersionName = false; // 设置显示版本号名字,比如5.6.0
    public boolean showScore = true; // 设置显示评分
    public boolean compactScore = false;
    public boolean useAltBackground = false;
    public boolean showReserve = false;
    public boolean showTagList = false;
    /**
     * Only the exact value "releaseTime" makes the reserve line show a date; any other value,
     * including this default, shows a count.
     */
    public String sortKey = "release";
    /**
     * Zero means unset: both background fields are applied only when greater than zero.
     */
    public int backgroundRes = 0;
    public int backgroundResAlt = 0;
    public Fragment fragment = null;
    public ItemCallback callback = null;

    public GameItemHorizontalHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * Writes the 1-based rank followed by a dot, e.g. position 0 gives "1.". Positions 0, 1 and 2
     * each get their own color, and every other position shares a fourth.
     */
    public static void setRankText(TextView textView, int position) {
        textView.setText(String.valueOf(position + 1) + ".");
        //0 ~ 2设置颜色
        switch (position) {
            case 0:
                textView.setTextColor(0xFFFDB815);
                break;
            case 1:
                textView.setTextColor(0xFF93B5B1);
                break;
            case 2:
                textView.setTextColor(0xFFB5B191);
                break;
            default:
                textView.setTextColor(0xFFCCCCCC);
                break;
        }
    }

    /**
     * Static accessors over the inherited keys; the row click listener uses them to report the
     * click.
     */
    public static String getHolderKey(GameItemHorizontalHolder holder) {
        return holder.holderKey;
    }

    public static String getHolderSubKey(GameItemHorizontalHolder holder) {
        return holder.holderSubKey;
    }

    public GameItemHorizontalHolder setShowTags(boolean showTags) {
        this.showTags = showTags;
        return this;
    }

    public GameItemHorizontalHolder setShowTagList(boolean showTagList) {
        this.showTagList = showTagList;
        return this;
    }

    public GameItemHorizontalHolder setRankOffset(int rankOffset) {
        this.rankOffset = rankOffset;
        return this;
    }

    public GameItemHorizontalHolder setShowDevRecommend(boolean showDevRecommend) {
        this.showDevRecommend = showDevRecommend;
        return this;
    }

    public GameItemHorizontalHolder setShowRank(boolean showRank) {
        this.showRank = showRank;
        return this;
    }

    public GameItemHorizontalHolder setShowReserve(boolean showReserve) {
        this.showReserve = showReserve;
        return this;
    }

    public GameItemHorizontalHolder setShowExtra(boolean showExtra) {
        this.showExtra = showExtra;
        return this;
    }

    public GameItemHorizontalHolder setShowVersionName(boolean showVersionName) {
        this.showVersionName = showVersionName;
        return this;
    }

    public GameItemHorizontalHolder setShowScore(boolean showScore) {
        this.showScore = showScore;
        return this;
    }

    public GameItemHorizontalHolder setCompactScore(boolean compactScore) {
        this.compactScore = compactScore;
        return this;
    }

    public GameItemHorizontalHolder setUseAltBackground(boolean useAltBackground) {
        this.useAltBackground = useAltBackground;
        return this;
    }

    public GameItemHorizontalHolder setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        return this;
    }

    public GameItemHorizontalHolder setBackgroundResAlt(int backgroundResAlt) {
        this.backgroundResAlt = backgroundResAlt;
        return this;
    }

    public GameItemHorizontalHolder setFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public GameItemHorizontalHolder setCallback(ItemCallback callback) {
        this.callback = callback;
        return this;
    }

    public GameItemHorizontalHolder setSortKey(String sortKey) {
        this.sortKey = sortKey;
        return this;
    }

    /**
     * Unlike setBackgroundRes, this applies the drawable to the layout immediately, and a later
     * bindInfo with a positive background field replaces it.
     */
    public GameItemHorizontalHolder setItemBackground(int drawableId) {
        itemLayout.setBackgroundResource(drawableId);
        return this;
    }

    @Override
    public void bindData(GameInfoAndTagBean info, int position) {
        super.bindData(info, position);
        // Only a recommend value of exactly 1 marks the layout as recommended.
        itemLayout.setRecommend(info.recommend == 1);
        iconLayout.bind(info);

        // The rank text is set only when showRank is on; bindInfo later sets the rank and
        // placeholder visibility from the same flag.
        if (showRank) setRankText(rankText, position + rankOffset);

        // Writes 2 for a fake-speed item and 1 otherwise onto the game bean, before bindInfo binds
        // the download button with that bean.
        info.getGameInfo().fakeSpeedFlag = info.isFakeSpeed() ? 2 : 1;

        if (showReserve) {
            String bespeakTimes = "";
            String releaseTime = "";
            String newBespeakTime = "";
            VersionInfo versionInfo = info.getGameInfo().versionInfo;
            // Without version info all three strings stay empty. With it, the release time is
            // always formatted, while the reservation count text and the newer reserve time are
            // filled only for version type 1.
            if (versionInfo != null) {
                releaseTime = getString(R.string.fg, DateFormatter.getInstance().format(versionInfo.releaseTime));
                if (versionInfo.versionType == 1) {
                    bespeakTimes = getString(R.string.pg, String.valueOf(versionInfo.bespeakCount));
                    newBespeakTime = versionInfo.newBespeakTime;
                }
            }

            reserveText.setVisibility(View.VISIBLE);
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            int bespeakCount = info.getGameInfo().bespeakCount;
            String reserve = "";
            if (info.getGameInfo().versionInfo.isReserve() && bespeakCount > 0) {
                // Counts above 10000 are shown in units of ten thousand with one decimal: 12345
                // gives 1.2345, formatted as "1.2". Exactly 10000 stays a plain number, and a
                // count of zero or less leaves the suffix empty.
                if (bespeakCount > 10000) {
                    reserve = new DecimalFormat("0.0").format(bespeakCount / 10000d) + "万人预约";
                } else {
                    reserve = bespeakCount + "人预约";
                }
            }
            // Date mode prefers the newer reserve time over the formatted release time. Count mode
            // falls back to the download count when the reservation count text is empty.
            if ("releaseTime".equals(sortKey)) {
                ssb.append(TextUtils.isEmpty(newBespeakTime) ? releaseTime : newBespeakTime);
            } else {
                ssb.append(TextUtils.isEmpty(bespeakTimes) ? getString(R.string.qg, String.valueOf(info.getGameInfo().downloadCount)) : bespeakTimes);
            }
            // The colored reserve suffix is added after a " | " separator only when a count was
            // produced above.
            if (!TextUtils.isEmpty(reserve)) {
                ssb.append("  |  ");
                ssb.append(new ActionSheetBuilder.Builder().setText(reserve).setTextColorRes(R.color.q1).build());
            }

            reserveText.setText(ssb);
        }

        // Tags are joined with " . " and no trailing separator, e.g. [A, B, C] gives "A . B . C".
        if (showTagList && info.tags != null && info.tags.size() > 0) {
            tagText.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            List<GameTagInfo> tagInfos = info.tags;
            for (int i = 0; i < tagInfos.size(); i++) {
                GameTagInfo tagInfo = tagInfos.get(i);
                builder.append(tagInfo.name);
                if (i != tagInfos.size() - 1) {
                    builder.append(" . ");
                }
            }
            tagText.setText(builder.toString());
        }

        // bindInfo runs before the showTags block below, so when both apply, the joined tags
        // replace the recommendation text it set.
        bindInfo(info.getGameInfo(), info.isSpeed(), position);

        // info.tags must be non-null whenever showTags is on. Here tags are joined with a bullet
        // separator, e.g. [A, B] gives "A  •  B".
        if (showTags && !info.tags.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (GameTagInfo tagInfo : info.tags) {
                if (builder.length() > 0) builder.append("  •  ");
                builder.append(tagInfo.name);
            }
            devRecommendText.setVisibility(View.VISIBLE);
            devRecommendText.setText(builder);
        }
    }

    public void setDevRecommendColor(int color) {
        devRecommendText.setTextColor(color);
    }

    /**
     * Only forwards the game to the icon layout; the name, score and download button are left as
     * they are.
     */
    public void setGameInfo(GameInfo info) {
        iconLayout.setInfo(info);
    }

    public void setNameColor(int color) {
        nameText.setTextColor(color);
    }

    public void setItemVisible(boolean visible) {
        itemLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // 绑定应用信息
    public void bindInfo(final GameInfo info, boolean isSpeed, int position) {
        // Exactly one of the rank text and the placeholder view is visible, chosen by showRank.
        rankText.setVisibility(showRank ? View.VISIBLE : View.GONE);
        placeholderView.setVisibility(showRank ? View.GONE : View.VISIBLE);
        ImageLoader.display(iconLayout.getImageView(), info.versionInfo.icon);
        nameText.setText(info.name);

        if (showDevRecommend) {
            devRecommendText.setVisibility(View.VISIBLE);
            devRecommendText.setText(info.devRecommend);
        } else {
            // The version line reads "name  |  size", with the size formatted by
            // FileSizeFormatter. When versionInfo is null nothing is set, so the view keeps its
            // previous text and visibility.
            if (showVersionName) {
                VersionInfo versionInfo = info.versionInfo;
                if (versionInfo != null) {
                    devRecommendText.setVisibility(View.VISIBLE);
                    devRecommendText.setText(versionInfo.getVersionName() + "  |  " + FileSizeFormatter.format(versionInfo.fileSize));
                }
            }
        }

        // Only the off case is applied: turning the score off hides it and removes the name
        // padding, while the score value is still set on every bind.
        if (!showScore) {
            nameText.setShowScore(showScore);
            nameText.setPadding(0, 0, 0, 0);
        }

        nameText.setScore(info.getScore());

        downloadButton.bind(info, true, isSpeed);
        // The download button gets the holder's key and extra key/value, so its events carry this
        // row's identifiers.
        downloadButton.setEventInfo(holderKey, holderExtraKey, holderExtraValue);

        // Position 0 prefers the alternate background and falls back to the normal one; other
        // positions use only the normal one. With backgroundRes set and backgroundResAlt 0, every
        // row uses backgroundRes.
        if (position == 0) {
            if (backgroundResAlt > 0) {
                itemLayout.setBackgroundResource(backgroundResAlt);
            } else if (backgroundRes > 0) {
                itemLayout.setBackgroundResource(backgroundRes);
            }
        } else {
            if (backgroundRes > 0) {
                itemLayout.setBackgroundResource(backgroundRes);
            }
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported with the holder's key and sub-key, then the detail page is
                // opened with the game id as a string.
                ClickStatReporter.report(getHolderKey(GameItemHorizontalHolder.this), getHolderSubKey(GameItemHorizontalHolder.this));
                ActionRouter.openGameDetail(getContext(), String.valueOf(info.id));
            }
        });
    }
}
