/*
 * Draws a three-place podium header of ranked games, with first place in the middle and second and
 * third to its left and right. The constructor fills per-rank arrays, indexed 0 to 2, with
 * drawables and fixed dp sizes. bindItem fills one index with a game's overlay icons, value text
 * and an icon loaded asynchronously, and binds the child button at the same index. onMeasure fixes
 * the height, onLayout turns the sizes into pedestal, badge, icon, hit and child rectangles plus
 * text baselines, and onDraw paints only from those arrays, so drawing relies on a prior layout
 * pass.
 */
package cn.jaldenex.widget.game.ranking;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import app.ui.input.ViewPressHelper;
import app.util.DisplayHelper;
import app.util.FileUtils;
import app.util.ViewUtils;

import cn.jaldenex.R;
import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.widget.game.GameIconView;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;

import app.image.ImageLoader;
import app.navigation.IntentNavigator;
import app.ocr.target.ReadyTarget;

public class HomeRankingHeaderLayout extends ViewGroup {

    public static final int RANK_COUNT = 3;
    /**
     * Bound game per rank; a null slot still draws its badge and default icon but gets no name and
     * cannot be opened on release.
     */
    public GameInfoAndTagBean[] beans = new GameInfoAndTagBean[RANK_COUNT];
    public Drawable[] rankBadges = new Drawable[RANK_COUNT];
    public int[] badgeTops = new int[RANK_COUNT];
    public Drawable[] avatarFrames = new Drawable[RANK_COUNT];
    /**
     * Icon bounds per rank, computed in onLayout; the loaded icon redraws only this area when it
     * arrives.
     */
    public Rect[] iconRects = new Rect[]{new Rect(), new Rect(), new Rect()};
    public int[] iconSizes = new int[RANK_COUNT];
    public Rect[] childRects = new Rect[]{new Rect(), new Rect(), new Rect()};
    public PointF[] nameTextPositions = new PointF[]{new PointF(), new PointF(), new PointF()};
    public PointF[] valueTextPositions = new PointF[]{new PointF(), new PointF(), new PointF()};
    public int[] valueOffsets = new int[RANK_COUNT];

    public String[] valueTexts = new String[RANK_COUNT];
    public String[] shortNames = new String[RANK_COUNT];
    /**
     * Full-height touch column per rank, from the top of the view down to the bottom padding, used
     * to choose which game a touch belongs to.
     */
    public RectF[] hitAreas = new RectF[]{new RectF(), new RectF(), new RectF()};
    public Drawable[] tagIcons = new Drawable[RANK_COUNT];
    public Drawable[] speedIcons = new Drawable[RANK_COUNT];
    public Drawable[] giftIcons = new Drawable[RANK_COUNT];

    /**
     * Only the sizes are set here; onLayout moves each rectangle to its final position on every
     * pass while keeping its width and height.
     */
    public Rect[] pedestalRects = new Rect[RANK_COUNT];

    public Paint paint;
    public int gapTop = 0;
    public int childOffsetTop = 0;
    public int textOffsetY = 0;
    public int nameTextSize = 0;
    public int rankTextSize = 0;

    public Drawable pedestal = null;

    public HomeRankingHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pedestal = getResources().getDrawable(R.drawable.ic_ranking_podium);
        rankBadges[0] = getResources().getDrawable(R.drawable.ic_ranking_no1);
        rankBadges[1] = getResources().getDrawable(R.drawable.ic_ranking_no2);
        rankBadges[2] = getResources().getDrawable(R.drawable.ic_ranking_no3);

        // First place gets a larger pedestal (119x102dp) than second and third (91x73dp).
        pedestalRects[0] = new Rect(0, 0, DisplayHelper.getInstance().dpToPx(119.0F), DisplayHelper.getInstance().dpToPx(102.0F));
        pedestalRects[1] = new Rect(0, 0, DisplayHelper.getInstance().dpToPx(91.0F), DisplayHelper.getInstance().dpToPx(73.0F));
        pedestalRects[2] = new Rect(0, 0, DisplayHelper.getInstance().dpToPx(91.0F), DisplayHelper.getInstance().dpToPx(73.0F));
        // Badge tops are absolute y values from the view's top, so first place's badge sits higher
        // (5dp) than the others (40dp).
        badgeTops[0] = DisplayHelper.getInstance().dpToPx(5.0F);
        badgeTops[1] = DisplayHelper.getInstance().dpToPx(40.0F);
        badgeTops[2] = DisplayHelper.getInstance().dpToPx(40.0F);

