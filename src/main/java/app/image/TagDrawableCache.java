/*
 * Builds and memoizes decorative drawables for text tags, badges, pills and round dots, each sized
 * through DisplayHelper.dpToPx and colored from app resources. Text-keyed getters look up a
 * per-kind map by the text and build a CompoundDrawable with a LayoutBuilder label only on a miss.
 * Fixed drawables are built once into fields. A lazily created singleton holds every cache, so
 * repeated calls with the same text reuse the stored drawable, and this class never removes
 * entries.
 */
package app.image;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;

import app.util.DialogMapFactory;
import app.util.DisplayHelper;

import else_.super_.drawable.CompoundDrawable;
import else_.super_.drawable.PathColorDrawable;
import text.layout.LayoutBuilder;
import text.span.DrawableImageSpan;

import java.util.Map;

public class TagDrawableCache {
    /**
     * Volatile so that the double-checked locking in getInstance never publishes a partly built
     * object.
     */
    public static volatile TagDrawableCache instance;

    /**
     * Single instances for the fixed drawables, null until their getter first runs.
     */
    public Drawable roundDrawable;
    public Drawable smallRoundDrawable;
    public Drawable labelDrawable;

    public Drawable tagDrawable;

    /**
     * One cache per drawable kind, each keyed by the displayed text and created through
     * DialogMapFactory.
     */
    public Map<String, Drawable> cornerCache = DialogMapFactory.createMap();
    public Map<String, Drawable> textDrawableCache = DialogMapFactory.createMap();
    public Map<String, Drawable> pillCache = DialogMapFactory.createMap();
    public Map<String, Drawable> statusCache = DialogMapFactory.createMap();
    public Map<String, Drawable> labelCache = DialogMapFactory.createMap();

    /**
     * Spans for getTag, keyed by label; each span's tag is also set to that label.
     */
    public Map<String, DrawableImageSpan> tagCache = DialogMapFactory.createMap();

    public static TagDrawableCache getInstance() {
        if (instance == null) {
            synchronized (TagDrawableCache.class) {
                if (instance == null) {
                    instance = new TagDrawableCache();
                }
            }
        }
        return instance;
    }

    /**
     * Null or empty text returns null and is not cached. On a miss it builds a 26dp×12dp badge
     * over a resource icon, with white 9dp text laid out to the badge width and centered.
     */
    public Drawable getTextDrawable(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        Drawable drawable = textDrawableCache.get(text);
        if (drawable == null) {
            int width = DisplayHelper.getInstance().dpToPx(26);
            int height = DisplayHelper.getInstance().dpToPx(12);
            drawable = new CompoundDrawable()
                    .setLabel(new LayoutBuilder()
                            .setText(text)
                            .setTextColor(Color.WHITE)
                            .setTextSize(DisplayHelper.getInstance().dpToPx(9))
                            .setWidth(width)
                            .build())
                    .setCentered(true)
                    .setIconRadius(15)
                    .setIconDrawable(BoxApplication.instance.getResources().getDrawable(R.drawable.Mj))
                    .setWidth(width)
                    .setHeight(height);
            textDrawableCache.put(text, drawable);
        }
        return drawable;
    }

    /**
     * Built once on the first call. The text and its color come from resources, padding is 8dp
     * horizontally and 6dp vertically, and the background is a solid ColorDrawable.
     */
    public Drawable getNewTagDrawable() {
        if (tagDrawable == null) {
            tagDrawable = new CompoundDrawable()
                    .setLabel(new LayoutBuilder()
                            .setTextSize(DisplayHelper.getInstance().dpToPx(12))
                            .setTextColor(BoxApplication.instance.getResources().getColor(R.color.w2))
                            .setText(BoxApplication.instance.getResources().getString(R.string.Qf))
                            .setWidth(BoxApplication.instance.screenWidth)
                            .build())
                    .setCenterTextHeight(DisplayHelper.getInstance().dpToPx(6))
                    .setPaddingHorizontal(DisplayHelper.getInstance().dpToPx(8))
                    .setPaddingTop(DisplayHelper.getInstance().dpToPx(6))
                    .setPaddingBottom(DisplayHelper.getInstance().dpToPx(6))
                    .setPaddingLeft(DisplayHelper.getInstance().dpToPx(8))
                    .setPaddingRight(DisplayHelper.getInstance().dpToPx(8))
                    .setIconDrawable(new ColorDrawable(BoxApplication.instance.getResources().getColor(R.color.v1)));
        }
        return tagDrawable;
    }

