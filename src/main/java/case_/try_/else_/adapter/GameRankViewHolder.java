/*
 * Shows one ranked game row: a medal or rank number taken from the adapter position, the icon, the
 * name, a trimmed server region, a download button, an optional highlighted count and a dotted tag
 * line. The adapter sets showCount and bespeak right after construction, and bind reads both each
 * time, so they must be in place before the first bind. Clicking the row reports an event and
 * opens the speed page for the bound game.
 */
package case_.try_.else_.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.presenter.base.BaseDataPresenter;
import app.image.ImageLoader;
import app.navigation.IntentNavigator;
import app.ui.base.BaseViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.VersionInfo;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;
import cn.jaldenex.widget.text.GameNameTextView;

import java.util.List;

import ken.android.view.FindView;

public class GameRankViewHolder extends BaseViewHolder2<GameInfoAndTagBean> {

    @FindView(R.id.ol)
    public ImageView rankIcon;
    @FindView(R.id.pl)
    public TextView rankNumber;

    @FindView(R.id.rl)
    public GameIconLayout iconLayout;
    @FindView(R.id.ql)
    public GameNameTextView nameText;
    @FindView(R.id.ul)
    public TextView serverRegion;
    @FindView(R.id.tl)
    public TextView countText;

    @FindView(R.id.ml)
    public TextView tagsText;
    @FindView(R.id.vl)
    public View tagsContainer;

    @FindView(R.id.sl)
    public View bespeakContainer;
    @FindView(R.id.nl)
    public GameDownloadHorizontalIBtn downloadButton;

    /**
     * When false, bind never writes the count text, and setShowCount swaps that view out for the
     * bespeak container.
     */
    public boolean showCount;
    /**
     * Chooses which count bind formats: bespeakCount with string Bk when true, boosterCount with
     * string Ak when false.
     */
    public boolean bespeak;

    /**
     * Only false changes the screen: the bespeak container is shown and the count text is hidden.
     * True records the flag and leaves both views as they were. The view fields must already be
     * found, because they are used here.
     */
    public GameRankViewHolder setShowCount(boolean bespeak) {
        this.showCount = bespeak;
        if (!bespeak) {
            bespeakContainer.setVisibility(View.VISIBLE);
            countText.setVisibility(View.GONE);
        }
        return this;
    }

    public GameRankViewHolder setBespeak(boolean bespeak) {
        this.bespeak = bespeak;
        return this;
    }

    public GameRankViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads item when the click happens, so the id comes from the bean bound last.
                BaseDataPresenter.reportEvent(titleText, actionText);
                IntentNavigator.openGameSpeed(getContext(), String.valueOf(item.getGameId()));
            }
        });
    }

    @Override
    public void bind(GameInfoAndTagBean bean, int position) {
        super.bind(bean, position);

        // Positions 0 to 2 get the fixed drawables O8, P8 and Q8, and the number is hidden. From
        // position 3 on, the text is position + 1, so position 3 shows "4".
        if (position == 0) {
            rankIcon.setImageResource(R.drawable.O8);
            rankIcon.setVisibility(View.VISIBLE);
            rankNumber.setVisibility(View.GONE);
        } else if (position == 1) {
            rankIcon.setImageResource(R.drawable.P8);
            rankIcon.setVisibility(View.VISIBLE);
            rankNumber.setVisibility(View.GONE);
        } else if (position == 2) {
            rankIcon.setImageResource(R.drawable.Q8);
            rankIcon.setVisibility(View.VISIBLE);
            rankNumber.setVisibility(View.GONE);
        } else {
            rankNumber.setText(String.valueOf(position + 1));
            rankNumber.setVisibility(View.VISIBLE);
            rankIcon.setVisibility(View.GONE);
        }

        GameInfo gameInfo = bean.getGameInfo();
        VersionInfo versionInfo = gameInfo.versionInfo;

        iconLayout.bindGameAndTag(bean);
        ImageLoader.loadRoundedDefault(iconLayout.getIconView(), versionInfo.icon);

        nameText.setText(gameInfo.name);

        // A null or empty region becomes "" and hides the view. A region of only spaces also trims
        // to "" and is hidden.
        String serverRegion = TextUtils.isEmpty(gameInfo.serverRegion) ? "" : gameInfo.serverRegion.trim();
        this.serverRegion.setText(serverRegion);
        this.serverRegion.setVisibility(TextUtils.isEmpty(serverRegion) ? View.GONE : View.VISIBLE);

        downloadButton.bindGameInfoWithProgress(gameInfo, true, bean.isSpeed());

        if (showCount) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String format;
            int lastIndex;
            if (bespeak) {
                String count = String.valueOf(bean.bespeakCount);
                int countLen = count.length();
                format = getFormattedString(R.string.Bk, count);
                builder.append(format);
                // The highlight span runs from index 1 up to, but not including, countLen + 1. For
                // a count of 250 that covers characters 1 to 3, so it marks the number only when
                // the formatted string puts it right after one leading character.
                lastIndex = countLen + 1;
            } else {
                String count = String.valueOf(bean.boosterCount);
                int countLen = count.length();
                format = getFormattedString(R.string.Ak, count);
                builder.append(format);
                lastIndex = countLen + 1;
            }

            // 高亮数量部分
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.p0)), 1, lastIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            countText.setText(builder);
        }

        List<GameTagInfo> tags = bean.tags;
        // Tag names are joined with " . " between them, so tags A, B and C give "A . B . C". A
        // null or empty list clears and hides the line.
        if (tags != null && tags.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < tags.size(); i++) {
                builder.append(tags.get(i).name);
                if (!(i == tags.size() - 1)) {
                    builder.append(" . ");
                }
            }
            tagsText.setText(builder.toString());
            tagsText.setVisibility(View.VISIBLE);
        } else {
            tagsText.setText(null);
            tagsText.setVisibility(View.GONE);
        }

        // The container around the region and the tags stays visible while either is visible, and
        // collapses only when both are gone.
        tagsContainer.setVisibility(this.serverRegion.getVisibility() == View.VISIBLE || tagsText.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }
}
