/*
 * Draws a topic card: a rounded-corner view with a 128x71dp cover at the top right and a title of
 * up to two lines to its left. A bottom row holds a 20dp avatar, a nickname and a view count.
 * bindTopic starts the cover and avatar loads, builds the title and count text, and clears the
 * three text layouts. The next drawPostContent rebuilds those layouts from the positions onLayout
 * has set. Each loaded image replaces its placeholder and redraws only its own rectangle.
 */
package cn.jaldenex.widget.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.image.ImageLoader;
import app.message.UiHelper;
import app.ocr.target.ReadyTarget;
import app.util.DisplayHelper;
import app.util.ViewUtils;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.home.HomeSubjectItemAppTopicBean;
import cn.jaldenex.bean.home.HomeSubjectItemBean;
import cn.jaldenex.bean.home.HomeSubjectItemTopicBean;
import cn.jaldenex.bean.user.UserInfoBean;

import com.garnorio.views.icon.RoundedCornersIconView;

import else_.super_.drawable.CompoundDrawable;
import else_.super_.drawable.SpacerDrawable;
import text.layout.LayoutBuilder;
import text.span.DrawableImageSpan;

public class HomeEditorRecommendItemView extends RoundedCornersIconView {

    public Drawable coverDrawable;
    public Rect coverRect;
    /**
     * Drawn whenever coverDrawable is null, which is the case until the first cover load finishes.
     */
    public Drawable defaultCover;
    public Layout titleLayout;
    public CharSequence titleText;

    public Drawable defaultAvatar;
    public Drawable headIconDrawable;
    public Rect avatarRect;
    public Layout tagLayout;
    public CharSequence viewCountText;
    /**
     * Position of the view-count text, recomputed only when its layout is rebuilt.
     */
    public float tagX,tagY;

    public Layout nickNameLayout;
    public String nickName;
    public float nickNameX,nickNameY;
    public Drawable viewIcon;

    public HomeEditorRecommendItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        //左上右下
        setPadding(DisplayHelper.getInstance().dpToPx(13), DisplayHelper.getInstance().dpToPx(12), DisplayHelper.getInstance().dpToPx(13), DisplayHelper.getInstance().dpToPx(12));
        cornerRadius = DisplayHelper.getInstance().dpToPx(8);
        cornerMask = 15;

        // Only the size is set here; onLayout moves it to the top right inside the padding.
        coverRect = new Rect(0, 0, DisplayHelper.getInstance().dpToPx(128), DisplayHelper.getInstance().dpToPx(71));
        defaultCover = getResources().getDrawable(R.color.j0);

        // Sized here and moved by onLayout to the bottom-left corner inside the padding.
        avatarRect = new Rect(0, 0, DisplayHelper.getInstance().dpToPx(20), DisplayHelper.getInstance().dpToPx(20));
        defaultAvatar = getResources().getDrawable(R.drawable.Wb);