    /**
     * Empty labels return null and are not cached.
     */
    public DrawableImageSpan getTag(String label) {
        if (TextUtils.isEmpty(label)) {
            return null;
        }
        DrawableImageSpan span = tagCache.get(label);
        if (span != null) {
            return span;
        }
        int padding = DisplayHelper.getInstance().dpToPx(2);
        int width = DisplayHelper.getInstance().dpToPx(17);
        int height = DisplayHelper.getInstance().dpToPx(14);
        // Digits-only labels become bold 13dp numbers with a transparent fill. "1", "2" and "3"
        // each get their own color, and any other number, such as "15", keeps the default color.
        if (TextUtils.isDigitsOnly(label)) {
            int textColor = BoxApplication.instance.getResources().getColor(R.color.E2);
            if ("1".equals(label)) {
                textColor = BoxApplication.instance.getResources().getColor(R.color.F2);
            } else if ("2".equals(label)) {
                textColor = BoxApplication.instance.getResources().getColor(R.color.G2);
            } else if ("3".equals(label)) {
                textColor = BoxApplication.instance.getResources().getColor(R.color.H2);
            }
            int textSize = DisplayHelper.getInstance().dpToPx(13);
            span = new DrawableImageSpan(new CompoundDrawable()
                    .setLabel(new LayoutBuilder()
                            .setWidth(BoxApplication.instance.screenWidth)
                            .setTextColor(textColor)
                            .setTextSize(textSize)
                            .setText((label))
                            .setBold(true)
                            .setUseStaticLayout(true)
                            .build())
                    .setPaddingStart(padding)
                    .setPaddingEnd(padding)
                    .setHeight(height)
                    .setWidth(width)
                    .setFillColor(0))
                    .setTag(label);
            tagCache.put(label, span);
        } else {
            // Other labels set no text on the layout, so the label only keys the cache and tags
            // the span. The look comes from the icon, which is swapped for two specific labels and
            // otherwise uses a default drawable.
            int textColor = BoxApplication.instance.getResources().getColor(R.color.D0);
            int textSize = DisplayHelper.getInstance().dpToPx(10);
            float cornerRadius = DisplayHelper.getInstance().dpToPx(2);
            int iconId = R.drawable.jb;
            if ("新".equals(label)) {
                iconId = R.drawable.ib;
            } else if ("热".equals(label)) {
                iconId = R.drawable.hb;
            }
            span = new DrawableImageSpan(new CompoundDrawable()
                    .setLabel(new LayoutBuilder()
                            .setWidth(BoxApplication.instance.screenWidth)
                            .setUseStaticLayout(true)
                            .build())
                    .setPaddingStart(padding)
                    .setPaddingEnd(padding)
                    .setCornerRadius(cornerRadius)
                    .setHeight(height)
                    .setWidth(width)
                    .setIconDrawable(BoxApplication.instance.getResources().getDrawable(iconId)))
                    .setTag(label);
            tagCache.put(label, span);
        }
        return span;
    }

    /**
     * Semi-transparent black background (alpha 0x80), 22dp tall, with centered 13dp text padded
     * 13dp on each side.
     */
    public Drawable getLabelDrawable(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        Drawable drawable = labelCache.get(text);
        if (drawable == null) {
            drawable = new CompoundDrawable()
                    .setPaddingStart(DisplayHelper.getInstance().dpToPx(13))
                    .setPaddingEnd(DisplayHelper.getInstance().dpToPx(13))
                    .setLabel(new LayoutBuilder()
                            .setWidth(BoxApplication.instance.screenWidth)
                            .setTextSize(DisplayHelper.getInstance().dpToPx(13))
                            .setTextColor(BoxApplication.instance.getResources().getColor(R.color.D0))
                            .setText(text)
                            .build())
                    .setCentered(true)
                    .setHeight(DisplayHelper.getInstance().dpToPx(22))
                    .setFillColor(0x80000000);
            labelCache.put(text, drawable);
        }
        return drawable;
    }

