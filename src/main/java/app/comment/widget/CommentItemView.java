/*
 * Draws a whole comment card on one image view, with the game banner as its image. onDraw lays
 * over it a half-transparent black rounded rect, the game name and comment count, the comment
 * text, the avatar with nickname and stars, and a badge. Text layouts are built lazily inside
 * onDraw and reused until bindData clears them. bindData also starts three image loads, whose
 * callbacks replace the background, avatar and badge drawables. Drawing order matters, because
 * later steps read widths, ascents and icon bounds that earlier steps store in fields.
 */
package app.comment.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.image.ImageLoader;
import app.emoji.EmojiManager;
import app.ocr.target.DrawableTarget;

import text.layout.LayoutBuilder;
import app.util.DisplayHelper;
import app.util.ImageShaper;
import app.util.ViewUtils;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.comment.CommentItemBean;

import com.bumptech.glide.request.transition.Transition;

public class CommentItemView extends AppCompatImageView {

    public int leftMargin, topMargin, rightReserve, bottomMargin;
    public int starSize, starSpacing;
    public int badgeSize, badgeRightMargin, badgeBottomMargin;
    public int cornerRadius;
    public Drawable starDrawable;
    public Drawable badgeIcon;
    public Drawable levelIcon;
    public int iconSize;
    public int nicknameColor;
    public float avatarMargin = 0;
    public Drawable backgroundImage;
    public RectF clipRect;
    public float textSizeSmall = 0,nicknameTextSize = 0;
    public Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Each stays null until onDraw first builds it for the bound item, and bindData sets all four
     * back to null.
     */
    public Layout gameNameLayout = null;
    public Layout nicknameLayout = null;
    public Layout contentLayout = null;
    public Layout countLayout = null;
    /**
     * 昵称开始的X坐标
     */
    public float nicknameStartX = 0;
    /**
     * 昵称结束的x坐标
     */
    public float nicknameEndX;
    /**
     * Metrics from the cached layouts and the avatar bounds; later steps in onDraw read them to
     * place the count, the nickname and the stars.
     */
    public float gameNameWidth = 0;
    public float countWidth = 0;
    public float gameNameAscent = 0;
    public float countAscent = 0;
    public int iconTop = 0, iconBottom = 0;
    public int contentHeight = 0;
    public CommentItemBean commentItem;

    public CommentItemView(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        this.clipRect = new RectF();
        this.avatarMargin = (getResources().getDimensionPixelSize(R.dimen.B1));
        this.textSizeSmall = getResources().getDimensionPixelSize(R.dimen.v1);
        this.nicknameTextSize = getResources().getDimensionPixelSize(R.dimen.x1);
        // 初始化尺寸
        leftMargin = DisplayHelper.getInstance().dpToPx(12);  // 左边距12dp
        topMargin = DisplayHelper.getInstance().dpToPx(9); // 垂直间距
        rightReserve = DisplayHelper.getInstance().dpToPx(106); // 右侧保留宽度
        bottomMargin = DisplayHelper.getInstance().dpToPx(9);
        iconSize = DisplayHelper.getInstance().dpToPx(26);
        levelIcon = getResources().getDrawable(R.drawable.Wb);

        starSize = DisplayHelper.getInstance().dpToPx(12);
        starSpacing = DisplayHelper.getInstance().dpToPx(4);
        starDrawable = getResources().getDrawable(R.drawable.Ib);

        // The nickname begins 4dp to the right of the square avatar slot that starts at
        // leftMargin.
        nicknameStartX = leftMargin + iconSize + DisplayHelper.getInstance().dpToPx(4);
        nicknameColor = getResources().getColor(R.color.D0);

        badgeSize = DisplayHelper.getInstance().dpToPx(50);
        badgeRightMargin = DisplayHelper.getInstance().dpToPx(16);
        badgeBottomMargin = DisplayHelper.getInstance().dpToPx(30);
        badgeIcon = getResources().getDrawable(R.drawable.x7);

        cornerRadius = DisplayHelper.getInstance().dpToPx(8);
    }

