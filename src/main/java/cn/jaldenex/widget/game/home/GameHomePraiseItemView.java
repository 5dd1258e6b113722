/*
 * Draws a game review card as a custom image view. The banner is the view's image, and onDraw
 * paints over it a translucent rounded backdrop, the game name with a review count beside it, up
 * to three lines of comment text, a bottom row with avatar, nickname and stars, and a game icon on
 * the right. Text layouts are built lazily during drawing from the current comment item and cached
 * in fields, and setData clears them so the next draw rebuilds them. Later drawing steps read
 * fields set by earlier ones (name width and ascent, count width, icon row bounds), so the call
 * order in onDraw matters.
 */
package cn.jaldenex.widget.game.home;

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

import app.util.ViewUtils;
import app.util.DisplayHelper;
import app.util.ImageShaper;
import text.layout.LayoutBuilder;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.comment.CommentItemBean;

import com.bumptech.glide.request.transition.Transition;

import app.ocr.target.DrawableTarget;
import app.image.ImageLoader;
import app.emoji.EmojiManager;

public class GameHomePraiseItemView extends AppCompatImageView {

    /**
     * Source data for every text and image on the card; while it is null, onDraw paints only the
     * backdrop.
     */
    public CommentItemBean commentItem;

    // 背景图片
    public Drawable banner;
    /**
     * Reused on every draw; its color is set in onDraw just before the backdrop is painted.
     */
    public Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public int cornerRadius;
    /**
     * The 106dp end padding keeps text clear of the game icon, which takes 50dp plus a 16dp right
     * margin.
     */
    public int paddingStart, paddingTop, paddingEnd, paddingBottom;
    public float nameTextSize = 0, countTextSize = 0, commentTextSize = 0;
    /**
     * Each cached layout below is built on first draw after setData and rebuilt only after being
     * reset to null.
     */
    public Layout nameLayout = null;
    public float nameWidth = 0;
    /**
     * Ascent of the name's first line, normally negative, so paddingTop minus it gives the name's
     * baseline used to place the count and the comment block.
     */
    public float nameAscent = 0;
    public float countAscent = 0;
    public float countWidth = 0;
    public Layout countLayout = null;
    public Layout commentLayout = null;

    // 底部用户头像和昵称
    public int iconTop = 0, iconBottom = 0;
    public int iconSize = 0;
    public Drawable avatarDrawable = null;
    // 昵称
    public float nicknameX = 0;
    public Layout nicknameLayout = null;

    // 星星
    public float starsStartX;
    public int starSize;
    public int gap;
    public Drawable starDrawable;

    public int textColor;

    // 绘制区域
    public RectF bounds = new RectF();

    /**
     * Estimated height of the comment block, used to center it vertically.
     */
    public int commentHeight = 0;

    public int gameIconSize;
    public int gameIconRightMargin;
    public int gameIconVerticalInset;
    public Drawable gameIconDrawable;

    /**
     * Converts every spacing from dp to pixels once; the resource drawables are defaults that the
     * loaders started in setData may replace.
     */
    public GameHomePraiseItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        nameTextSize = getResources().getDimensionPixelSize(R.dimen.T0);
        countTextSize = getResources().getDimensionPixelSize(R.dimen.N0);
        commentTextSize = getResources().getDimensionPixelSize(R.dimen.P0);

        paddingStart = DisplayHelper.getInstance().dpToPx(12.0F);
        paddingTop = DisplayHelper.getInstance().dpToPx(9.0F);
        paddingEnd = DisplayHelper.getInstance().dpToPx(106.0F);
        paddingBottom = DisplayHelper.getInstance().dpToPx(9.0F);

        // 头像
        iconSize = DisplayHelper.getInstance().dpToPx(26.0F);
        avatarDrawable = getResources().getDrawable(R.drawable.Nb);

        starSize = DisplayHelper.getInstance().dpToPx(12.0F);
        // 间距
        gap = DisplayHelper.getInstance().dpToPx(4.0F);
        starDrawable = getResources().getDrawable(R.drawable.zb);

        nicknameX = paddingStart + iconSize + DisplayHelper.getInstance().dpToPx(4.0F);

        textColor = getResources().getColor(R.color.m0);

        gameIconSize = DisplayHelper.getInstance().dpToPx(50.0F);
        gameIconRightMargin = DisplayHelper.getInstance().dpToPx(16.0F);
        gameIconVerticalInset = DisplayHelper.getInstance().dpToPx(30.0F);
        gameIconDrawable = getResources().getDrawable(R.drawable.o7);