        iconSizes[0] = DisplayHelper.getInstance().dpToPx(60.0F);
        iconSizes[1] = DisplayHelper.getInstance().dpToPx(52.0F);
        iconSizes[2] = DisplayHelper.getInstance().dpToPx(52.0F);
        gapTop = DisplayHelper.getInstance().dpToPx(4.0F);
        childOffsetTop = DisplayHelper.getInstance().dpToPx(30.0F);
        textOffsetY = DisplayHelper.getInstance().dpToPx(15.0F);

        nameTextSize = DisplayHelper.getInstance().dpToPx(13.0F);
        rankTextSize = DisplayHelper.getInstance().dpToPx(12.0F);

        for (int i = 0; i < RANK_COUNT; i++) {
            // The default icon shows until bindItem's image load replaces it.
            avatarFrames[i] = getResources().getDrawable(R.drawable.ic_game_icon_default);
        }

        valueOffsets[0] = DisplayHelper.getInstance().dpToPx(10.0F);
        valueOffsets[1] = DisplayHelper.getInstance().dpToPx(6.0F);
        valueOffsets[2] = DisplayHelper.getInstance().dpToPx(6.0F);

        paint.setColor(getResources().getColor(R.color.color_ranking_name));

        new ViewPressHelper.Builder(this)
                .setCallback(new ViewPressHelper.Callback2() {
                    // Returns the index of the rank column that was touched
                    @Override
                    public int onTouchDown(float x, float y) {
                        // Index 0 is checked first, so a touch in the 9dp strip where first place
                        // overlaps a neighbour goes to first place.
                        for (int i = 0; i < RANK_COUNT; i++) {
                            if (hitAreas[i].contains(x, y)) {
                                return i;
                            }
                        }
                        return super.onTouchDown(x, y);
                    }

                    @Override
                    public void onRelease(int id) {
                        // The id is range-checked because it may be the fallback value from
                        // super.onTouchDown instead of a column index.
                        if (id < beans.length && id >= 0) {
                            GameInfoAndTagBean infoAndTagBean = beans[id];
                            if (infoAndTagBean != null) {
                                IntentNavigator.openGameSpeed(ViewUtils.getContext(getContext()),
                                        String.valueOf(((PraiseBean) infoAndTagBean.game).id));
                            }
                        }
                    }
                }).setClickable(true)
                .build();

