/*
 * Builds rows of keyword chips inside a flow layout, inflating one TextView per list item and
 * setting its text from that item. Hot keywords, video categories and ad items are appended to
 * whatever is already shown. Clicks on them go to the inherited adapter with the item's list
 * position and bean. String keywords replace all children and report clicks through the caller's
 * callback. Spannable items replace all children, use a different item layout and have no click
 * handling.
 */
package cn.jaldenex.widget.gridview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.layout.FlowLayout;
import app.ui.callback2.ViewCallback;
import app.ocr.translate.ObserverRegistry;
import app.util.ViewUtils;

import cn.jaldenex.R;
import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.game.ad.AdItemBean;
import cn.jaldenex.bean.game.search.GameSearchHotKeywordBean;
import cn.jaldenex.bean.video.VideoCategoryInfoBean;

import java.util.List;

public class GameSearchHotKeywordLayout extends FlowLayout<BaseBean> {

    public GameSearchHotKeywordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        useVerticalSpacing = false;
    }

    public void addHotKeywords(List<GameSearchHotKeywordBean> list) {
        // A null list throws here and an empty list adds nothing. Children are appended without
        // clearing, so two calls show both lists.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Copied into a final local so each listener keeps its own position. The position
            // counts within this list, not among children already in the layout, so after an
            // earlier append it differs from the child's index.
            final int index = i;
            final GameSearchHotKeywordBean bean = list.get(i);
            TextView textView = (TextView) ViewUtils.inflateView(ViewUtils.getContext(getContext()), R.layout.G8);
            textView.setText(bean.name);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter is read at click time, not when the chip is built, so an adapter
                    // set after this call still gets the event. With none, the click is ignored.
                    if (ObserverRegistry.isNonNull(adapter)) {
                        adapter.onEvent(v, index, bean);
                    }
                }
            });
            addView(textView);
        }
    }

    public void addStringKeywords(List<String> list, final ViewCallback<String> callback) {
        // 移除所有的视图
        removeAllViews();
        // All children were removed just above, so each index matches its chip's child position.
        // The callback is captured per call, so chips from a later call report to the later
        // callback.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            final int index = i;
            final String keyword = list.get(i);
            TextView textView = (TextView) ViewUtils.inflateView(ViewUtils.getContext(getContext()), R.layout.G8);
            textView.setText(keyword);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ObserverRegistry.isNonNull(callback)) {
                        callback.onEvent(v, index, keyword);
                    }
                }
            });
            addView(textView);
        }
    }

    public void setSpannableItems(List<SpannableStringBuilder> list) {
        // 移除所有的视图
        removeAllViews();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            final SpannableStringBuilder keyword = list.get(i);
            // Uses the other item layout and sets no click listener, so these chips only display
            // their styled text.
            TextView textView = (TextView) ViewUtils.inflateView(ViewUtils.getContext(getContext()), R.layout.Q7);
            textView.setText(keyword);
            addView(textView);
        }
    }

    /**
     * 添加视频分类
     */
    public void addVideoCategories(List<VideoCategoryInfoBean> list) {
        // Appends like addHotKeywords, but the label is the bean's gameName and the whole bean
        // goes to the adapter on click.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            final int index = i;
            final VideoCategoryInfoBean bean = list.get(i);
            TextView textView = (TextView) ViewUtils.inflateView(ViewUtils.getContext(getContext()), R.layout.G8);
            textView.setText(bean.gameName);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ObserverRegistry.isNonNull(adapter)) {
                        adapter.onEvent(v, index, bean);
                    }
                }
            });
            addView(textView);
        }
    }

    /**
     * 添加广告条目
     */
    public void addAdItems(List<AdItemBean> list) {
        // Appended like the other bean lists. A click passes the AdItemBean itself, so an adapter
        // shared with the other methods receives different bean types.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            final int index = i;
            final AdItemBean bean = list.get(i);
            TextView textView = (TextView) ViewUtils.inflateView(ViewUtils.getContext(getContext()), R.layout.G8);
            textView.setText(bean.title);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ObserverRegistry.isNonNull(adapter)) {
                        adapter.onEvent(v, index, bean);
                    }
                }
            });
            addView(textView);
        }
    }
}