    private void drawStars(Canvas canvas) {
        if (commentItem == null || canvas == null) {
            return;
        }
        // The star value is truncated to an int and halved, and the loop runs while i is below
        // that half. A value of 7 gives 3.5 and draws four stars (i = 0..3), and a value of 8 also
        // draws four.
        int star = (int) commentItem.star;
        float lv = ((float) star) / 2;
        for(int i = 0; i < lv; i ++) {
            // Each star sits one spacing plus (spacing + size) per earlier star past the
            // nickname's end: with nicknameEndX 200, starSpacing 8 and starSize 24, stars start at
            // 208, 240 and 272.
            int startLeft = (int) nicknameEndX + starSpacing + starSpacing * i + starSize * i;
            int startTop = iconTop + (iconBottom - iconTop - starSize) / 2;
            int startBottom = startTop + starSize;
            starDrawable.setBounds(startLeft, startTop, startLeft + starSize, startBottom);
            starDrawable.draw(canvas);
        }
    }


    /**
     * 创建Layout
     * @param canvas 画布
     */
    private void buildCountLayout(Canvas canvas) {
        // The canvas argument is not used, and onDraw passes null. The layout is built once per
        // bound item, only after the view has a width, and countWidth feeds the width limit for
        // the game name.
        if (countLayout == null && commentItem != null && commentItem.game != null && getWidth() > 0) {
            this.countLayout = new LayoutBuilder()
                    .setText(String.valueOf(commentItem.game.commentCount) + "评价")
                    .setTextSize(textSizeSmall)
                    .setTextColor(nicknameColor)
                    .setWidth(getWidth())
                    .build();
            countWidth = countLayout.getLineWidth(0);
            countAscent = countLayout.getLineAscent(0);
        }
    }

    /**
     * 绘制游戏名
     *
     * @param canvas 画布
     */
    private void drawGameName(Canvas canvas) {
        // Built once, and only when the comment has a user with a non-empty nickname; the text
        // drawn is the game name.
        if (gameNameLayout == null && commentItem != null && commentItem.commentUser != null && !TextUtils.isEmpty(commentItem.commentUser.nickName)) {
            // Width left for the game name after the left margin, the right reserve, the count
            // label and one spacing, e.g. 720 - 24 - 212 - 80 - 8 = 396 px. Longer names are cut
            // to one line ending in an ellipsis.
            int maxScoreRight = (int) (getWidth() - leftMargin - rightReserve - countWidth - starSpacing);
            this.gameNameLayout = new LayoutBuilder()
                    .setText(commentItem.game.name)
                    .setTextSize(avatarMargin)
                    .setTextColor(nicknameColor)
                    .setBold(true)
                    .setWidth(maxScoreRight)
                    .setMaxLines(1)
                    .setEllipsizeEnd(true)
                    .build();
            gameNameWidth = gameNameLayout.getLineWidth(0);
            gameNameAscent = gameNameLayout.getLineAscent(0);
        }
        if (gameNameLayout != null && canvas != null) {
            canvas.save();
            // The layout's top sits at topMargin, so the name's baseline lands at topMargin -
            // gameNameAscent, which the count and the content text also use.
            canvas.translate(leftMargin, topMargin);
            gameNameLayout.draw(canvas);
            canvas.restore();
        }
    }