        viewIcon = getResources().getDrawable(R.drawable.c9);
    }

    @Override
    public void drawForeground(Canvas canvas) {
        //画封面
        if (coverDrawable == null) {
            // coverDrawable is not cleared by bindTopic, so a previous cover stays visible until
            // the new load finishes.
            defaultCover.setBounds(coverRect);
            defaultCover.draw(canvas);
        } else {
            coverDrawable.setBounds(coverRect);
            coverDrawable.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        //更新封面的坐标
        coverRect.offsetTo(getWidth() - getPaddingRight() - coverRect.width(), getPaddingTop());

        // Runs after the cover is moved, so the getContent* overrides already report the new cover
        // position during the superclass layout.
        super.onLayout(changed,left,top,right,bottom);

        // For example, with 12dp bottom padding the avatar's bottom edge is 12dp above the view's
        // bottom.
        avatarRect.offsetTo(getPaddingLeft(), getHeight() - getPaddingBottom() - avatarRect.height());
    }

    @Override
    public void drawPostContent(Canvas canvas) {
        //drawText title
        if (titleLayout == null) {
            // Built on the first draw after bindTopic, which clears it. Its width is the space
            // left of the cover minus 19dp.
            titleLayout = new LayoutBuilder()
                    .setText(titleText)
                    .setTextSize(DisplayHelper.getInstance().dpToPx(13))
                    .setTextColor(getResources().getColor(R.color.j2))
                    .setWidth(coverRect.left - getPaddingLeft() - DisplayHelper.getInstance().dpToPx(19))
                    .setBold(true)
                    .setMaxLines(2)
                    .setEllipsizeEnd(true)
                    .setSpacingAdd(DisplayHelper.getInstance().dpToPx(7))
                    .build();
        }

        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        titleLayout.draw(canvas);
        canvas.restore();

        //draw headIcon
        if (headIconDrawable == null) {
            defaultAvatar.setBounds(avatarRect);
            defaultAvatar.draw(canvas);
        } else {
            headIconDrawable.setBounds(avatarRect);
            headIconDrawable.draw(canvas);
        }

        //draw view count
        if (tagLayout == null) {
            // Must be built before the nickname, because the nickname's width and vertical
            // position depend on tagX and on this layout's paint.
            tagLayout = new LayoutBuilder()
                    .setText(viewCountText)
                    .setTextSize(DisplayHelper.getInstance().dpToPx(12))
                    .setTextColor(getResources().getColor(R.color.z2))
                    .setWidth(BoxApplication.instance.maxWidth)
                    .setSpacingAdd(DisplayHelper.getInstance().dpToPx(7))
                    .build();
            // Ends the count 33dp left of the cover. With the cover at 219dp and a 40dp line, tagX
            // is 146dp.
            tagX = coverRect.left - DisplayHelper.getInstance().dpToPx(33) - tagLayout.getLineWidth(0);
            // ascent is negative, so this adds half of what the 20dp avatar has left after the
            // text height, centering the line on the avatar. For example, 14dp of text gives the
            // avatar top plus 3dp.
            tagY = avatarRect.top + (avatarRect.height() + tagLayout.getPaint().ascent() - tagLayout.getPaint().descent()) /2;
        }

        canvas.save();
        canvas.translate(tagX,tagY);
        tagLayout.draw(canvas);
        canvas.restore();

        //drawNick name
        if (nickNameLayout == null) {
            // The width is the gap from the avatar's right edge to tagX, minus 6dp on each side.
            // For example, an avatar right edge of 33dp and a tagX of 146dp give 101dp.
            nickNameLayout = new LayoutBuilder()
                    .setText(nickName)
                    .setTextSize(DisplayHelper.getInstance().dpToPx(12))
                    .setTextColor(getResources().getColor(R.color.z2))
                    .setWidth((int) (tagX - avatarRect.right - DisplayHelper.getInstance().dpToPx(6) * 2))
                    .setSpacingAdd(DisplayHelper.getInstance().dpToPx(7))
                    .build();

            nickNameX = avatarRect.right + DisplayHelper.getInstance().dpToPx(6);
            //居中
            nickNameY = (float) avatarRect.top + (avatarRect.height() - (nickNameLayout.getPaint().descent() - tagLayout.getPaint().ascent())) /2;
        }

        canvas.save();
        canvas.translate(nickNameX,nickNameY);
        nickNameLayout.draw(canvas);
        canvas.restore();

    }

    public void bindTopic(HomeSubjectItemBean itemBean) {
        // itemBean, its dto and the topic must be non-null, or this throws before any load starts;
        // a null user throws only after the cover load has begun.
        HomeSubjectItemAppTopicBean dto = itemBean.appTopicUserDto;
        final HomeSubjectItemTopicBean topicBean = dto.appTopic;
        final UserInfoBean userInfoBean = dto.appTopicUser;

        //加载封面图
        String picUrl = topicBean.picUrl;
        new ImageLoader.ImageRequestBuilder2()
                .context(ViewUtils.getContext(getContext()))
                .load(picUrl)
                .target(new ReadyTarget(){
                    @Override
                    public void onReady(int requestId, String fileName, @Nullable Drawable asset) {
                        // Applies the image only when the returned file name matches this
                        // request's URL, ignoring case, and then redraws just the cover area.
                        if (picUrl.equalsIgnoreCase(fileName)) {
                            coverDrawable = asset;
                            invalidate(coverRect);
                        }
                    }
                }.setFileName(picUrl)
                ).start();

        //加载用户头像
        final String headIcon = userInfoBean.headIcon;
        new ImageLoader.ImageRequestBuilder2()
                .context(ViewUtils.getContext(getContext()))
                .load(headIcon)
                .circleCrop()
                .target(new ReadyTarget(){
                    @Override
                    public void onReady(int requestId, String fileName, @Nullable Drawable asset) {
                        // Same check for the avatar; the circle-cropped image redraws only
                        // avatarRect.
                        if (headIcon.equalsIgnoreCase(fileName)) {
                            headIconDrawable = asset;
                            invalidate(avatarRect);
                        }
                    }
                }.setFileName(headIcon)
                ).start();

        //数据绑定
        SpannableStringBuilder titleBuilder = new SpannableStringBuilder();
        // A non-empty tagName becomes a rounded chip drawn inline before the title, followed by a
        // spacer of 8. Otherwise the title is plain text.
        if (!TextUtils.isEmpty(topicBean.tagName)) {
            DrawableImageSpan.appendDrawable(titleBuilder, new CompoundDrawable()
                    .setLabel(new LayoutBuilder()
                            .setText(topicBean.tagName)
                            .setTextSize(DisplayHelper.getInstance().dpToPx(12))
                            .setTextColor(getResources().getColor(R.color.p0))
                            .setWidth(BoxApplication.instance.maxWidth)
                            .setBold(true).build())
                    .setPaddingStart(DisplayHelper.getInstance().dpToPx(4))
                    .setPaddingEnd(DisplayHelper.getInstance().dpToPx(4))
                    .setCornerSegments(DisplayHelper.getInstance().dpToPx(17))
                    .setFillColor(0xFFDFF0FF)
                    .setRadius(DisplayHelper.getInstance().dpToPx(3))
            );
            SpacerDrawable.insertSpacer(titleBuilder, 8);
        }
        titleBuilder.append(topicBean.title);
        titleText = titleBuilder;

        SpannableStringBuilder countBuilder = new SpannableStringBuilder();
        // The count reads as the view icon, a spacer of 3, then the formatted number.
        DrawableImageSpan.appendDrawable(countBuilder, viewIcon);
        SpacerDrawable.insertSpacer(countBuilder,3);
        countBuilder.append(UiHelper.getInstance().formatCount(topicBean.viewCount));
        viewCountText = countBuilder;

        nickName = userInfoBean.nickName;
        // Clearing these makes the next drawPostContent rebuild them with the new text and current
        // positions. Without this, the previous texts would stay drawn.
        titleLayout = null;
        tagLayout = null;
        nickNameLayout = null;
        invalidate();
    }

    @Override
    public int getContentTop() {
        // Each getContent* value comes from an edge of the cover rectangle as placed by onLayout.
        return coverRect.top;
    }

    @Override
    public int getContentLeft() {
        return coverRect.left;
    }

    @Override
    public int getContentHeight() {
        // Returns the cover's bottom coordinate rather than its height, e.g. 12dp top padding plus
        // 71dp gives 83dp.
        return coverRect.bottom;
    }

    @Override
    public int getContentWidth() {
        // Likewise returns the cover's right edge, which is the view width minus the 13dp right
        // padding.
        return coverRect.right;
    }
}
