/*
 * Fills a grid with up to ten hot search keywords, each a single-line TextView built from a tag
 * image, a spacer and the keyword name. setKeywords stores the list and calls markVisibleAndLoad.
 * loadPresenterData then reads that list, so keywords must be set before it runs or
 * keywords.size() fails on null. A tap sends the keyword name to the listener given through
 * setListener and records a tracking event.
 */
package app.ui.game.search;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.core.presenter.game.search.FeedbackHost;
import app.image.TagDrawableCache;
import app.tracking.events.SearchGameEvents;
import app.main.listener.search.SearchTextListener;
import app.ui.page.BaseToolbarFragment;
import app.view.game.search.BaseSearchView;
import else_.super_.drawable.SpacerDrawable;
import text.span.DrawableImageSpan;
import app.util.DisplayHelper;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.search.GameSearchHotKeywordBean;
import cn.jaldenex.lib.application.LibApplication;

import com.garnorio.widget.custom.CustomGridLayout;

import java.util.List;

import ken.android.view.FindView;

public class SearchHotFragment extends BaseToolbarFragment<FeedbackHost> implements BaseSearchView {
    @FindView(R.id.Ci)
    public CustomGridLayout keywordLayout;

    public List<GameSearchHotKeywordBean> keywords;
    public SearchTextListener listener;

    public static final int MAX_KEYWORDS = 10;

    public void setListener(SearchTextListener listener) {
        this.listener = listener;
    }

    public void setKeywords(List<GameSearchHotKeywordBean> keywords) {
        this.keywords = keywords;
        this.markVisibleAndLoad();
    }

    @Override
    public void loadPresenterData(){
        // Only the first MAX_KEYWORDS entries are shown: 14 keywords give 10 views, and 6 give 6.
        int showSize = Math.min(MAX_KEYWORDS, keywords.size());
        DisplayHelper.getInstance().dpToPx(8.f);
        int verticalPadding = DisplayHelper.getInstance().dpToPx(7.f);
        int rightPadding = DisplayHelper.getInstance().dpToPx(13.f);
        for (int i = 0; i < showSize; i ++) {
            final GameSearchHotKeywordBean keyword = keywords.get(i);
            TextView textView = new TextView(activity);
            textView.setTextColor(LibApplication.instance.getResources().getColor(R.color.w2));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.f);
            textView.setPadding(0, verticalPadding, rightPadding, verticalPadding);

            SpannableStringBuilder builder = new SpannableStringBuilder();
            String tagName = keyword.tagName;
            // Without a tag name, the tag falls back to the 1-based rank, so the third keyword
            // with no tag shows "3".
            if (TextUtils.isEmpty(tagName)) {
                tagName = String.valueOf(i + 1);
            }

            // Span order is the tag drawable, then a 10-unit spacer, then the name, all in one
            // builder that becomes the text.
            DrawableImageSpan.appendImageSpan(builder, TagDrawableCache.getInstance().getTag(tagName), true);
            SpacerDrawable.insertSpacer(builder, 10.f);
            builder.append(keyword.name);

            textView.setText(builder);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.LEFT |  Gravity.CENTER_VERTICAL);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // listener is read at click time, so a listener set after loading still
                    // receives the taps.
                    listener.onSearchTextChanged(keyword.name);
                    SearchGameEvents.trackHotTag();
                }
            });

            // Each view is appended to the layout; existing children are not removed here.
            keywordLayout.addView(textView);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.S4;
    }

    @Override
    public String getPageName(){
        return "GameSearchHotFragment";
    }
}
