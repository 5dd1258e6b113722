/*
 * Fills the version section of a game detail row from gameDetailBean.game.versionInfo. bind sets
 * the emoji-rendered update log and hands that text view to the FoldTextView. It builds the header
 * from string Dg, adding an inline drawable badge that holds the version tags when there are any.
 * It then writes the version name and update times on one line with a spacer between them. Tapping
 * view yf records a detail-history event and opens the game info page.
 */
package app.game.detail.holder;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.emoji.EmojiManager;
import app.navigation.IntentNavigator;
import app.tracking.events.GameDetailEvents;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.detail.GameDetailItemBean;
import cn.jaldenex.widget.text.FoldTextView;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import else_.super_.drawable.CompoundDrawable;
import else_.super_.drawable.SpacerDrawable;
import text.layout.LayoutBuilder;
import text.span.DrawableImageSpan;
import app.util.DisplayHelper;

/**
 * @desc 游戏详情页面 游戏版本信息 和游戏的更新日志
 */
public class GameVersionHolder extends GameDetailItemHolder {

    @FindView(R.id.Pf)
    public TextView versionTagText;
    @FindView(R.id.Of)
    public TextView versionInfoText;
    @FindView(R.id.Mf)
    public TextView updateLogText;
    @FindView(R.id.Nf)
    public FoldTextView updateLogView;

    public GameVersionHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @ViewClick(R.id.yf)
    public void onDetailClick(View view) {
        GameDetailEvents.trackDetailHistory();
        GameInfoAndTagBean gameDetailBean = item.gameDetailBean;
        // The game's id comes from casting game to PraiseBean and is passed as a String, together
        // with getGameInfo().
        IntentNavigator.openGameInfo(getContext(), String.valueOf(((PraiseBean) gameDetailBean.game).id), gameDetailBean.getGameInfo());
    }

    @Override
    public void bind(GameDetailItemBean item, int position) {
        super.bind(item, position);
        GameInfoAndTagBean gameDetailBean = item.gameDetailBean;
        updateLogText.setText(EmojiManager.getInstance().buildSpannable(gameDetailBean.game.versionInfo.updateLog));
        updateLogView.bindContentView(updateLogText);

        // TextUtils.isEmpty is true for both null and "", so in either case the header is just
        // string Dg with no badge.
        if (TextUtils.isEmpty(gameDetailBean.game.versionInfo.versionTags)) {
            versionTagText.setText(R.string.Dg);
        } else {
            SpannableStringBuilder topBuilder = new SpannableStringBuilder();
            topBuilder.append(getStringById(R.string.Dg));
            SpacerDrawable.insertSpacer(topBuilder, 13f);
            // The badge is one drawable. The tags are laid out by LayoutBuilder in color w2 at
            // dpToPx(11f) with width screenWidth. The layout is then wrapped with horizontal
            // padding dpToPx(4f), the Gk icon on its left and bottom padding dpToPx(17f).
            CompoundDrawable compoundDrawable = new CompoundDrawable();
            LayoutBuilder builder = new LayoutBuilder();
            builder.setText(gameDetailBean.game.versionInfo.versionTags)
                    .setTextColor(BoxApplication.instance.getResources().getColor(R.color.w2))
                    .setTextSize(DisplayHelper.getInstance().dpToPx(11f))
                    .setWidth(BoxApplication.instance.screenWidth);
            compoundDrawable.setLabel(builder.build())
                    .setPaddingHorizontal(DisplayHelper.getInstance().dpToPx(4f))
                    .setLeftIcon(BoxApplication.instance.getResources().getDrawable(R.drawable.Gk))
                    .setPaddingBottom(DisplayHelper.getInstance().dpToPx(17f));
            // The badge follows the Dg text and a 13 spacer in the same builder, so all three
            // reach versionTagText as one text.
            DrawableImageSpan.appendDrawable(topBuilder, compoundDrawable);
            versionTagText.setText(topBuilder);
        }

        // The bottom line is built on every bind, in both tag cases: version name, a 10 spacer,
        // then the update times.
        SpannableStringBuilder bottomBuilder = new SpannableStringBuilder();
        bottomBuilder.append(gameDetailBean.game.versionInfo.getVersionName());
        SpacerDrawable.insertSpacer(bottomBuilder, 10f);
        bottomBuilder.append(gameDetailBean.game.versionInfo.getUpdateTimes());
        versionInfoText.setText(bottomBuilder);
    }
}
