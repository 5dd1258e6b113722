package cn.jaldenex.widget.game.down;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.listener.face.ClickRunnable;
import app.span.link.HtmlLinkSpan;
import app.image.ImageLoader;
import app.image.MotionUtils;
import app.navigation.IntentNavigator;
import game.app.widget.tag.download.GameItemLayout;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.home.AssistPlugItemBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.bean.home.HomeIndexAreaItem;
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.text.GameNameTextView;

import else_.super_.drawable.CompoundDrawable;
import else_.super_.drawable.SpacerDrawable;
import text.layout.LayoutBuilder;
import text.span.DrawableImageSpan;
import text.span.SpanLinkMovement;
import app.util.DisplayHelper;
import app.util.ViewTintHelper;
import app.util.ViewUtils;

import java.util.List;

public class GameDownloadHorizontalItemLayout extends GameItemLayout {

    public GameIconLayout iconLayout;
    public GameNameTextView nameView;
    public TextView subTitleView;
    public GameDownloadHorizontalIBtn actionButton;

    public TextView tagsView;
    public boolean showCornerIcon;

    /**
     * Loaded once per row. Its bounds are set in onLayout and it is painted in draw, but only
     * while showCornerIcon is true.
     */
    public Drawable cornerIcon = getResources().getDrawable(R.drawable.D7);

