/*
 * Renders up to ten hot search keywords as single-line text cells in a grid, each prefixed with a
 * tag image and a gap. setKeywords stores the list and calls lazyLoad, after which
 * presenterRefresh builds one TextView per keyword and adds it to the grid. Taps forward the
 * keyword name to the listener and report a hot-keyword click.
 */
package cn.jaldenex.fragment.game.search;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import common.ui.span.SpaceDrawable;
import common.ui.text.DrawableSpan;
import common.ui.util.DisplayUtil;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.search.GameSearchHotKeywordBean;
import cn.jaldenex.fragment.base.TitleFragment;
import cn.jaldenex.lib.application.LibApplication;

import com.garnorio.widget.custom.CustomGridLayout;

import java.util.List;

import ken.android.view.FindView;

import core.app.helper.TagHelper;
import core.app.helper.stat.ViewStatReporter;
import core.app.listener.search.SearchListener;
import core.app.mvp.presenter.search.HotContract;
import core.app.view.game.search.HotCallback;

/**
 * 游戏搜索，热搜关键词
 */
public class GameSearchHotFragment extends TitleFragment<HotContract> implements HotCallback {

    /**
     * Caps the cells built in presenterRefresh: a list of 15 keywords shows only the first 10.
     */
    public static final int MAX_KEYWORDS = 10;

    @FindView(R.id.Yg)
    public CustomGridLayout gridLayout;
    public SearchListener listener;

    public List<GameSearchHotKeywordBean> keywordList;

    @Override
    public int getLayoutRes() {
        return R.layout.a4;
    }

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    /**
     * The list must be non-null by the time presenterRefresh runs, since its size is read there
     * without a check.
     */
    public void setKeywords(List<GameSearchHotKeywordBean> keywords) {
        this.keywordList = keywords;
        // 刷新
        lazyLoad();
    }

    @Override
    public void presenterRefresh() {

        int count = Math.min(MAX_KEYWORDS, this.keywordList.size());

        DisplayUtil.getInstance().dp2px(8);
        // Padding is converted from dp to pixels once, before the loop: 7 above and below, 13 on
        // the right and 0 on the left, so text starts at the cell edge.
        int paddingV = DisplayUtil.getInstance().dp2px(7);
        int paddingH = DisplayUtil.getInstance().dp2px(13);

        for (int i = 0; i < count; i++) {
            GameSearchHotKeywordBean keyword = keywordList.get(i);
            TextView textView = new TextView(activity);
            textView.setTextColor(LibApplication.application.getResources().getColor(R.color.d2));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            textView.setPadding(0, paddingV, paddingH, paddingV);
            // 应该显示的名字
            int showIndex = i + 1;
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String tag = keyword.tagName;
            // A keyword without a tag name falls back to its 1-based rank as tag text, so the
            // third keyword gets tag "3"; the tag text then picks the drawable.
            if (TextUtils.isEmpty(tag)) {
                tag = String.valueOf(showIndex);
            }
            Drawable tagDrawable = TagHelper.getInstance().getTagDrawable(tag);
            DrawableSpan.appendTag(builder, tagDrawable, true);
            // A space of 10 separates the tag image from the keyword name.
            SpaceDrawable.appendSpace(builder, 10);
            // 关键词名
            builder.append(keyword.name);
            textView.setText(builder);
            // Long names are cut to one line with a trailing ellipsis.
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);

            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // listener is read at tap time and must be set by then; the recommendation
                    // screen sets it before adding this fragment.
                    listener.onSearchText(keyword.name);
                    ViewStatReporter.reportHotClick();
                }
            });
            gridLayout.addView(textView);
        }
    }

    @Override
    public String getFragmentName() {
        return "GameSearchHotFragment";
    }

}
