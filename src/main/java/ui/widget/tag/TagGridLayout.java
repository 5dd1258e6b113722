/*
 * Shows up to MAX_VISIBLE_TAGS strings as TextView children and reuses existing children before
 * creating new ones. Existing children take the first tags and new text and listeners; leftover
 * children become invisible and unclickable; new children are added only for tags beyond the
 * current child count. Each click reports the view, its index and the full tag to the callback.
 */
package ui.widget.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.ui.callback2.ViewCallback;

import app.util.DisplayHelper;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomGridLayout;

import java.util.List;

/**
 * 自定义标签布局，复用已有的子View显示标签：
 * 1.如果设置进来的tag<此布局的children，则多余的隐藏，需要的显示
 * 2.如果设置进来的tag>此布局的children，则多余的添加上
 */
public class TagGridLayout extends CustomGridLayout {

    public static final int MAX_VISIBLE_TAGS = 8;
    public static final String ELLIPSIS = "...";
    /**
     * Top and bottom padding of each created tag, 12dp.
     */
    public int tagPadding;

    public TagGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tagPadding = DisplayHelper.getInstance().dpToPx(12.0F);
    }

    /**
     * Every child must be a TextView because of the casts. For example, 3 children and 10 tags
     * update 3 children and add 5 more, for 8 in total. 10 children and 4 tags update 4 and hide
     * 6. An empty list hides them all.
     */
    public void setTags(List<String> allTags, ViewCallback<String> callback) {
        int oldChildrenCount =  getChildCount();
        int newTagsCount = allTags.size();
        final int labelCount = Math.min(Math.min(newTagsCount, MAX_VISIBLE_TAGS), oldChildrenCount);
        // Tags to show in total, capped at MAX_VISIBLE_TAGS; the add loop only runs when there are
        // more of them than children.
        final int tagCount = Math.min(newTagsCount, MAX_VISIBLE_TAGS);

        // 如果已存在的进行文字及其点击事件的修改
        for (int i = 0; i < labelCount; i++) {
            String tag = allTags.get(i);
            TextView child = (TextView) getChildAt(i);
            // setOnClickListener below makes the view clickable again, undoing setClickable(false)
            // from an earlier hide.
            child.setVisibility(VISIBLE);
            child.setText(tag);
            final int index = i;
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onEvent(v, index, tag);
                }
            });
        }

        // 隐藏多余的已存在的
        for(int i = labelCount; i < oldChildrenCount; i++) {
            TextView child = (TextView) getChildAt(i);
            // INVISIBLE keeps each hidden child's grid cell, so the layout does not shift.
            child.setVisibility(INVISIBLE);
            child.setClickable(false);
        }

        // 添加新数量标签
        for (int i = oldChildrenCount; i < tagCount; i++) {
            String tag = allTags.get(i);
            StringBuilder viewText = new StringBuilder(tag);
            // Only new children are shortened; reused children show the full tag. For example,
            // "abcdefg" becomes "abcd...".
            if (viewText.length() > 5) {
                // 超过5个字时，只保留前4个字并加上省略号
                viewText.delete(4, viewText.length());
                viewText.append(ELLIPSIS);
            }

            TextView child = new TextView(getContext());
            child.setTextSize(13);
            child.setTextColor(getResources().getColorStateList(R.color.S1));
            child.setMaxLines(1);
            child.setPadding(0, tagPadding, 0, tagPadding);
            child.setText(viewText);
            final int index = i;

            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback gets the untruncated tag, not the shortened text that is shown.
                    callback.onEvent(v, index, tag);
                }
            });
            addView(child);
        }
    }
}
