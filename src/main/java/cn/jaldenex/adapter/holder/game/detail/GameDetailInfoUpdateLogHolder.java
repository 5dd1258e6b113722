/*
 * Binds the update-log section of a game's detail. The HTML changelog is formatted into a text
 * view that a fold control collapses. The title optionally carries a version-tag badge. A line
 * shows the version name followed by the update time. A click handler tracks the tap and opens the
 * full update-log page for the bound game.
 */
package cn.jaldenex.adapter.holder.game.detail;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.view.drawable.SpaceDrawable;
import base.view.drawable.TagDrawable;
import base.view.span.DrawableSpan;
import base.view.util.DisplayUtil;
import base.view.layout.StaticLayoutBuilder;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.detail.GameDetailItemBean;
import cn.jaldenex.widget.text.FoldTextView;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import app.common.helper.stat.ClickTracker2;
import app.common.helper.router.ActionRouter;
import app.common.helper.html.HtmlFormatter;

/**
 * 游戏详情更新日志
 */

public class GameDetailInfoUpdateLogHolder extends GameDetailBaseItemHolder {
    @FindView(R.id.game_detail_info_update_log_version)
    public TextView versionNameView;
    @FindView(R.id.game_detail_info_update_log_title)
    public TextView versionTagView;
    @FindView(R.id.game_detail_info_update_log_content)
    public TextView updateLogView;
    @FindView(R.id.game_detail_info_update_log_fold)
    public FoldTextView updateLogFoldView;

    public GameDetailInfoUpdateLogHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * Reads the bound item rather than a field set in bindData. The item must be a
     * GameDetailItemBean whose game is a PraiseBean, or the casts throw.
     */
    @ViewClick(2131297082)
    public void onUpdateLogClick(View view) {
        ClickTracker2.trackUpdateLogClick();
        GameDetailItemBean bean = (GameDetailItemBean) item;
        GameInfoAndTagBean infoAndTagBean = bean.gameDetailBean;
        ActionRouter.openUpdateLog(
                getContext(),
                String.valueOf(((PraiseBean) infoAndTagBean.game).id),
                infoAndTagBean.getGameInfo()
        );
    }

    @Override
    public void bindData(GameDetailItemBean bean, int position) {
        // The base bind runs first, before this holder fills its own views.
        super.bindData(bean, position);
        GameInfoAndTagBean infoAndTagBean = bean.gameDetailBean;
        // The update log arrives as HTML and is turned into styled text before display.
        CharSequence versionLog = HtmlFormatter.getInstance().format(infoAndTagBean.game.versionInfo.updateLog);
        updateLogView.setText(versionLog);
        // The fold control is attached after the new log text is set, on every bind.
        updateLogFoldView.attachTo(updateLogView);

        // With no version tags, the title is the plain update-log string. Otherwise the same
        // string is followed by a 13dp gap and a tag drawable built from the tag text.
        if (TextUtils.isEmpty(infoAndTagBean.game.versionInfo.versionTags)) {
            versionTagView.setText(
                    R.string.game_detail_update_log
            );
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(getString(
                    R.string.game_detail_update_log
            ));
            SpaceDrawable.appendSpace(builder, 13.0F);

            // The badge uses 11dp text, 4dp padding and the version-tag background. Its 17dp top
            // margin offsets it against the title text.
            DrawableSpan.append(
                    builder, new TagDrawable()
                            .setLayout(new StaticLayoutBuilder()
                                    .text(infoAndTagBean.game.versionInfo.versionTags)
                                    .textColor(BoxApplication.instance.getResources().getColor(R.color.game_detail_tag_text))
                                    .textSize(DisplayUtil.getInstance().dp(11.0F))
                                    .width(BoxApplication.instance.screenWidth)
                                    .build())
                            .setPadding(DisplayUtil.getInstance().dp(4.0F))
                            .setBackgroundDrawable(BoxApplication.instance.getResources().getDrawable(R.drawable.bg_game_detail_version_tag))
                            .setMarginTop(DisplayUtil.getInstance().dp(17.0F))

            );
            versionTagView.setText(builder);

        }

        // A fresh builder is used here, so the version line never carries the title's badge spans.
        // The version name and update time are separated by a 10dp space drawable instead of text.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(infoAndTagBean.game.versionInfo.getVersionName());
        SpaceDrawable.appendSpace(builder, 10.0F);
        builder.append(infoAndTagBean.game.versionInfo.getUpdateTimes());
        versionNameView.setText(builder);
    }
}
