/*
 * Binds one game row of a ranking list: a rank badge or number, icon, name, download button, an
 * optional count line and a tag line. The adapter creates the holder and then calls
 * applyCountStyle and setBespeakMode before any bind, since bindData reads both flags. Tapping the
 * row reports a click stat and opens the game screen by its id.
 */
package cn.jaldenex.adapter.home;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.VersionInfo;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.text.GameNameTextView;

import java.util.List;

import ken.android.view.FindView;

import app.core.util.ImageLoader;
import app.core.util.router.ActionRouter;
import app.core.stat.click.ClickStatReporter;

public class HomeRankingItemHolder extends BaseHolder<GameInfoAndTagBean> {

    @FindView(R.id.Kj)
    public ImageView rankIcon;

    @FindView(R.id.Lj)
    public TextView rankText;

    @FindView(R.id.Nj)
    public GameIconLayout iconLayout;

    @FindView(R.id.Mj)
    public GameNameTextView nameText;

    @FindView(R.id.Pj)
    public TextView countText;

    @FindView(R.id.Oj)
    public View countLabel;

    @FindView(R.id.Jj)
    public GameDownloadHorizontalIBtn downloadButton;

    @FindView(R.id.Ij)
    public TextView tagText;

    /**
     * 是否显示下载数/预约数
     */
    public boolean showCount;

    /**
     * true 预约数；false 加速数
     */
    public boolean bespeakMode;

    public HomeRankingItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // The listener reads bean when clicked, so it opens the game from the latest bind of this
        // recycled holder.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickStatReporter.reportClick(sourceName, pageName);
                ActionRouter.openGame(getContext(), String.valueOf(bean.getGameId()));
            }
        });
    }

    public HomeRankingItemHolder applyCountStyle(boolean showCount) {
        this.showCount = showCount;
        // Only the hidden case changes views, showing the label and removing the count text; with
        // true nothing is touched and the layout's own visibility stays.
        if (!showCount) {
            countLabel.setVisibility(View.VISIBLE);
            countText.setVisibility(View.GONE);
        }
        return this;
    }

    public HomeRankingItemHolder setBespeakMode(boolean bespeakMode) {
        this.bespeakMode = bespeakMode;
        return this;
    }

    @Override
    public void bindData(GameInfoAndTagBean data, int position) {
        super.bindData(data, position);
        // Positions 0 to 2 get a drawable badge; from 3 on the text shows position + 1, so
        // position 3 displays "4". Each branch sets both views' visibility because a recycled
        // holder may still show the other one.
        if (position == 0) {
            rankIcon.setImageResource(R.drawable.E8);
            rankIcon.setVisibility(View.VISIBLE);
            rankText.setVisibility(View.GONE);
        } else if (position == 1) {
            rankIcon.setImageResource(R.drawable.F8);
            rankIcon.setVisibility(View.VISIBLE);
            rankText.setVisibility(View.GONE);
        } else if (position == 2) {
            rankIcon.setImageResource(R.drawable.G8);
            rankIcon.setVisibility(View.VISIBLE);
            rankText.setVisibility(View.GONE);
        } else {
            rankText.setText(String.valueOf(position + 1));
            rankText.setVisibility(View.VISIBLE);
            rankIcon.setVisibility(View.GONE);
        }
        GameInfo gameInfo = data.getGameInfo();
        VersionInfo versionInfo = gameInfo.versionInfo;
        iconLayout.setBean(data);
        ImageLoader.loadImage(iconLayout.getIcon(), versionInfo.icon);
        nameText.setText(gameInfo.name);
        downloadButton.setGameInfo(gameInfo, true, data.isSpeed());
        // With showCount false this is skipped and countText is left as applyCountStyle made it.
        if (showCount) {
            SpannableStringBuilder style = new SpannableStringBuilder();
            int end = 0;
            // bespeakMode picks bespeakCount with one string resource, otherwise boosterCount with
            // another.
            if (bespeakMode) {
                String bespeakCount = String.valueOf(data.bespeakCount);
                // The span runs from index 1 to end, so for a count of 1234 end is 5 and
                // characters 1 to 4 are coloured; this colours the number only when the formatted
                // text puts it after exactly one leading character.
                end = bespeakCount.length() + 1;
                style.append(getString(R.string.rg, bespeakCount));
            } else {
                String downloadCount = String.valueOf(data.boosterCount);
                end = downloadCount.length() + 1;
                style.append(getString(R.string.qg, downloadCount));
            }
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.Y)),
                    1, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            countText.setText(style);
        }
        List<GameTagInfo> tagList = data.tags;
        // Tags are joined with " . ", giving "A . B . C". With a null or empty list, tagText is
        // cleared.
        if (null != tagList && tagList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            int size = tagList.size();
            for (int i = 0; i < size; i++) {
                GameTagInfo info = tagList.get(i);
                sb.append(info.name);
                if (i != size - 1) {
                    sb.append(" . ");
                }
            }
            tagText.setText(sb.toString());
        } else {
            tagText.setText("");
        }
    }
}