    public GameDownloadHorizontalItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The bind methods assume that every one of these ids exists in the inflated layout; a
        // missing id leaves its field null.
        actionButton = (GameDownloadHorizontalIBtn) findViewById(R.id.vu);
        iconLayout = (GameIconLayout) findViewById(R.id.xu);
        nameView = (GameNameTextView) findViewById(R.id.yu);
        subTitleView = (TextView) findViewById(R.id.su);
        tagsView = (TextView) findViewById(R.id.Du);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (showCornerIcon) {

            // The icon sits 10 dp from the left edge, is top-aligned with the icon layout and
            // takes its intrinsic size. setShowCornerIcon does not request a layout, so a new flag
            // value takes effect on the next layout and draw pass.
            int cornerLeft = DisplayHelper.getInstance().dpToPx(10.0F);

            int cornerTop = iconLayout.getTop();

            int cornerRight = cornerLeft + cornerIcon.getIntrinsicWidth();

            int cornerBottom = cornerTop + cornerIcon.getIntrinsicHeight();

            cornerIcon.setBounds(cornerLeft, cornerTop, cornerRight, cornerBottom);
        }
    }

    public void bindPlugItemCompact(AssistPlugItemBean bean) {
        // A height of 0 keeps the current row height, the icon is set to 45 dp, and the name uses
        // the normal typeface.
        bindPlugItemDetail(bean, 0, DisplayHelper.getInstance().dpToPx(45.0F), false);
    }

    public void bindPlugItemDetail(final AssistPlugItemBean bean, int height, int icon, boolean bold) {
        subTitleView.setVisibility(View.GONE);
        tagsView.setVisibility(View.GONE);

        loadImage(bean.icon, 0);
        setName(bean.name);

        // Zero means keep the current height. Otherwise both the layout height and the minimum
        // height are set, so the row cannot grow shorter than the value.
        if (height != 0) {

            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = height;
            setLayoutParams(params);
            setMinHeight(height);
        }

        if (icon != 0) {
            setIconSize(icon);
        }

        if (bold) {
            nameView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            nameView.setTypeface(Typeface.DEFAULT);
        }

        // This path does not bind any download data; it fixes the label, colour and background and
        // makes the button open the plug-in.
        actionButton.setText("打开");
        actionButton.setTextColor(getResources().getColor(R.color.p0));
        actionButton.setBackgroundResource(R.drawable.gj);
        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentNavigator.openAssistPlug(getContext(), bean);
            }
        });
    }

    public void bindGameInfoAndTag(GameInfoAndTagBean bean) {
        // Defaults: keep the icon size, show the icon-layout extras, use a grey tag colour and
        // allow a tag count of 2.
        bindGameInfoAndTag(bean, 0, true, Color.parseColor("#4c5c6d"), 2);
    }

    public void bindGameInfoAndTag(GameInfoAndTagBean bean, int icon, boolean showLayout, int tagColor, int tagSize) {
        subTitleView.setVisibility(View.GONE);
        tagsView.setVisibility(View.GONE);

        setGameIcon(bean, showLayout);
        if (icon != 0) {
            setIconSize(icon);
        }
        setName(bean.game.name);
        setTags(MotionUtils.takeFirst(bean.tags, tagSize), tagColor);
        // Progress is always shown here, and the speed flag comes from the bean.
        bindGameInfo(bean.getGameInfo(), true, bean.isSpeed());
    }

    public void bindGameInfoAndTag(GameInfoAndTagBean bean, int icon, boolean showLayout, int tagColor) {
        // Same as the full overload with a tag count of 4.
        bindGameInfoAndTag(bean, icon, showLayout, tagColor, 4);
    }

    public void bindAssistPlugItem(AssistPlugItemBean bean, int height, int icon) {
        bindPlugItemDetail(bean, height, icon, true);
    }

    public void setGameIcon(GameInfoAndTagBean bean, boolean showLayout) {
        // The icon URL always comes from bean.game.versionInfo, which must be non-null; the extra
        // tag overlay is bound only when showLayout is true.
        ImageLoader.loadRoundedDefault(iconLayout.getIconView(), bean.game.versionInfo.icon);
        if (showLayout) {
            iconLayout.bindGameAndTag(bean);
        }
    }

    public void loadImage(Object url, int rounded) {
        // Zero or a negative value uses the loader's default rounding, and a positive value is
        // passed on as the corner value; bindHomeIndexArea passes 8.
        if (rounded <= 0) {
            ImageLoader.loadRoundedDefault(iconLayout.getIconView(), url);
        } else {
            ImageLoader.loadRoundedCorners(iconLayout.getIconView(), url, rounded);
        }
    }

    /**
     * Sets both sides to the same value, giving a square icon in pixels.
     */
    public void setIconSize(int icon) {
        ViewGroup.LayoutParams params = iconLayout.getLayoutParams();
        params.width = icon;
        params.height = icon;
        iconLayout.setLayoutParams(params);
    }

    public void setName(String text) {
        nameView.setText(text);
    }

    public void bindGameInfo(GameInfo info, boolean showProgress, boolean speed) {
        actionButton.bindGameInfoWithProgress(info, showProgress, speed);
    }

    public void setSubTitle(String text) {
        subTitleView.setVisibility(View.VISIBLE);
        tagsView.setVisibility(View.GONE);
        subTitleView.setText(text);
    }

    public interface ItemClickListener<T> {

        void onItemClick(T t);
    }

    /**
     * Appends one tag as a clickable rounded pill followed by a 7 dp spacer, and returns the width
     * still left for later tags. A budget of zero or less is returned unchanged, so once it runs
     * out every following tag is skipped. If the pill does not fit, nothing is appended and the
     * shortfall, zero or negative, is returned.
     */
    private int appendTagSpan(SpannableStringBuilder builder, final GameTagInfo tagInfo, int textWidth, int textColor) {
        if (textWidth <= 0) {
            return textWidth;
        }
        final CompoundDrawable drawable = new CompoundDrawable();
        HtmlLinkSpan linkSpan = new HtmlLinkSpan(new ClickRunnable() {
            @Override
            public void onClick() {
                IntentNavigator.openTagSearch(ViewUtils.getContext(GameDownloadHorizontalItemLayout.this.getContext()), tagInfo);
            }
        }) {
            @Override
            public void setPressed(boolean isPressed) {
                // Mirrors the span's pressed state onto the pill drawable, so the pill changes
                // look while it is touched.
                super.setPressed(isPressed);
                drawable.setState(isPressed ? ViewTintHelper.STATE_ENABLED_PRESSED_ARRAY : ViewTintHelper.EMPTY_STATE_ARRAY);
            }
        };
        // The label text, the pill fill and the outline all use textColor. The pill is 15 dp tall
        // with 7 dp horizontal padding and an 8 dp radius.
        drawable.setLabel(new LayoutBuilder()
                .setText(tagInfo.name)
                .setTextSize(DisplayHelper.getInstance().dpToPx(10.0F))
                .setTextColor(textColor)
                .setWidth(BoxApplication.instance.screenWidth)
                .build())
                .setPaddingHorizontal(DisplayHelper.getInstance().dpToPx(7.0F))
                .setFillColor(textColor)
                .setCornerSegments(15)
                .setStroke(true, DisplayHelper.getInstance().dpToPx(0.5F))
                .setIntrinsicHeight(DisplayHelper.getInstance().dpToPx(15.0F))
                .setRadius(DisplayHelper.getInstance().dpToPx(8.0F));
        // Example: with a budget of 300 px and an 80 px pill, 220 remains, so the pill is
        // appended; a 21 px spacer then leaves 199. A pill exactly as wide as the budget gives 0
        // and is not appended.
        int availableWidth = textWidth - drawable.getIntrinsicWidth();
        if (availableWidth > 0) {
            int start = builder.length();
            DrawableImageSpan.appendDrawable(builder, drawable);
            // The link span covers only the pill, not the spacer after it.
            ViewUtils.applySpan(builder, linkSpan, start, builder.length());
            SpacerDrawable spacerDrawable = new SpacerDrawable();
            spacerDrawable.setWidth(DisplayHelper.getInstance().dpToPx(7.0F));
            spacerDrawable.setHeight(1);
            DrawableImageSpan.appendDrawable(builder, spacerDrawable);
            availableWidth = availableWidth - spacerDrawable.getIntrinsicWidth();
        }
        return availableWidth;
    }

    public void setTags(List<GameTagInfo> tags, int textColor) {
        subTitleView.setVisibility(View.GONE);
        tagsView.setVisibility(View.VISIBLE);
        // An empty list hides the tag line; a null list would throw here.
        int size = tags.size();
        if (size == 0) {
            tagsView.setVisibility(View.GONE);
        } else {
            // The budget comes from the screen width minus the tag view's padding, not from the
            // view's measured width.
            int availableWidth = BoxApplication.instance.screenWidth - tagsView.getPaddingLeft()
                    - tagsView.getPaddingRight();

            tagsView.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            for (int i = 0; i < size; i++) {
                availableWidth = appendTagSpan(builder, tags.get(i), availableWidth, textColor);
            }
            tagsView.setText(builder);
            // The tag spans are clickable, and this movement method is what routes taps on the
            // text to them.
            tagsView.setMovementMethod(SpanLinkMovement.getInstance());
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawing after super.draw places the corner icon above all child views.
        super.draw(canvas);

        if (showCornerIcon) {
            cornerIcon.draw(canvas);
        }
    }

    public void setShowCornerIcon(boolean showCornerIcon) {
        this.showCornerIcon = showCornerIcon;
    }

    public void bindHomeIndexArea(final HomeIndexAreaItem bean, final ItemClickListener<HomeIndexAreaItem> listener) {
        subTitleView.setVisibility(View.GONE);
        tagsView.setVisibility(View.GONE);
        loadImage(bean.img, 8);
        // Home-area rows use a 102 x 57 dp image instead of the square icon.
        ViewGroup.LayoutParams layoutParams = iconLayout.getLayoutParams();
        layoutParams.width = DisplayHelper.getInstance().dpToPx(102.0F);
        layoutParams.height = DisplayHelper.getInstance().dpToPx(57.0F);
        iconLayout.setLayoutParams(layoutParams);
        // This cast requires the subtitle view's parent to be a LinearLayout.
        LinearLayout.LayoutParams subTitleParams = (LinearLayout.LayoutParams) subTitleView.getLayoutParams();
        subTitleParams.topMargin = DisplayHelper.getInstance().dpToPx(5.0F);
        subTitleView.setLayoutParams(subTitleParams);
        setName(bean.title);
        // Shows the subtitle and keeps the tags hidden after both were hidden above.
        setSubTitle(bean.subTitle);
        actionButton.setText("前往");
        actionButton.setTextColor(getResources().getColor(R.color.p0));
        actionButton.setBackgroundResource(R.drawable.gj);
        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be non-null; it receives the bean that was captured at bind
                // time.
                listener.onItemClick(bean);
            }
        });
    }
}
