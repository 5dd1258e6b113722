/*
 * Draws one reserved-game cell entirely in onDraw without child views. The cell shows a centred
 * time line at the top and a hairline divider 40 dp down with a tag badge centred on it. Below
 * that come a 60 dp game icon and a game name of up to two lines. bindItem stores the item, starts
 * loading the icon asynchronously and redraws; the loaded icon replaces a default placeholder when
 * it arrives. Both text layouts are built on first draw and stored on the item, so each is built
 * once per item. onMeasure fixes the width at 86 dp and onLayout centres the icon rectangle.
 */
package cn.jaldenex.widget.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import app.image.ImageLoader;
import app.image.TagDrawableCache;
import app.ocr.target.ReadyTarget;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.home.HomeTimeItemBean;

import text.layout.LayoutBuilder;
import text.layout.LayoutLines;
import app.util.DisplayHelper;

public class HomeGameReserveItemView extends View {

    /**
     * Vertical position of the divider; the tag badge is centred on this line, half above and half
     * below.
     */
    public int dividerY = DisplayHelper.getInstance().dpToPx(40);

    public HomeTimeItemBean timeItem;
    public Drawable dividerDrawable;
    public Drawable backgroundDrawable;
    public Drawable tagDrawable;
    /**
     * Holds the icon delivered by the image loader; while null, onDraw paints backgroundDrawable
     * in its place.
     */
    public Drawable pressedDrawable;

    /**
     * The icon rectangle is 60 dp square; only its size is set here, and onLayout moves it into
     * place.
     */
    public Rect bounds = new Rect(0, 0, DisplayHelper.getInstance().dpToPx(60), DisplayHelper.getInstance().dpToPx(60));


    public HomeGameReserveItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A colour resource loaded as a drawable paints a solid colour, used here for the divider
        // strip.
        dividerDrawable = getResources().getDrawable(R.color.color_divider);
        tagDrawable = getResources().getDrawable(R.drawable.icon_reserve_tag);
        backgroundDrawable = getResources().getDrawable(R.drawable.icon_game_default);
    }

    public void bindItem(HomeTimeItemBean item) {
        timeItem = item;
        // Captured so the load callback can check that its result still matches this item.
        String tag = timeItem.gameInfo.game.versionInfo.icon;
        new ImageLoader.ImageRequestBuilder2()
                .context(getContext())
                .load(tag)
                .target(new ReadyTarget<Drawable>() {
                    @Override
                    public void onReady(int reqId, String path, Drawable data) {
                        // Accepts the image only if it is for this path and the view is still
                        // bound to an item with the same icon. A view rebound meanwhile drops the
                        // late result.
                        if (tag.equals(path) && tag.equals(timeItem.gameInfo.game.versionInfo.icon)) {
                            pressedDrawable = data;
                            // Repaints only the icon rectangle, since nothing else changes when
                            // the icon arrives.
                            invalidate(bounds);
                        }
                    }
                }.setRequestId(0).setFileName(tag))
                .roundedDefault()
                .start();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            // Draws nothing before bindItem or before the view has a width, because the centring
            // below depends on the width.
            if (timeItem == null || getWidth() <= 0) {
                return;
            }
            canvas.save();
            // Laid out against the full screen width and then shifted right by half the spare
            // space. A 120 px line in a 258 px view starts at 69.
            if (timeItem.mTimeLayout == null) {
                timeItem.mTimeLayout = new LayoutLines(new LayoutBuilder().setTextColor(getResources().getColor(R.color.color_reserve_time))
                        .setTextSize(DisplayHelper.getInstance().dpToPx(12))
                        .setText(timeItem.customPlateItem.onlineTime)
                        .setWidth(BoxApplication.instance.screenWidth)
                        .build());
                timeItem.mTimeLayout.setTranslateX((getWidth() - timeItem.mTimeLayout.lineWidth) / 2.0F).setTranslateY(DisplayHelper.getInstance().dpToPx(9));
            }
            timeItem.mTimeLayout.draw(canvas);

            int top = dividerY;
            // The divider is 0.5 dp high and spans the full view width.
            int bottom = top + DisplayHelper.getInstance().dpToPx(0.5f);
            int right = getWidth();
            int left = 0;
            dividerDrawable.setBounds(left, top, right, bottom);
            dividerDrawable.draw(canvas);

            // An empty tag name shows the default reserve badge; otherwise a pill drawable for the
            // name comes from a shared cache. Either is centred, so a 90 px badge in a 258 px view
            // starts at x 84.
            if (TextUtils.isEmpty(timeItem.customPlateItem.tagName)) {
                int tagLeft = (getWidth() - tagDrawable.getIntrinsicWidth()) / 2;
                int tagTop = dividerY - tagDrawable.getIntrinsicHeight() / 2;
                int tagRight = tagLeft + tagDrawable.getIntrinsicWidth();
                int tagBottom = tagTop + tagDrawable.getIntrinsicHeight();
                tagDrawable.setBounds(tagLeft, tagTop, tagRight, tagBottom);
                tagDrawable.draw(canvas);
            } else {
                Drawable tagDrawable = TagDrawableCache.getInstance().getPillDrawable(timeItem.customPlateItem.tagName);
                int tagLeft = (getWidth() - tagDrawable.getIntrinsicWidth()) / 2;
                int tagTop = dividerY - tagDrawable.getIntrinsicHeight() / 2;
                int tagRight = tagLeft + tagDrawable.getIntrinsicWidth();
                int tagBottom = tagTop + tagDrawable.getIntrinsicHeight();
                tagDrawable.setBounds(tagLeft, tagTop, tagRight, tagBottom);
                tagDrawable.draw(canvas);
            }

            if(this.pressedDrawable != null){
                this.pressedDrawable.setBounds(bounds);
                this.pressedDrawable.draw(canvas);
            } else {
                backgroundDrawable.setBounds(bounds);
                backgroundDrawable.draw(canvas);
            }

            canvas.save();
            // The name layout leaves 8 dp on each side and allows two lines. It is built and
            // centred once per item from the width at first draw, and drawn 126 dp from the top.
            if (timeItem.mGameNameLayout == null) {
                timeItem.mGameNameLayout = new LayoutLines(new LayoutBuilder().setTextColor(getResources().getColor(R.color.color_game_name))
                        .setTextSize(getContext().getResources().getDimension(R.dimen.text_size_game_name))
                        .setText(timeItem.gameInfo.game.name)
                        .setMaxLines(2)
                        .setWidth(getWidth() - ( 2 * DisplayHelper.getInstance().dpToPx(8)) )
                        .build());
                timeItem.mGameNameLayout.setTranslateX((getWidth() - timeItem.mGameNameLayout.lineWidth) / 2.0F).setTranslateY(DisplayHelper.getInstance().dpToPx(126));
            }
            timeItem.mGameNameLayout.draw(canvas);
            canvas.restore();


        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // With width 258 px and density 3, the 180 px square goes to x 39, y 177.
        bounds.offsetTo((getWidth() - bounds.width()) / 2, DisplayHelper.getInstance().dpToPx(59));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces an exact width of 86 dp whatever the parent offers, and passes the height spec
        // through unchanged.
        super.onMeasure(MeasureSpec.makeMeasureSpec(DisplayHelper.getInstance().dpToPx(86), MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}