    private void drawNickname(Canvas canvas) {
        if (nicknameLayout == null && commentItem != null && commentItem.commentUser != null && !TextUtils.isEmpty(commentItem.commentUser.nickName) && getWidth() > 0) {
            String text = commentItem.commentUser.nickName;
            // Reserves one (spacing + size) slot per unit of the star value to the right of the
            // nickname.
            int maxRight = (int) (getWidth() - nicknameStartX - (starSpacing + starSize) * commentItem.star);
            this.nicknameLayout = new LayoutBuilder()
                    .setText(commentItem.commentUser.nickName)
                    .setTextSize(nicknameTextSize)
                    .setTextColor(nicknameColor)
                    .setWidth(maxRight)
                    .setMaxLines(3)
                    .build();
            // Only the first line's width sets nicknameEndX, so the stars follow the first line
            // even when the nickname wraps to up to three lines.
            nicknameEndX = nicknameStartX + nicknameLayout.getLineWidth(0);
        }
        if (nicknameLayout != null && canvas != null) {
            canvas.save();
            // Centres the text height (descent minus ascent) within the avatar band: a 52 px band,
            // ascent -28 and descent 7 give an offset of (52 - 28 - 7) / 2 = 8.5 px below iconTop.
            float nicknameTop = iconTop +( (iconBottom - iconTop) + nicknameLayout.getPaint().ascent() -nicknameLayout.getPaint().descent())/2;
            canvas.translate(nicknameStartX, nicknameTop);
            nicknameLayout.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * 绘制描述
     */
    private void drawContentText(Canvas canvas) {
        if (contentLayout == null && commentItem != null && commentItem.comment != null && !TextUtils.isEmpty(commentItem.comment.content)) {
            this.contentLayout = new LayoutBuilder()
                    .setText(EmojiManager.getInstance().buildSpannable(commentItem.comment.content))
                    .setTextSize(nicknameTextSize)
                    .setTextColor(nicknameColor)
                    .setWidth(getWidth() - leftMargin - rightReserve)
                    .setMaxLines(3)
                    .build();
            // The first line's height times the line count, which treats every line as being as
            // tall as the first.
            contentHeight = contentLayout.getLineBottom(0) - contentLayout.getLineTop(0);
            contentHeight = contentHeight * contentLayout.getLineCount();
        }
        if (contentLayout != null && canvas != null) {
            canvas.save();
            // Centres the text block in the gap between the game name's baseline and the top of
            // the avatar row. Height 300, topMargin 18, gameNameAscent -30, iconSize 52,
            // bottomMargin 18 and contentHeight 100 give baseline 48, avatar top 230 and a gap of
            // 182, so contentTop = 48 + (182 - 100) / 2 = 89.
            float contentTop = topMargin - gameNameAscent + (getHeight() - topMargin + gameNameAscent - iconSize - bottomMargin - contentHeight)/2;
            canvas.translate(leftMargin, contentTop);
            contentLayout.draw(canvas);
            canvas.restore();
        }
    }

    private void drawBadge(Canvas canvas) {
        if (badgeIcon != null) {
            int badgeRight = getWidth() - badgeRightMargin;
            int badgeBottom = getHeight() - badgeBottomMargin;
            int stateTop = (badgeBottom - badgeSize) / 2;
            badgeIcon.setBounds(badgeRight - badgeSize, stateTop, badgeRight, stateTop + badgeSize);
            badgeIcon.draw(canvas);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // Half-transparent black, drawn after super.onDraw, so it darkens the banner image
            // beneath the text.
            maskPaint.setColor(0x80000000);
            canvas.drawRoundRect(clipRect, cornerRadius, cornerRadius, maskPaint);
            if (commentItem != null) {
                // The count must be measured before drawGameName, which subtracts countWidth from
                // the name's width limit.
                buildCountLayout(null);
                drawGameName(canvas);
                if (countLayout != null) {
                    canvas.save();
                    // Placed one spacing right of the game name, with its top shifted by
                    // countAscent so its baseline matches the game name's baseline.
                    canvas.translate(leftMargin + gameNameWidth + starSpacing, topMargin - gameNameAscent + countAscent);
                    countLayout.draw(canvas);
                    canvas.restore();
                }
                drawContentText(canvas);
                if (levelIcon != null) {
                    int iconLeft = leftMargin;
                    // An avatar square at the bottom-left. Its top and bottom are stored in fields
                    // because drawNickname and drawStars, called afterwards, centre on this band;
                    // these locals shadow those fields.
                    int iconTop = getHeight() - bottomMargin - iconSize;
                    int iconRight = iconLeft + iconSize;
                    int iconBottom = iconTop + iconSize;
                    levelIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
                    levelIcon.draw(canvas);
                    this.iconTop = iconTop;
                    this.iconBottom = iconBottom;
                }
                drawNickname(canvas);
                // 绘制星级和角标
                drawStars(canvas);
                drawBadge(canvas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // clipRect covers the full view, and the background is redone on each layout pass because
        // the crop depends on the current size.
        clipRect.left = 0;
        clipRect.top = 0;
        clipRect.right = getWidth();
        clipRect.bottom = getHeight();
        blurBackground();
    }

    private void blurBackground() {
        // Only a BitmapDrawable on a view that has a size gets processed. Otherwise, or when
        // cropping or masking throws (OutOfMemoryError included), the unprocessed backgroundImage
        // is set, and it may be null.
        if (getWidth() > 0 && getHeight() > 0 && backgroundImage instanceof BitmapDrawable) {
            try {
                Bitmap srcBitmap = ((BitmapDrawable) backgroundImage).getBitmap();
                // Center-crops the bitmap to the view's exact size, then masks it through
                // ImageShaper with an 8dp radius; the return skips the fallback below.
                Bitmap cropped = ImageShaper.centerCropBitmap(srcBitmap,getWidth(),getHeight());
                setImageDrawable(
                        new BitmapDrawable(getResources(),
                                ImageShaper.maskBitmapSrcIn(cropped, DisplayHelper.getInstance().dpToPx(8),0x0f)
                        ));
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch ( Exception e) {
                e.printStackTrace();
            }
        }
        setImageDrawable(backgroundImage);
    }

    public void bindData(CommentItemBean commentItem) {
        // Rebinding an item that equals the current one does nothing, so its layouts and image
        // loads are kept.
        if (commentItem.equals(this.commentItem)) {
            return;
        }
        this.commentItem = commentItem;
        // Clearing the layouts makes the next onDraw rebuild all text for the new item. game,
        // game.versionInfo and commentUser are dereferenced below, so each must be non-null.
        gameNameLayout = null;
        nicknameLayout = null;
        contentLayout = null;
        countLayout = null;

        new ImageLoader.ImageRequestBuilder2()
                .context(ViewUtils.getContext(getContext()))
                .load(commentItem.game.banner)
                .into(this)
                .roundedCorners(8.0F)
                .target(new DrawableTarget<Drawable>(){
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        // The banner is dropped when the hosting activity is finishing; otherwise
                        // it becomes backgroundImage and is cropped and masked at the current
                        // size.
                        if (ViewUtils.isActivityFinishing(ViewUtils.getContext(CommentItemView.this.getContext()))) {
                            return;
                        }
                        backgroundImage = resource;
                        blurBackground();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed banner load sets the error drawable as the view's background.
                        CommentItemView.this.setBackgroundDrawable(errorDrawable);
                    }
                })
                .start();

        new ImageLoader.ImageRequestBuilder2()
                .context(ViewUtils.getContext(getContext()))
                .load(commentItem.commentUser.headIcon)
                .circleCrop()
                .target(new DrawableTarget<Drawable>(){
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        if (resource != null) {
                            // The circle-cropped avatar replaces the default levelIcon drawable,
                            // and invalidate redraws the card with it.
                            levelIcon = resource;
                            CommentItemView.this.invalidate();
                        }
                    }
                })
                .start();

        new ImageLoader.ImageRequestBuilder2()
                .context(ViewUtils.getContext(getContext()))
                .load(commentItem.game.versionInfo.icon)
                .roundedDefault()
                .target(new DrawableTarget<Drawable>(){
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        if (resource != null) {
                            // The rounded version icon replaces the default drawable that
                            // drawBadge paints.
                            badgeIcon = resource;
                            CommentItemView.this.invalidate();
                        }
                    }
                })
                .start();

        invalidate();
    }
}
