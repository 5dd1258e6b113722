/*
 * Text view that paints a row of tappable game tags and opens a tag's info page when one is
 * released. setTags wraps each tag in a TagItem. onDraw lays each item out once, left to right,
 * storing its text origin and touch bounds, and stops at the first tag that crosses the right
 * padding. setDetail installs a press helper whose touch-down finds the tag under the finger by
 * those bounds, so hits resolve only after a draw has set them. selectedIndex decides which tag
 * draws its background in the pressed state.
 */
package cn.jaldenex.widget.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.input.ViewPressHelper;
import app.util.ViewTintHelper;
import app.util.ViewUtils;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;

import java.util.ArrayList;
import java.util.List;

import app.navigation.IntentNavigator;

public class GameTagLayout extends AppCompatTextView {

    /**
     * 标签间的间隔
     */
    public int tagSpacing = 0;

    public List<TagItem> tags = new ArrayList<>();
    public int tagCount = 0;
    public int padding = 0;
    /**
     * Index of the touched tag, or -1 for none; while set, that tag is drawn with the view's
     * drawable state.
     */
    public int selectedIndex = -1;
    public GameDetailBean detail = null;
    public Drawable tagBackground = null;

    public GameTagLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        tagSpacing = getResources().getDimensionPixelOffset(R.dimen.j0);
        padding = getResources().getDimensionPixelOffset(R.dimen.i0);
        tagBackground = getResources().getDrawable(R.drawable.U0);
    }

    public void setDetail(GameDetailBean detail) {
        this.detail = detail;

        new ViewPressHelper.Builder(this).setCallback(new ViewPressHelper.Callback2() {

            @Override
            public int onTouchDown(float x, float y) {

                // The hit test uses the bounds from the last layout pass; if no tag contains the
                // point, selectedIndex keeps its prior value.
                for (int i = 0 ; i < tagCount ; i ++) {
                    if (tags.get(i).bounds.contains((int) x, (int) y)) {
                        selectedIndex = i;
                        break;
                    }
                }
                return selectedIndex;
            }

            @Override
            public void onRelease(int selectedIndex) {
                try {

                    // An index outside the list throws here and is caught and logged, so a release
                    // with no valid tag opens nothing.
                    TagItem tagItem = tags.get(selectedIndex);
                    GameTagInfo tagInfo = tagItem.info;
                    IntentNavigator.openTagInfoWithFlag(ViewUtils.getContext(getContext()), tagInfo, false);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPress() {
                selectedIndex = -1;
            }

        }).setClickable(true).build();
    }

    public void setTags(List<GameTagInfo> tagInfos) {
        tags.clear();
        for (GameTagInfo tagInfo : tagInfos) {
            TagItem tag = new TagItem();
            // Each new item starts not laid out, so onDraw computes its position and bounds on the
            // next pass.
            tag.x = 0;
            tag.y = 0;
            tag.info = tagInfo;
            tags.add(tag);
        }
        tagCount = tags.size();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {

            canvas.save();

            float currentX = getPaddingLeft() + padding;

            for (int i = 0 ; i < tagCount ; i ++) {

                TagItem tag = tags.get(i);
                if (!tag.layouted) {

                    // The baseline is centred vertically at (height - ascent - descent) / 2:
                    // height 60, ascent -30 and descent 8 give (60 + 30 - 8) / 2 = 41.
                    tag.x = currentX;
                    tag.y = (getHeight() - getPaint().ascent() - getPaint().descent()) / 2f;
                    tag.layouted = true;

                    // Bounds extend padding on each side of the text and span the full height,
                    // serving as both background area and touch area.
                    int left = (int) (tag.x - padding);
                    int right = (int) (tag.x + getPaint().measureText(tag.info.name) + padding);
                    int top = 0;
                    int bottom = getHeight();

                    tag.bounds.set(left, top, right, bottom);

                    // The next tag's text starts after this right edge, the spacing and its own
                    // left padding: right 120, spacing 10 and padding 12 give 142.
                    currentX = right + tagSpacing + padding;
                }

                // A tag that passes the right padding, and every tag after it, is not drawn.
                if (tag.bounds.right > getWidth() - getPaddingRight()) return;

                // Only the selected tag takes the view's current drawable state; the rest use the
                // empty state.
                if (selectedIndex == i) {
                    tagBackground.setState(getDrawableState());
                } else {
                    tagBackground.setState(ViewTintHelper.EMPTY_STATE_ARRAY);
                }

                tagBackground.setBounds(tag.bounds);
                tagBackground.draw(canvas);
                canvas.drawText(tag.info.name, tag.x, tag.y, getPaint());

            }

            canvas.restore();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Per-tag layout record holding the text origin, the hit and background bounds, and the
     * layouted flag that makes onDraw compute them only once.
     */
    public class TagItem {
        public boolean layouted = false;
        public Rect bounds = new Rect();
        public GameTagInfo info = null;
        public float x = 0;
        public float y = 0;
        public Drawable background = null;
    }
}
