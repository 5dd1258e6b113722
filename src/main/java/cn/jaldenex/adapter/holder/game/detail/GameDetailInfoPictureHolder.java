/*
 * Binds the game-detail item that shows a picture strip under a title, followed by one line of
 * clickable tags. bindData takes the title, pictures and tags from the detail's tool data when the
 * adapter's compact flag is set, and from the game's own pictures and tags otherwise. It then
 * calls appendTag once per tag, threading the remaining pixel width through each call. The tags
 * that fit are collected into one spannable string shown by the tag TextView.
 */
package cn.jaldenex.adapter.holder.game.detail;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.view.drawable.SpaceDrawable;
import base.view.drawable.TagDrawable;
import base.view.span.DrawableSpan;
import base.view.span.LinkTouchMovementMethod;
import base.view.util.DisplayUtil;
import base.view.util.TagState;
import base.view.util.ViewInflater;
import base.view.layout.StaticLayoutBuilder;

import cn.jaldenex.R;
import cn.jaldenex.adapter.game.GameDetailInfoAdapter;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.GamePictureBean;
import cn.jaldenex.bean.game.detail.GameDetailItemBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.widget.game.detail.GameDetailPictureLayout;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;

import app.common.helper.router.ActionRouter;
import app.common.text.span.TagClickSpan;
import app.common.listener.click.TagClickCallback;

/**
 * 游戏详情内容比介绍
 */

public class GameDetailInfoPictureHolder extends GameDetailBaseItemHolder {

    /**
     * Receives the chosen picture list on every bind.
     */
    @FindView(R.id.game_detail_info_picture_layout)
    public GameDetailPictureLayout pictureLayout;

    /**
     * The constructor's adapter cast to GameDetailInfoAdapter, so the cast throws for any other
     * adapter type. Its compact flag picks the data source in bindData.
     */
    public GameDetailInfoAdapter infoAdapter;

    public GameDetailInfoPictureHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        infoAdapter = (GameDetailInfoAdapter) adapter;
    }

    /**
     * 追加一个标签，返回剩余可用宽度
     */
    private int appendTag(SpannableStringBuilder builder, GameTagInfo tagInfo, int number) {
        // Once an earlier tag has used up the width, this and every later tag is skipped without
        // building a drawable. This holds even if a later tag is narrower than the one that did
        // not fit.
        if(number <= 0) {
            return number;
        }
        TagDrawable tagDrawable = new TagDrawable();
        // The click span opens the tag's page. Overriding setPressed mirrors the touch state onto
        // the drawable, so the tag shows its SELECTED look only while pressed.
        TagClickSpan clickSpan = new TagClickSpan(new TagClickCallback() {
            @Override
            public void onClick() {
                ActionRouter.openTag(ViewInflater.getContext(getContext()), tagInfo);
            }
        }) {
            @Override
            public void setPressed(boolean pressed) {
                super.setPressed(pressed);
                tagDrawable.setState(pressed ? TagState.SELECTED : TagState.NORMAL);
            }
        };

        int normalColor = getResources().getColor(R.color.game_detail_tag_text);
        int backgroundColor = Color.parseColor("#364557");
        // The label is laid out with the screen width as its limit, so the drawable's intrinsic
        // width comes from the text and padding.
        tagDrawable.setLayout(new StaticLayoutBuilder()
                .text(tagInfo.name)
                .textSize(DisplayUtil.getInstance().dp(12.0F))
                .textColor(normalColor)
                .width(BoxApplication.instance.screenWidth)
                .build())
                .setPadding(DisplayUtil.getInstance().dp(11.0F))
                .setBackgroundColor(backgroundColor)
                .setCornerRadius(15)
                .setStroke(true, DisplayUtil.getInstance().dp(1.0F))
                .setMarginTop(DisplayUtil.getInstance().dp(22.0F))
                .setMarginBottom(DisplayUtil.getInstance().dp(11.0F))
        ;
        // The tag's width is charged before it is known to fit. For example, with 99px left and a
        // 300px tag, the call returns -201, which blocks all later tags.
        number -= tagDrawable.getIntrinsicWidth();
        // A tag is added only if some width remains after it. The 9dp gap is then charged too, so
        // the next tag starts from an even smaller budget.
        if(number > 0) {
            int start = builder.length();
            DrawableSpan.append(builder, tagDrawable);
            // The click span covers only the tag drawable's characters, not the gap that follows
            // it.
            ViewInflater.setSpan(builder, clickSpan, start, builder.length());
            SpaceDrawable spaceDrawable = new SpaceDrawable().setWidth(DisplayUtil.getInstance().dp(9.0F)).setHeight(1);
            DrawableSpan.append(builder, spaceDrawable);
            number -= spaceDrawable.getIntrinsicWidth();
        }
        return number;
    }

    @Override
    public void bindData(GameDetailItemBean bean, int position) {
        TextView titleView = (TextView) findViewById(R.id.game_detail_info_picture_title);
        TextView tagView = (TextView) findViewById(R.id.game_detail_info_picture_tags);
        List<GamePictureBean> pictures = new ArrayList<>();
        List<GameTagInfo> tagList = new ArrayList<>();
        // The compact mode shows the tool-intro title with the detail's pictures and tool tags.
        // Otherwise the game-intro title is shown with the game's own pictures and tags.
        if(infoAdapter.compact) {
            titleView.setText(getString(R.string.game_detail_tool_intro));
            pictures.addAll(bean.gameDetailBean.detail.getPics());
            tagList = bean.gameDetailBean.detail.getToolTags();
        } else {
            titleView.setText(getString(R.string.game_detail_game_intro));
            pictures.addAll(bean.gameDetailBean.pictures);
            tagList = bean.gameDetailBean.tags;
        }
        pictureLayout.setPictures(pictures);
        int size = tagList.size();
        if(size == 0) {
            tagView.setVisibility(View.GONE);
        } else {
            // Worked example with a 1080px-wide screen, no padding, 300px tags and a 27px gap: the
            // width goes 1080 → 753 → 426 → 99. The fourth tag then yields -201 and is dropped, so
            // three tags show.
            int width = BoxApplication.instance.screenWidth - tagView.getPaddingLeft() - tagView.getPaddingRight();
            tagView.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            for (int i = 0; i < size; i++) {
                width = appendTag(builder, tagList.get(i), width);
            }
            tagView.setText(builder);
            // Without this movement method, touches on the text would not reach the click spans,
            // and the tags would not react.
            tagView.setMovementMethod(LinkTouchMovementMethod.getInstance());
        }
    }

}
