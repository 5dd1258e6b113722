/*
 * Binds a game detail row with a title, a description and a flow of feature tags. The adapter's
 * enabled flag picks the title resource and where the description comes from, and in the disabled
 * case the fold view is shown and tied to the subtitle text. Five version flags each add at most
 * one icon-plus-text tag built by buildTagText, and with no tags the tag layout is hidden.
 */
package app.game.detail.holder;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.emoji.EmojiManager;
import app.ui.adapter2.GameDetailItem;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.bean.game.detail.GameDetailItemBean;
import cn.jaldenex.widget.gridview.GameSearchHotKeywordLayout;
import cn.jaldenex.widget.text.FoldTextView;

import else_.super_.drawable.SpacerDrawable;
import text.span.DrawableImageSpan;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;

/**
 * Shows the game description and a row of feature tags. The adapter must be a GameDetailItem.
 */
public class GameDetailTagsHolder extends GameDetailItemHolder {

    @FindView(R.id.Tf)
    public TextView titleView;
    @FindView(R.id.Qf)
    public TextView subtitleView;
    @FindView(R.id.Sf)
    public FoldTextView descriptionView;
    @FindView(R.id.Rf)
    public GameSearchHotKeywordLayout tagLayout;

    /**
     * Cast from the constructor's adapter argument; bind reads its enabled flag each time.
     */
    public GameDetailItem detailAdapter;

    public GameDetailTagsHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        detailAdapter = (GameDetailItem) adapter;
    }

    @Override
    public void bind(GameDetailItemBean bean, int position) {
        // gameDetailBean, its game and the game's versionInfo are read with no null checks, so
        // bind needs all of them set; the detail field is read too when enabled is true.
        GameDetailBean gameDetailBean = bean.gameDetailBean;
        String content;
        // enabled true shows the detail's description under one title, false shows the game's own
        // description under another.
        if (detailAdapter.enabled) {
            titleView.setText(getStringById(R.string.Vf));
            content = gameDetailBean.detail.description;
        } else {
            titleView.setText(getStringById(R.string.Gg));
            content = gameDetailBean.game.description;
        }
        // The chosen text goes through EmojiManager before display, so the subtitle holds a
        // spannable rather than the raw string.
        subtitleView.setText(EmojiManager.getInstance().buildSpannable(content));
        // Only the disabled case shows the fold view and binds it to the subtitle; the enabled
        // case leaves its visibility as it was.
        if (!detailAdapter.enabled) {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.bindContentView(subtitleView);
        }
        List<SpannableStringBuilder> textItems = new ArrayList<>();
        int network = gameDetailBean.game.versionInfo.network;
        int vpn = gameDetailBean.game.versionInfo.vpn;
        int googleFrame = gameDetailBean.game.versionInfo.googleFrame;
        int shopping = gameDetailBean.game.versionInfo.shopping;
        int ad = gameDetailBean.game.versionInfo.ad;
        // Each flag follows one rule: 2 leaves the tag out, 1 picks the first icon and text, and
        // any other value picks the second pair. Example: network 0 adds the second text with
        // drawable k7, and network 1 adds the first text with drawable j7.
        if (network != 2) {
            SpannableStringBuilder networkTextItem = buildTagText(gameDetailBean.game.versionInfo.network == 1,
                    R.drawable.j7,
                    R.drawable.k7,
                    "需要网络",
                    "无需网络");
            textItems.add(networkTextItem);
        }
        if (vpn != 2) {
            SpannableStringBuilder vpnTextItem = buildTagText(gameDetailBean.game.versionInfo.vpn == 1,
                    R.drawable.l7,
                    R.drawable.n7,
                    "需要加速器",
                    "无需加速器");
            textItems.add(vpnTextItem);
        }
        if (googleFrame != 2) {
            SpannableStringBuilder googleFrameTextItem = buildTagText(gameDetailBean.game.versionInfo.googleFrame == 1,
                    R.drawable.h7,
                    R.drawable.i7,
                    "需要谷歌套件",
                    "无需谷歌套件");
            textItems.add(googleFrameTextItem);
        }
        if (shopping != 2) {
            SpannableStringBuilder shoppingTextItem = buildTagText(gameDetailBean.game.versionInfo.shopping == 1,
                    R.drawable.f7,
                    R.drawable.g7,
                    "有内购",
                    "无内购");
            textItems.add(shoppingTextItem);
        }
        if (ad != 2) {
            SpannableStringBuilder adTextItem = buildTagText(gameDetailBean.game.versionInfo.ad == 1,
                    R.drawable.d7,
                    R.drawable.e7,
                    "有广告",
                    "无广告");
            textItems.add(adTextItem);
        }
        // With every flag at 2 the list is empty, and the layout is hidden instead of being given
        // an empty list.
        if (textItems.isEmpty()) {
            tagLayout.setVisibility(View.GONE);
        } else {
            tagLayout.setSpannableItems(textItems);
            tagLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one tag as icon, a spacer of 4.0F, the text, then a spacer of 16.0F that separates it
     * from the next tag. isTrue selects both the icon and the text, so the two always match.
     */
    private SpannableStringBuilder buildTagText(boolean isTrue, int trueIcon, int falseIcon, String trueText, String falseText) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        DrawableImageSpan.appendDrawable(
                spannableString,
                isTrue ? getResources().getDrawable(trueIcon) : getResources().getDrawable(falseIcon)
        );
        SpacerDrawable.insertSpacer(spannableString, 4.0F);
        spannableString.append(isTrue ? trueText : falseText);
        SpacerDrawable.insertSpacer(spannableString, 16.0F);
        return spannableString;
    }
}