        // A ViewGroup skips onDraw by default; this flag enables the podium drawing.
        setWillNotDraw(false);
    }

    /**
     * position must be 0 to 2, and the child at that index must be a GameDownloadHorizontalIBtn,
     * or the array access or cast throws.
     */
    public void bindItem(GameInfoAndTagBean infoAndTagBean, int position) {
        // Each overlay is null when its condition fails, so rebinding a slot clears any overlay
        // left from an earlier game.
        speedIcons[position] = infoAndTagBean.isSpeed() ? getResources().getDrawable(R.drawable.ic_game_tag_speed) : null;
        tagIcons[position] =  infoAndTagBean.indexGameTagType == 1
                ? getResources().getDrawable(R.drawable.ic_index_game_tag_1)
                : infoAndTagBean.indexGameTagType == 2
                    ? getResources().getDrawable(R.drawable.ic_index_game_tag_2)
                    : null;
        giftIcons[position] = infoAndTagBean.gift > 0 ? getResources().getDrawable(R.drawable.ic_game_tag_gift) : null;
        this.beans[position] = infoAndTagBean;
        // Clearing the cached short name and setting x to 0 makes onDraw recompute both, since 0
        // is the marker for an unmeasured name position.
        shortNames[position] = null;
        nameTextPositions[position].x = 0;

        ((GameDownloadHorizontalIBtn) getChildAt(position))
                .bindGameInfoWithType(infoAndTagBean.getGameInfo(), false, 2);

        // A reserve game shows its bespeak count; any other game shows its file size formatted as
        // text.
        if (infoAndTagBean.game.versionInfo.isReserve()) {
            valueTexts[position] = infoAndTagBean.game.versionInfo.getBespeakTimes();
        } else {
            valueTexts[position] = FileUtils.formatFileSize(infoAndTagBean.game.versionInfo.fileSize);
        }

        new ImageLoader.ImageRequestBuilder2()
                .context(ViewUtils.getContext(getContext()))
                .load(infoAndTagBean.game.versionInfo.icon)
                .roundedCorners(8.0F)
                .target(new ReadyTarget() {
                    @Override
                    public void onReady(int id, String url, Drawable resource) {
                        // The request was tagged with position through setRequestId, and the id
                        // received here is used as the index, so the loaded icon lands in that
                        // rank's slot.
                        avatarFrames[id] = resource;
                        invalidate(iconRects[id]);
                    }
                }.setRequestId(position).setFileName(infoAndTagBean.game.versionInfo.icon)).start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // The pedestal image is centered horizontally and bottom-aligned at its intrinsic
            // size, separate from the pedestalRects computed in onLayout.
            int l = (getWidth() - pedestal.getIntrinsicWidth()) / 2;
            int r = l + pedestal.getIntrinsicWidth();
            int b = getHeight();
            int t = getHeight() - pedestal.getIntrinsicHeight();

            pedestal.setBounds(l, t, r, b);
            pedestal.draw(canvas);

            for (int i = 0; i < RANK_COUNT; i++) {
                GameInfoAndTagBean infoAndTagBean = beans[i];
                // Badge bounds come from onLayout; before layout runs they keep whatever bounds
                // the drawable already had.
                rankBadges[i].draw(canvas);
                Rect rect = iconRects[i];
                if (avatarFrames[i] != null) {
                    avatarFrames[i].setBounds(rect);
                    avatarFrames[i].draw(canvas);
                }

                if (tagIcons[i] != null) {
                    // Tag icon is pinned to the icon's top-right corner.
                    int left = rect.right - GameIconView.getScaledWidth(tagIcons[i]);
                    int top = rect.top;
                    int right = rect.right;
                    int bottom = top + GameIconView.getScaledHeight(tagIcons[i]);
                    tagIcons[i].setBounds(left, top, right, bottom);
                    tagIcons[i].draw(canvas);
                }

                if (speedIcons[i] != null) {
                    // Speed icon is pinned to the icon's bottom-right corner.
                    int left = rect.right - GameIconView.getScaledWidth(speedIcons[i]);
                    int top = rect.bottom - GameIconView.getScaledHeight(speedIcons[i]);
                    int right = rect.right;
                    int bottom = rect.bottom;
                    speedIcons[i].setBounds(left, top, right, bottom);
                    speedIcons[i].draw(canvas);
                }

                if (giftIcons[i] != null) {
                    // Gift icon is pinned to the icon's top-left corner.
                    int left = rect.left;
                    int top = rect.top;
                    int right = left + GameIconView.getScaledWidth(giftIcons[i]);
                    int bottom = top + GameIconView.getScaledHeight(giftIcons[i]);
                    giftIcons[i].setBounds(left, top, right, bottom);
                    giftIcons[i].draw(canvas);
                }

                if (infoAndTagBean != null) {
                    // This skips the rest of this column, so no name is drawn for it.
                    if (TextUtils.isEmpty(valueTexts[i])) {
                        continue;
                    }

                    paint.setTextSize(rankTextSize);
                    paint.setFakeBoldText(true);

                    // The name is cut to four characters plus "..." once and cached; a
                    // six-character name, for example, becomes its first four characters followed
                    // by "...".
                    String shortName;
                    if (TextUtils.isEmpty(shortNames[i])) {
                        shortName = infoAndTagBean.game.name;
                        // Throws if game or its name is null; the surrounding catch then prints
                        // the error and the rest of the frame is not drawn.
                        if (shortName.length() > 4) {
                            shortName = shortName.substring(0, 4) + "...";
                        }
                        shortNames[i] = shortName;
                    }

                    shortName = shortNames[i];

                    paint.setTextSize(nameTextSize);
                    paint.setFakeBoldText(true);
                    PointF position = nameTextPositions[i];
                    // The x position is measured at the current name text size and cached,
                    // centering the text over the pedestal as laid out at that moment.
                    if (position.x == 0) {
                        position.x = pedestalRects[i].left + (pedestalRects[i].width() - paint.measureText(shortName)) / 2;
                    }

                    canvas.drawText(shortName, position.x, position.y, paint);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int x, y;

        // First place is centered; second and third overlap it by 9dp on the left and right
        x = (getWidth() - pedestalRects[0].width()) / 2;
        // Pedestals are bottom-aligned above the bottom padding, so a taller pedestal starts
        // higher.
        y = getHeight() - getPaddingBottom() - pedestalRects[0].height();
        pedestalRects[0].set(x, y, x + pedestalRects[0].width(), y + pedestalRects[0].height());
        hitAreas[0].set(x, 0, x + pedestalRects[0].width(), getHeight() - getPaddingBottom());

        // Example at 1px per dp with width 360: first place's x is (360 - 119) / 2 = 120, second's
        // x is 120 - 91 + 9 = 38, and third's x is 239 - 9 = 230.
        x = pedestalRects[0].left - pedestalRects[1].width() + DisplayHelper.getInstance().dpToPx(9.0F);
        y = getHeight() - getPaddingBottom() - pedestalRects[1].height();
        pedestalRects[1].set(x, y, x + pedestalRects[1].width(), y + pedestalRects[1].height());
        hitAreas[1].set(x, 0, x + pedestalRects[1].width(), getHeight() - getPaddingBottom());

        x = pedestalRects[0].right - DisplayHelper.getInstance().dpToPx(9.0F);
        y = getHeight() - getPaddingBottom() - pedestalRects[2].height();
        pedestalRects[2].set(x, y, x + pedestalRects[2].width(), y + pedestalRects[2].height());
        hitAreas[2].set(x, 0, x + pedestalRects[2].width(), getHeight() - getPaddingBottom());

        x = (getWidth() - rankBadges[0].getIntrinsicWidth()) / 2;
        y = badgeTops[0];
        rankBadges[0].setBounds(
                x,
                y,
                x + rankBadges[0].getIntrinsicWidth(),
                y + rankBadges[0].getIntrinsicHeight());

        int pedestalWidth = pedestalRects[1].right - pedestalRects[1].left;
        // Second and third badges are centered on their own pedestals, while first place's badge
        // is centered on the view's width.
        x = (pedestalWidth - rankBadges[1].getIntrinsicWidth()) / 2 + pedestalRects[1].left;
        y = badgeTops[1];
        rankBadges[1].setBounds(
                x,
                y,
                x + rankBadges[1].getIntrinsicWidth(),
                y + rankBadges[1].getIntrinsicHeight());

        pedestalWidth = pedestalRects[2].right - pedestalRects[2].left;
        x = (pedestalWidth - rankBadges[2].getIntrinsicWidth()) / 2 + pedestalRects[2].left;
        y = badgeTops[2];
        rankBadges[2].setBounds(
                x,
                y,
                x + rankBadges[2].getIntrinsicWidth(),
                y + rankBadges[2].getIntrinsicHeight());

        iconRects[0].left = (getWidth() - iconSizes[0]) / 2;
        // Each icon sits gapTop below its badge, so the badge bounds must be set before this step.
        iconRects[0].top = rankBadges[0].getBounds().bottom + gapTop;
        iconRects[0].right = iconRects[0].left + iconSizes[0];
        iconRects[0].bottom = iconRects[0].top + iconSizes[0];

        iconRects[1].left = pedestalRects[1].left + (pedestalRects[1].width() - iconSizes[1]) / 2;
        iconRects[1].top = rankBadges[1].getBounds().bottom + gapTop;
        iconRects[1].right = iconRects[1].left + iconSizes[1];
        iconRects[1].bottom = iconRects[1].top + iconSizes[1];

        // pedestalWidth here still holds the third pedestal's width from the badge step above.
        iconRects[2].left = pedestalRects[2].left + (pedestalWidth - iconSizes[2]) / 2;
        iconRects[2].top = rankBadges[2].getBounds().bottom + gapTop;
        iconRects[2].right = iconRects[2].left + iconSizes[2];
        iconRects[2].bottom = iconRects[2].top + iconSizes[2];
        // Text metrics for the baselines below come from the rank text size, not the larger size
        // that onDraw uses for names.
        paint.setTextSize(rankTextSize);

        int childCount = getChildCount();
        // Child index i is tied to rank i, so this loop assumes at most three children; a fourth
        // child would index past the arrays.
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Each child is centered in its hit column and placed childOffsetTop below its
            // pedestal's top.
            childRects[i].left = (int) (hitAreas[i].left + (hitAreas[i].width() - child.getMeasuredWidth()) / 2);
            childRects[i].top = pedestalRects[i].top + childOffsetTop;
            childRects[i].right = childRects[i].left + child.getMeasuredWidth();
            childRects[i].bottom = childRects[i].top + child.getMeasuredHeight();
            child.layout(childRects[i].left, childRects[i].top, childRects[i].right, childRects[i].bottom);

            // valueTextPositions is set here, but onDraw does not read it.
            valueTextPositions[i].y = childRects[i].top - valueOffsets[i] - paint.descent();
            // The name baseline is one text height above the pedestal's top, moved down by
            // textOffsetY.
            nameTextPositions[i].y = pedestalRects[i].top - (paint.descent() - paint.ascent()) + textOffsetY;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming height spec is ignored, and the view is always exactly its minimum height.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(ViewCompat.getMinimumHeight(this), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Children are measured against the forced exact height, so their heights come from
            // that spec and not from the parent's original constraint.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
    }
}
