/*
 * Search toolbar built around an EditText whose hint cycles through hot keywords pushed by
 * HotKeywordManager. While the view is attached it is registered as a listener. Each
 * onHotKeywordsLoaded refills the list and restarts rotateTask, which writes the next keyword into
 * the hint and remembers its id. The keyboard's search action and the clear button both submit
 * text to the SearchTextListener set by setItemStyle, and an empty box falls back to the hint.
 * Child views are found in onFinishInflate, so most setters work only after inflation.
 */
package cn.jaldenex.widget.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.emoji.HotKeywordManager;
import app.main.listener.search.SearchTextListener;
import app.main.listener.search.HotKeywordListener;

import cn.jaldenex.R;
import cn.jaldenex.app.BaseActivity;
import cn.jaldenex.bean.game.search.GameSearchHotKeywordBean;

import app.util.ViewTintHelper;
import app.view.ripple.HandlerUtils;
import app.util.InputMethodHelper;

import java.util.ArrayList;
import java.util.List;

public class ActionBarSearchLayout extends ActionBasicLayout implements HotKeywordListener {
    public static final long HOT_KEY_ROTATE_DELAY = 2000;
    public ImageView clearButton;
    public EditText searchInput;
    public View suggestionContainer;
    public View searchBackground;
    public TextView titleView;
    public View hotKeyView;
    /**
     * Id of the keyword currently shown as the hint. The click listener from
     * setKeywordClickListener reports it.
     */
    public int selectedKeywordId;
    /**
     * Read from the first styled attribute in the constructor, default true. It decides whether
     * getTopInset defers to the superclass or returns the top padding.
     */
    public boolean statusBarPadding;

    public SearchTextListener callback;

    public List<GameSearchHotKeywordBean> hotKeywords = new ArrayList<>();
    /**
     * Index of the next keyword to show. It can run past the end, and rotateTask then wraps it to
     * 0.
     */
    public int hotKeyIndex;
    /**
     * 热词轮播
     */
    public Runnable rotateTask = new Runnable() {
        // Example with three keywords: the runs show indexes 0, 1 and 2, then index 3 wraps to 0.
        // An empty list ends the cycle because nothing is posted again.
        public void run() {
            if (hotKeywords.isEmpty()) return;
            if (hotKeyIndex >= hotKeywords.size()) {
                hotKeyIndex = 0;
            }
            GameSearchHotKeywordBean keyword = hotKeywords.get(hotKeyIndex);
            selectedKeywordId = keyword.id;
            setMainTitle(keyword.name);
            hotKeyIndex++;

            // Posts itself again every 3000 ms. Only the removeCallbacks in onHotKeywordsLoaded or
            // an empty list stops it.
            ActionBarSearchLayout.this.postDelayed(this, 3000L);
        }
    };

