/*
 * Draws a single row of tag chips over a text view, each a shared background drawable with the tag
 * name inside, and opens a tag when it is tapped. setTags replaces the items, and onDraw places
 * each new item once, left to right, storing its text origin and chip bounds. bindDetail installs
 * a press helper whose touch-down hit-tests those stored bounds to set selectedIndex. onDraw uses
 * that index to give one chip the view's drawable state, and release opens the tag at the position
 * passed to it. An item that has never been drawn has empty bounds, so no touch can hit it.
 */
package case_.try_.package_.tag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;

import app.navigation.IntentNavigator;
import app.ui.input.ViewPressHelper;
import app.util.ViewTintHelper;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class GameTagView extends AppCompatTextView {

    /**
     * Tag 之间的间隔
     */
    public int tagGap = 0;
    /**
     * 标签集合
     */
    public List<TagItem> tagItems = new ArrayList<>();
    /**
     * Tag 总数
     */
    public int tagCount = 0;
    /**
     * Tag 标签的内间距
     */
    public int itemPadding = 0;
    /**
     * 选中的Index
     */
    public int selectedIndex = -1;
    /**
     * 游戏详情
     */
    public GameDetailBean gameDetail = null;
    /**
     * Tag 默认背景
     */
    public Drawable tagBackground = null;

    /**
     * Gap and chip padding come from dimension resources; one background drawable serves every
     * chip and has its state and bounds reset before each chip is drawn.
     */
    public GameTagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        tagGap = getResources().getDimensionPixelOffset(R.dimen.R0);
        itemPadding = getResources().getDimensionPixelOffset(R.dimen.Q0);

        tagBackground = getResources().getDrawable(R.drawable.B1);
    }

    public void bindDetail(GameDetailBean detail) {
        // 绑定数据
        gameDetail = detail;
        // 点击监听
        new ViewPressHelper.Builder(this)
                .setCallback(new ViewPressHelper.Callback2() {
                    @Override
                    public int onTouchDown(float x, float y) {
                        // The first chip whose bounds contain the point becomes selectedIndex,
                        // which is returned to the helper; on a miss the method returns whatever
                        // selectedIndex already held.
                        for (int i=0;i<tagCount;i++) {
                            TagItem tagItem = tagItems.get(i);
                            Rect rect = tagItem.bounds;
                            if(rect.contains((int) x,(int) y)) {
                                selectedIndex = i;
                                break;
                            }
                        }
                        return selectedIndex;
                    }

                    @Override
                    public void onPress() {
                        selectedIndex = -1;
                    }

                    @Override
                    public void onRelease(int position) {
                        try {
                            // An out-of-range position such as -1 makes get throw; the exception
                            // is caught and logged, and nothing opens.
                            TagItem item = tagItems.get(position);
                            GameTagInfo tagInfo = item.tag;
                            Context context = ViewUtils.getContext(getContext());
                            IntentNavigator.openTagInfoWithFlag(context,tagInfo,false);
                        }catch(Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setClickable(true)
                .build();
    }

    /**
     * Replaces every item with a fresh one that has not been placed, so the next onDraw lays them
     * all out again from the left; tags must not be null.
     */
    public void setTags(List<GameTagInfo> tags) {
        tagItems.clear();
        for (GameTagInfo tag : tags) {
            TagItem item = new TagItem();
            item.x = 0;
            item.y = 0;
            item.tag = tag;
            tagItems.add(item);
        }
        tagCount = tagItems.size();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        try {
            canvas.save();
            // The first text starts one itemPadding in from the left padding, leaving room for the
            // chip background to its left.
            float tagStart = itemPadding + getPaddingLeft();
            for (int i=0;i<tagCount;i++) {
                TagItem tagItem = tagItems.get(i);
                // Positions are computed only on an item's first draw and reused by later draws.
                if(!tagItem.laidOut) {
                    tagItem.x = tagStart;
                    // Baseline that centers the text vertically; because ascent is negative,
                    // height 60, ascent -20 and descent 5 give (60+20-5)/2 = 37.5.
                    tagItem.y = (getHeight() - getPaint().ascent() - getPaint().descent()) / 2;
                    tagItem.laidOut = true;
                    // 计算 Item 的边界
                    int itemBoundLeft = (int) (tagItem.x - itemPadding);
                    int itemBoundRight = (int) (tagItem.x + getPaint().measureText(tagItem.tag.name) + itemPadding);
                    int itemBoundTop = 0;
                    int itemBoundBottom = getHeight();
                    tagItem.bounds.set(itemBoundLeft,itemBoundTop,itemBoundRight,itemBoundBottom);
                    // 设置下一个Item的起始位置
                    tagStart = itemBoundRight + tagGap + itemPadding;
                }

                // 大于控件宽度就退出绘制
                if(tagItem.bounds.right > getWidth() - getPaddingRight()) {
                    return;
                }
                // Only the selected chip takes the view's current drawable state, such as pressed;
                // every other chip is drawn with an empty state.
                if(selectedIndex == i) {
                    tagBackground.setState(getDrawableState());
                }else {
                    tagBackground.setState(ViewTintHelper.EMPTY_STATE_ARRAY);
                }
                tagBackground.setBounds(tagItem.bounds);
                tagBackground.draw(canvas);

                canvas.drawText(tagItem.tag.name,tagItem.x,tagItem.y,getPaint());
            }

            canvas.restore();
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Per-tag cache of the text origin, the chip bounds used both for drawing and for hit testing,
     * and the tag shown.
     */
    public class TagItem {

        /**
         * 是否已计算位置
         */
        public boolean laidOut = false;

        /**
         * Item x 坐标
         */
        public float x = 0;
        /**
         * Item y 坐标
         */
        public float y = 0;

        public Rect bounds = new Rect();

        public GameTagInfo tag = null;

        public Drawable background = null;

    }

}
