/*
 * Shows a game's screenshots and one row of clickable tag chips. bind uses the adapter's enabled
 * flag to choose between the detail's pictures and tool tags or the bean's own pictures and tags,
 * then passes the pictures to the picture layout. It then builds a spannable string in which each
 * tag is a rounded drawable chip followed by a spacer. appendTag tracks the remaining width so
 * chips that would overflow are left out, and tapping a chip opens a tag search.
 */
package app.game.detail.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.listener.face.ClickRunnable;
import else_.super_.drawable.CompoundDrawable;
import else_.super_.drawable.SpacerDrawable;
import app.navigation.IntentNavigator;
import app.span.link.HtmlLinkSpan;
import app.ui.adapter2.GameDetailItem;
import app.util.DisplayHelper;
import app.util.ViewTintHelper;
import app.util.ViewUtils;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.GamePictureBean;
import cn.jaldenex.bean.game.detail.GameDetailItemBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.widget.game.detail.GameDetailPictureLayout;

import text.layout.LayoutBuilder;

import text.span.DrawableImageSpan;
import text.span.SpanLinkMovement;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;

public class PictureTagHolder extends GameDetailItemHolder {

    @FindView(R.id.Gf)
    public GameDetailPictureLayout pictureLayout;

    /**
     * The constructor casts the adapter to this type; its enabled flag picks the data source in
     * bind. Any other adapter type fails that cast with a ClassCastException.
     */
    public GameDetailItem detailItem;

    public PictureTagHolder(View itemView,
                            RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        detailItem = (GameDetailItem) adapter;
    }

    // appends the tag if it still fits and returns the remaining width
    private int appendTag(SpannableStringBuilder builder, final GameTagInfo tag, int width) {
        // A width of zero or less means the row is full, so the method adds nothing. Once this
        // happens, every later tag in bind stops here too.
        if (width <= 0) {
            return width;
        }


        CompoundDrawable drawable = new CompoundDrawable();
        // Final alias so the anonymous span can reach the drawable from setPressed.
        final CompoundDrawable finalDrawable = drawable;
        HtmlLinkSpan htmlLinkSpan = new HtmlLinkSpan(new ClickRunnable() {
            @Override
            public void onClick() {
                Context context = ViewUtils.getContext(PictureTagHolder.this.getContext());
                IntentNavigator.openTagSearch(context, tag);
            }
        }) {
            // Pressing the span puts the chip drawable in the pressed state set, and releasing
            // returns it to the empty state set, giving the chip press feedback.
            @Override
            public void setPressed(boolean pressed) {
                super.setPressed(pressed);
                finalDrawable.setState(pressed ? ViewTintHelper.STATE_ENABLED_PRESSED_ARRAY : ViewTintHelper.EMPTY_STATE_ARRAY);
            }
        };

        int labelColor = getResources().getColor(R.color.w2);
        int bgColor = Color.parseColor("#364557");

        // The label layout is limited only by the screen width; the chip's real width is read
        // afterwards from getIntrinsicWidth.
        drawable.setLabel(
                new LayoutBuilder()
                        .setText(tag.name)
                        .setTextSize(DisplayHelper.getInstance().dpToPx(12))
                        .setTextColor(labelColor)
                        .setWidth(BoxApplication.instance.screenWidth)
                        .build())
                .setPaddingHorizontal(DisplayHelper.getInstance().dpToPx(11))
                .setFillColor(bgColor)
                .setCornerSegments(15)
                .setStroke(true, DisplayHelper.getInstance().dpToPx(1))
                .setIntrinsicHeight(DisplayHelper.getInstance().dpToPx(22))
                .setRadius(DisplayHelper.getInstance().dpToPx(11));

        // Example: with 300px left, a 100px chip gives result 200 > 0, so the chip and a 9dp
        // spacer are appended and 200 minus the spacer width is returned. A 320px chip gives -20,
        // nothing is appended, and the negative width stops all later tags. A chip that fits
        // exactly (result 0) is also dropped.
        int toSub = drawable.getIntrinsicWidth();
        int result = width - toSub;
        if (result > 0) {
            int start = builder.length();
            DrawableImageSpan.appendDrawable(builder, drawable);
            int end = builder.length();
            // The link span covers only the chip's characters, so the spacer that follows is
            // outside the clickable range.
            ViewUtils.applySpan(builder, htmlLinkSpan, start, end);

            SpacerDrawable spacerDrawable = new SpacerDrawable().setWidth(DisplayHelper.getInstance().dpToPx(9)).setHeight(1);
            DrawableImageSpan.appendDrawable(builder, spacerDrawable);

            result -= spacerDrawable.getIntrinsicWidth();
        }

        return result;

    }

    @Override
    public void bind(GameDetailItemBean item, int position) {
        TextView pictureTitle = (TextView) findView(R.id.Jf);
        TextView pictureTag = (TextView) findView(R.id.If);

        List<GamePictureBean> pictures = new ArrayList<>();
        List<GameTagInfo> tags = new ArrayList<>();
        // Both branches copy the pictures into a fresh list, while tags refers to the source list
        // directly.
        if(detailItem.enabled){
            pictureTitle.setText(getStringById(R.string.Wf));
            pictures.addAll(item.gameDetailBean.detail.getPics());
            tags = item.gameDetailBean.detail.getToolTags();
        }else {
            pictureTitle.setText(getStringById(R.string.Kg));
            pictures.addAll(item.gameDetailBean.pictures);
            tags = item.gameDetailBean.tags;
        }

        pictureLayout.setPictures(pictures);

        int len = tags.size();
        if (len == 0) {
            pictureTag.setVisibility(View.GONE);
            return;
        }

        // The starting width is the screen width minus the tag view's horizontal padding, so chips
        // are measured against the screen rather than the view's measured width.
        int width = BoxApplication.instance.screenWidth - pictureTag.getPaddingLeft() - pictureTag.getPaddingRight();
        pictureTag.setVisibility(View.VISIBLE);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < len; i++) {
            GameTagInfo tag = tags.get(i);
            width = appendTag(builder, tag, width);
        }

        pictureTag.setText(builder);
        // Set together with the spanned text so touches on the text view can reach the chip spans.
        pictureTag.setMovementMethod(SpanLinkMovement.getInstance());
    }
}
