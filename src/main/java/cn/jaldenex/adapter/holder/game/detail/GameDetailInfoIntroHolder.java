/*
 * Shows a game's description with a title in a detail row, followed by a row of requirement tags
 * built from its version info. The adapter's compact flag picks both the title and which
 * description is used, and only the full, non-compact form binds the fold control. Each of five
 * version flags becomes an icon-plus-text tag unless the flag equals 2. The tag row is hidden when
 * no tag remains.
 */
package cn.jaldenex.adapter.holder.game.detail;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.util.space.SpaceDrawable;
import base.util.drawable.DrawableSpan;

import cn.jaldenex.R;
import cn.jaldenex.adapter.game.GameDetailInfoAdapter;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.bean.game.detail.GameDetailItemBean;
import cn.jaldenex.widget.gridview.GameSearchHotKeywordLayout;
import cn.jaldenex.widget.text.FoldTextView;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;

import core.common.util.html.HtmlFormatter;

/**
 * 显示一些游戏说明或者APK版本信息
 */
public class GameDetailInfoIntroHolder extends GameDetailBaseItemHolder {

    /**
     * 标题
     */
    @FindView(R.id.pe)
    public TextView titleView;

    /**
     * 内容
     */
    @FindView(R.id.me)
    public TextView contentView;

    /**
     * 热词
     */
    @FindView(R.id.ne)
    public GameSearchHotKeywordLayout keywordLayout;

    /**
     * 折叠控制器
     */
    @FindView(R.id.oe)
    public FoldTextView foldTextView;

    /**
     * Cast from the constructor argument so compact can be read; another adapter type throws
     * ClassCastException.
     */
    public GameDetailInfoAdapter adapter;

    public GameDetailInfoIntroHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        this.adapter = (GameDetailInfoAdapter) adapter;
    }

    /**
     * Builds one tag: the yes or no icon, a 4 space, the matching text, then a 16 space that
     * separates it from the next tag.
     */
    private SpannableStringBuilder buildTagSpan(boolean result, int resYes, int resNo, String tagYes, String tagNo) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        DrawableSpan.appendDrawable(stringBuilder, result ? getResources().getDrawable(resYes) : getResources().getDrawable(resNo));
        SpaceDrawable.addSpace(stringBuilder, 4);
        stringBuilder.append(result ? tagYes : tagNo);
        SpaceDrawable.addSpace(stringBuilder, 16);
        return stringBuilder;
    }

    @Override
    public void bindData(GameDetailItemBean bean, int position) {
        GameDetailBean gameDetailBean = bean.gameDetailBean;
        String intro;
        // Compact mode reads detail.description and full mode reads game.description, with a
        // different title for each.
        if (adapter.compact) {
            titleView.setText(getString(R.string.Eb));
            intro = gameDetailBean.detail.description;
        } else {
            titleView.setText(getString(R.string.pc));
            intro = gameDetailBean.game.description;
        }

        // The description is passed through HtmlFormatter before display.
        contentView.setText(HtmlFormatter.getInstance().format(intro));
        // The fold control is made visible and bound only in full mode; compact mode does not
        // touch it.
        if (!adapter.compact) {
            foldTextView.setVisibility(View.VISIBLE);
            foldTextView.bindTextView(contentView);
        }

        // The same rule holds for each of the five values: 2 adds no tag, 1 picks the "need/has"
        // variant, and any other value the "no need/none" variant; e.g. network 0 adds the b7 icon
        // with 无需网络.
        int network = gameDetailBean.game.versionInfo.network;
        int vpn = gameDetailBean.game.versionInfo.vpn;
        int googleFrame = gameDetailBean.game.versionInfo.googleFrame;
        int shopping = gameDetailBean.game.versionInfo.shopping;
        int ad = gameDetailBean.game.versionInfo.ad;
        List<SpannableStringBuilder> keywords = new ArrayList<>();
        if (network != 2) {
            keywords.add(buildTagSpan(gameDetailBean.game.versionInfo.network == 1, R.drawable.a7, R.drawable.b7, "需要网络", "无需网络"));
        }
        if (vpn != 2) {
            keywords.add(buildTagSpan(gameDetailBean.game.versionInfo.vpn == 1, R.drawable.c7, R.drawable.e7, "需要加速器", "无需加速器"));
        }
        if (googleFrame != 2) {
            keywords.add(buildTagSpan(gameDetailBean.game.versionInfo.googleFrame == 1, R.drawable.Y6, R.drawable.Z6, "需要谷歌套件", "无需谷歌套件"));
        }
        if (shopping != 2) {
            keywords.add(buildTagSpan(gameDetailBean.game.versionInfo.shopping == 1, R.drawable.W6, R.drawable.X6, "有内购", "无内购"));
        }
        if (ad != 2) {
            keywords.add(buildTagSpan(gameDetailBean.game.versionInfo.ad == 1, R.drawable.U6, R.drawable.V6, "有广告", "无广告"));
        }

        // 开始设置
        if (keywords.isEmpty()) {
            keywordLayout.setVisibility(View.GONE);
        } else {
            keywordLayout.setKeywords(keywords);
            keywordLayout.setVisibility(View.VISIBLE);
        }
    }
}