        cornerRadius = DisplayHelper.getInstance().dpToPx(8.0F);
    }

    /**
     * 绘制评论等内容
     */
    private void drawComment(Canvas canvas) {
        // The comment layout is built once per item, wrapped to the width between the paddings; at
        // density 1 and 300px width that is 300 - 12 - 106 = 182px.
        if(commentLayout == null && commentItem != null && commentItem.comment != null && !TextUtils.isEmpty(commentItem.comment.content)) {
            // 评论
            commentLayout = new LayoutBuilder()
                    .setText(EmojiManager.getInstance().buildSpannable(commentItem.comment.content))
                    .setTextSize(commentTextSize)
                    .setTextColor(textColor)
                    .setWidth(getWidth() - paddingStart - paddingEnd)
                    .setMaxLines(3)
                    .build();

            // Height is first-line height times line count, for example 20px lines and 3 lines
            // give 60px.
            commentHeight = (commentLayout.getLineBottom(0) - commentLayout.getLineTop(0)) * commentLayout.getLineCount();
        }

        if(commentLayout == null || canvas == null) {
            return;
        }

        canvas.save();
        // Centers the comment between the name's baseline and the avatar row: with height 150,
        // paddingTop 9, nameAscent -15, iconSize 26, paddingBottom 9 and commentHeight 60, the
        // start is 24 + (150 - 24 - 26 - 9 - 60) / 2 = 39.5.
        float commentStartY = paddingTop - nameAscent + (getHeight() - paddingTop + nameAscent - iconSize - paddingBottom -commentHeight) / 2;
        canvas.translate(paddingStart, commentStartY);
        commentLayout.draw(canvas);
        canvas.restore();
    }

    private void drawNickname(Canvas canvas) {
        // Width must be known, since the nickname's wrap width is derived from it.
        if(nicknameLayout == null && commentItem != null && commentItem.commentUser != null && !TextUtils.isEmpty(commentItem.commentUser.nickName) && getWidth() > 0) {
            // 昵称
            String nicknameStr = commentItem.commentUser.nickName;
            nicknameLayout = new LayoutBuilder()
                    .setText(commentItem.commentUser.nickName)
                    .setTextSize(commentTextSize)
                    .setTextColor(textColor)
                    .setWidth((int) (getWidth() - nicknameX - (gap + starSize) * commentItem.star))
                    .setMaxLines(3)
                    .build();

            starsStartX = nicknameX + nicknameLayout.getLineWidth(0);
        }

        if(nicknameLayout == null || canvas == null) {
            return;
        }

        canvas.save();
        // Centers the text in the icon row; ascent minus descent is the negative text height, so
        // with row 115 to 141, ascent -14 and descent 4 the top is 115 + (26 - 18) / 2 = 119.
        float nicknameY = iconTop + (iconBottom - iconTop + nicknameLayout.getPaint().ascent() - nicknameLayout.getPaint().descent()) / 2;
        canvas.translate(nicknameX, nicknameY);
        nicknameLayout.draw(canvas);
        canvas.restore();
    }

    /**
     * Only builds the count layout and ignores the canvas; onDraw calls it before drawGameName
     * because the name's width subtracts countWidth.
     */
    private void buildCountLayout(Canvas canvas) {
        if(countLayout == null && commentItem != null && commentItem.game != null && getWidth() > 0) {
            countLayout = new LayoutBuilder()
                    .setText(commentItem.game.commentCount + "评价")
                    .setTextSize(countTextSize)
                    .setTextColor(textColor)
                    .setWidth(getWidth())
                    .build();

            // Width and ascent of the count line feed the name's wrap width and the count's
            // baseline alignment.
            countWidth = countLayout.getLineWidth(0);
            countAscent = countLayout.getLineAscent(0);
        }
    }

    private void drawGameName(Canvas canvas) {
        // The name is limited to one ellipsized line whose width leaves room for the count text
        // and a gap on the same row.
        if(nameLayout == null && commentItem != null && commentItem.commentUser != null && !TextUtils.isEmpty(commentItem.commentUser.nickName)) {
            // 游戏名称
            nameLayout = new LayoutBuilder()
                    .setText(commentItem.game.name)
                    .setTextSize(nameTextSize)
                    .setTextColor(textColor)
                    .setBold(true)
                    .setWidth((int) (getWidth() - paddingStart - paddingEnd - countWidth - gap))
                    .setMaxLines(1)
                    .setEllipsizeEnd(true)
                    .build();

            nameWidth = nameLayout.getLineWidth(0);
            nameAscent = nameLayout.getLineAscent(0);
        }

        if(nameLayout == null || canvas == null) {
            return;
        }

        canvas.save();
        // The name's layout top sits exactly at the top padding.
        float nameY = paddingTop;
        canvas.translate(paddingStart, nameY);
        nameLayout.draw(canvas);
        canvas.restore();
    }

    private void drawStars(Canvas canvas) {
        if(commentItem == null || canvas == null) {
            return;
        }

        // 星星
        for(int i = 0; i < (commentItem.star / 2.0f); i++) {
            // Each star is vertically centered in the avatar row.
            int top = iconTop + (iconBottom - iconTop - starSize) / 2;
            // Stars start one gap after the nickname and step by starSize + gap; at density 1 the
            // star with i = 2 starts 4 + 8 + 24 = 36px after starsStartX.
            int starStartX = (int) starsStartX + gap + gap * i + starSize * i;
            int starEndX = starStartX + starSize;
            int starBottom = top + starSize;

            starDrawable.setBounds(starStartX, top, starEndX, starBottom);
            starDrawable.draw(canvas);
        }
    }

    private void drawGameIcon(Canvas canvas) {
        if(gameIconDrawable == null) {
            return;
        }

        // 绘制游戏图标
        int left = getWidth() - gameIconRightMargin - gameIconSize;
        // With height 150, inset 30 and size 50, top is (150 - 30 - 50) / 2 = 35, so the icon
        // spans 35 to 85, above the card's middle.
        int top = (getHeight() - gameIconVerticalInset - gameIconSize) / 2;
        int right = left + gameIconSize;
        int bottom = top + gameIconSize;

        gameIconDrawable.setBounds(left, top, right, bottom);
        gameIconDrawable.draw(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        try {
            // Half-transparent black drawn over the banner that super.onDraw has already painted.
            bgPaint.setColor(0x80000000);
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, bgPaint);

            if(commentItem == null) {
                return;
            }

            // Must run before drawGameName, which needs countWidth for the name's available width.
            buildCountLayout(null);

            drawGameName(canvas);

            if(countLayout != null) {
                canvas.save();
                // Aligns baselines: the count's top plus its own negative ascent comes out at
                // paddingTop - nameAscent, the name's baseline.
                float countY = paddingTop - nameAscent + countAscent;
                // Placed right after the name's measured (possibly ellipsized) width plus a gap.
                canvas.translate(paddingStart + nameWidth + gap, countY);
                countLayout.draw(canvas);
                canvas.restore();
            }

            drawComment(canvas);

            int avatarTop = 0;
            if(avatarDrawable != null) {
                int avatarBottom;
                int avatarStartX = paddingStart;
                // Avatar is anchored to the bottom-left corner inside the paddings.
                avatarTop = getHeight() - paddingBottom - iconSize;
                int avatarEndX = avatarStartX + iconSize;
                avatarBottom = avatarTop + iconSize;
                avatarDrawable.setBounds(avatarStartX, avatarTop, avatarEndX, avatarBottom);
                avatarDrawable.draw(canvas);

                // Recorded here because drawNickname and drawStars, called next, center on this
                // row.
                iconTop = avatarTop;
                iconBottom = avatarBottom;
            }

            drawNickname(canvas);
            drawStars(canvas);
            drawGameIcon(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputed on every layout so the backdrop always matches the current size.
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = getWidth();
        bounds.bottom = getHeight();

        // The banner is reprocessed for the new size.
        updateBannerImage();
    }

    private void updateBannerImage() {
        // Without a size or a bitmap-backed banner, the banner is shown unprocessed.
        if(getWidth() <= 0 || getHeight() <= 0 || !(banner instanceof BitmapDrawable)) {
            setImageDrawable(banner);
            return;
        }

        try {
            Bitmap bitmap = ((BitmapDrawable) banner).getBitmap();
            // Center-crops to the view's size, then masks the corners with an 8dp radius.
            bitmap = ImageShaper.centerCropBitmap(bitmap, getWidth(), getHeight());
            bitmap = ImageShaper.maskBitmapSrcIn(bitmap, DisplayHelper.getInstance().dpToPx(8.0F), 15);

            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
            setImageDrawable(bitmapDrawable);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            setImageDrawable(banner);
        } catch (Exception e) {
            e.printStackTrace();
            setImageDrawable(banner);
        }
    }

    public void setData(CommentItemBean bean) {
        // An equal bean skips reloading; a null bean throws NullPointerException here.
        if(bean.equals(commentItem)) {
            return;
        }

        commentItem = bean;
        // Dropping all cached layouts makes the next draw rebuild them from the new item.
        nameLayout = countLayout = commentLayout = nicknameLayout = null;

        // 图片加载器
        new ImageLoader.ImageRequestBuilder2()
                .context(ViewUtils.getContext(getContext()))
                .load(bean.game.banner)
                .into(this)
                .roundedCorners(8.0F)
                .target(new DrawableTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);

                        // A result arriving after the host activity is finishing is ignored.
                        if (ViewUtils.isActivityFinishing(ViewUtils.getContext(GameHomePraiseItemView.this.getContext()))) {
                            return;
                        }

                        // Stored so later layout passes can crop it again to a new size.
                        banner = resource;
                        updateBannerImage();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // On failure the error drawable becomes the view's background.
                        setBackgroundDrawable(errorDrawable);
                    }
                })
                .start();

        // 图片加载器
        new ImageLoader.ImageRequestBuilder2()
                .context(ViewUtils.getContext(getContext()))
                .load(bean.commentUser.headIcon)
                .circleCrop()
                .target(new DrawableTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        if (resource != null) {
                            // Replaces the default avatar and redraws; a null result keeps the
                            // current one.
                            avatarDrawable = resource;
                            invalidate();
                        }
                    }
                })
                .start();

        // 图片加载器
        new ImageLoader.ImageRequestBuilder2()
                .context(ViewUtils.getContext(getContext()))
                .load(bean.game.versionInfo.icon)
                .roundedDefault()
                .target(new DrawableTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        if (resource != null) {
                            // Replaces the default game icon and redraws.
                            gameIconDrawable = resource;
                            invalidate();
                        }
                    }
                })
                .start();

        // Redraws right away with the new text while the images load.
        invalidate();
    }
}