    /**
     * White chip 15dp high with 2dp corners, 10dp text and 3dp padding on each side.
     */
    public Drawable getStatusDrawable(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        Drawable drawable = statusCache.get(text);
        if (drawable == null) {
            drawable = new CompoundDrawable()
                    .setPaddingStart(DisplayHelper.getInstance().dpToPx(3))
                    .setPaddingEnd(DisplayHelper.getInstance().dpToPx(3))
                    .setLabel(new LayoutBuilder()
                            .setWidth(BoxApplication.instance.screenWidth)
                            .setTextSize(DisplayHelper.getInstance().dpToPx(10))
                            .setTextColor(BoxApplication.instance.getResources().getColor(R.color.j2))
                            .setText(text)
                            .build())
                    .setCenterTextHeight(DisplayHelper.getInstance().dpToPx(1))
                    .setCornerRadius(DisplayHelper.getInstance().dpToPx(2))
                    .setHeight(DisplayHelper.getInstance().dpToPx(15))
                    .setFillColor(0xffffffff);

            statusCache.put(text, drawable);
        }
        return drawable;
    }

    /**
     * Null or empty labels fall back to a fixed default text, so this getter never returns null
     * and that default shares one cache entry.
     */
    public Drawable getPillDrawable(String label) {
        if (TextUtils.isEmpty(label)) {
            label = "已上线";
        }
        Drawable drawable = pillCache.get(label);
        if (drawable == null) {
            // textSize (13dp) sets the pill's height, while the label text itself is drawn at
            // 10dp.
            int textSize = DisplayHelper.getInstance().dpToPx(13);
            drawable = new CompoundDrawable()
                    .setLabel(new LayoutBuilder()
                            .setTextColor(BoxApplication.instance.getResources().getColor(R.color.D0))
                            .setTextSize(DisplayHelper.getInstance().dpToPx(10))
                            .setText(label)
                            .setWidth(BoxApplication.instance.screenWidth)
                            .setUseStaticLayout(true)
                            .build())
                    .setPaddingStart(DisplayHelper.getInstance().dpToPx(5))
                    .setPaddingEnd(DisplayHelper.getInstance().dpToPx(4))
                    .setCentered(true)
                    .setHeight(textSize)
                    .setIconRadius(9)
                    .setFillColor(0xfff56682);
            pillCache.put(label, drawable);
        }
        return drawable;
    }

    /**
     * White rounded shape with a 13dp radius drawn with 12 corner segments, built once.
     */
    public Drawable getRoundDrawable() {
        if (roundDrawable == null) {
            roundDrawable = new PathColorDrawable()
                    .setRadius(DisplayHelper.getInstance().dpToPx(13))
                    .setCornerSegments(12)
                    .setFillColor(0xffffffff);
        }
        return roundDrawable;
    }

    public Drawable getSmallRoundDrawable() {
        if (smallRoundDrawable == null) {
            // The diameter is t and the radius is t / 2 in integer division: if dpToPx(9) gave 27,
            // the radius would be 13, just under half.
            int t = DisplayHelper.getInstance().dpToPx(9);
            smallRoundDrawable = new PathColorDrawable()
                    .setRadius(t / 2)
                    .setIntrinsicWidth(t)
                    .setIntrinsicHeight(t)
                    .setFillColor(0xFFFF2F42);
        }
        return smallRoundDrawable;
    }

    /**
     * Cached in the labelDrawable field; white 10dp text from a string resource sits over a
     * resource icon, 15dp tall.
     */
    public Drawable getNameDrawable() {
        if (labelDrawable == null) {
            labelDrawable = new CompoundDrawable()
                    .setLabel(new LayoutBuilder()
                            .setTextSize(DisplayHelper.getInstance().dpToPx(10))
                            .setTextColor(Color.WHITE)
                            .setText(BoxApplication.instance.getResources().getString(R.string.Nf))
                            .setWidth(BoxApplication.instance.screenWidth)
                            .build())
                    .setCenterTextHeight(DisplayHelper.getInstance().dpToPx(2))
                    .setPaddingStart(DisplayHelper.getInstance().dpToPx(3))
                    .setPaddingEnd(DisplayHelper.getInstance().dpToPx(5))
                    .setHeight(DisplayHelper.getInstance().dpToPx(15))
                    .setIconDrawable(BoxApplication.instance.getResources().getDrawable(R.drawable.l6));
        }
        return labelDrawable;
    }
}