    public ActionBarSearchLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.transient__2);
        statusBarPadding = typedArray.getBoolean(0, true);
        typedArray.recycle();
    }

    public void setClearVisible(boolean visible) {
        // INVISIBLE keeps the button's space, so the input does not shift as text appears.
        // Clickability follows visibility, so a hidden button takes no taps.
        clearButton.setVisibility(visible ? VISIBLE : INVISIBLE);
        clearButton.setClickable(visible);
    }

    @Override
    public void setBackClickListener(View.OnClickListener l) {
        // This replaces the clearing listener set in onFinishInflate, so afterwards a tap on the
        // clear button no longer empties the input.
        searchInput.setOnClickListener(l);
        clearButton.setOnClickListener(l);
    }

    @Override
    public void setItemMargins(int startMargin, int topMargin, int endMargin, int bottomMargin) {
        searchInput.setPadding(startMargin, topMargin, endMargin, bottomMargin);
    }

    @Override
    public void setSubtitle(String keyword) {
        // keyword must not be null, because its length puts the cursor at the end of the new text.
        searchInput.getText().clear();
        searchInput.setText(keyword);
        searchInput.setSelection(keyword.length());
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            // Focus and the keyboard are requested 200 ms later on the activity's handler. False
            // does nothing.
            HandlerUtils.postDelayed(BaseActivity.getHandler(getContext()), new Runnable() {
                @Override
                public void run() {
                    //打开键盘
                    searchInput.requestFocus();
                    InputMethodHelper.getInstance().showKeyboard(searchInput);
                }
            }, 200);
        }
    }

    @Override
    public void onHotKeywordsLoaded(List<GameSearchHotKeywordBean> keywords, int version) {
        // The keywords are copied into the field's own list. Removing the pending task first keeps
        // a single rotation cycle running, and it restarts at index 0.
        hotKeywords.clear();
        hotKeywords.addAll(keywords);
        removeCallbacks(rotateTask);
        hotKeyIndex = 0;
        post(rotateTask);
    }

    @Override
    public String getDefaultTitle() {
        // Typed text comes first. When it is empty or blank, the hint (the current hot keyword) is
        // returned, so a search on an empty box uses that keyword.
        String title = searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            title = searchInput.getHint().toString().trim();
        }
        return title;
    }

    @Override
    public void setMainTitle(String title) {
        searchInput.setHint(title);
    }

    @Override
    public void setBackIcon(int icon) {
        searchBackground.setBackgroundResource(icon);
    }

    @Override
    public void setMenuSpacing(int spacing) {
        searchInput.setCompoundDrawablePadding(spacing);
    }

    @Override
    public void setCollapsed(boolean isCollapsed) {
        hotKeyView.setVisibility(isCollapsed ? VISIBLE : GONE);
    }

    @Override
    public void setClickEnabled(boolean enabled) {
        // Enabled shows the suggestion container and hides the title, and disabled does the
        // reverse, so exactly one of the two is visible.
        if (enabled) {
            titleView.setVisibility(GONE);
            suggestionContainer.setVisibility(VISIBLE);
        } else {
            titleView.setVisibility(VISIBLE);
            suggestionContainer.setVisibility(GONE);
        }
    }

    @Override
    public void addTextWatcher(TextWatcher watcher) {
        searchInput.addTextChangedListener(watcher);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with removal on detach, so the manager stops reaching this view
        // once it leaves the window.
        HotKeywordManager.getInstance().addListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        HotKeywordManager.getInstance().removeListener(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        searchBackground = findViewById(R.id.f0);

        searchInput = (EditText) findViewById(R.id.e0);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent key) {
                // Only the IME search action is consumed, and only when a callback exists. Other
                // actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && callback != null) {
                    callback.onSearchSubmit(getDefaultTitle());
                    return true;
                }
                return false;
            }
        });

        titleView = (TextView) findViewById(R.id.g0);
        clearButton = (ImageView) findViewById(R.id.d0);
        clearButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // Empties the input, then submits an empty query.
                setSubtitle("");
                if (callback != null) {
                    callback.onSearchSubmit("");
                }
            }
        });

        suggestionContainer = findViewById(R.id.h0);

        hotKeyView = findViewById(R.id.i0);


        // The watcher keeps the clear button visible only while the input has text. The button
        // starts hidden to match an input with no text yet.
        bindTextWatcher(clearButton, searchInput);
        setClearVisible(false);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to exactly the suggested minimum plus top padding, whatever the
        // parent's height spec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getSuggestedMinimumHeight() + getPaddingTop(), MeasureSpec.EXACTLY));
    }

    @Override
    public void setNavigationEnabled(boolean isEnabled) {
        searchInput.setFocusable(isEnabled);
        clearButton.setBackgroundDrawable(null);
    }

    @Override
    public void setNavigationIcon(int icon) {
        titleView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
    }

    @Override
    public void setNavigationOnClickListener(View.OnClickListener l) {
        titleView.setOnClickListener(l);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The page title stands beside the back icon, in the title view.
        titleView.setText(title);
    }

    @Override
    public void setItemStyle(SearchTextListener callback) {
        this.callback = callback;
    }

    @Override
    public void setIconStyle(int textColor, int hintColor, int cursor) {
        textColor = getResources().getColor(textColor);
        hintColor = getResources().getColor(hintColor);

        searchInput.setTextColor(textColor);
        searchInput.setHintTextColor(hintColor);
        if (cursor != 0) {
            ViewTintHelper.setCursorDrawableRes(searchInput, cursor);
        }
    }

    @Override
    public String getDefaultSubtitle() {
        return searchInput.getText().toString().trim();
    }

    @Override
    public void setBackIconRes(int searchIcon) {
        searchInput.setCompoundDrawablesWithIntrinsicBounds(searchIcon, 0, 0, 0);
    }

    @Override
    public int getTopInset() {
        if (statusBarPadding)
            return super.getTopInset();
        return getPaddingTop();
    }

    @Override
    public void setRightIconRes(int clearIcon) {
        clearButton.setImageResource(clearIcon);
    }

    public void bindTextWatcher(View clearButton, EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setClearVisible(!TextUtils.isEmpty(s));
            }
        });
    }

    public void setKeywordClickListener(final OnKeywordSelectedListener l) {
        // The input's params must be LinearLayout params or the cast fails. The input shrinks to
        // its content and is disabled, so taps go to the whole bar, which reports
        // selectedKeywordId.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) searchInput.getLayoutParams();
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.weight = 0;
        searchInput.setLayoutParams(params);
        searchInput.setEnabled(false);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (l != null) {
                    l.onKeywordSelected(selectedKeywordId);
                }
            }
        });
    }

    public void reportKeywordClick(int typeId) {
        // Forwards the type to HotKeywordManager and passes this view, a HotKeywordListener, with
        // it.
        HotKeywordManager.getInstance().selectType(typeId, this);
    }

    @Override
    public void setHotKeywords(List<GameSearchHotKeywordBean> keywords) {

    }

    /**
     * Receives the id of the keyword shown as the hint when the bar is tapped after
     * setKeywordClickListener.
     */
    public interface OnKeywordSelectedListener {
        public void onKeywordSelected(int keywordId);
    }
}
