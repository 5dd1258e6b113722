/*
 * Extends Toolbar and draws its menu with its own action views: inflateMenu builds an icon or text
 * view for each item, pads it, and wires clicks and long-presses. setSelectedState,
 * setItemTextColor and setItemChecked later update those views in place, looping up to the count
 * inflateMenu recorded. Fields such as the selection flag, text colour, switch listener and
 * checked states must be set before inflateMenu to reach new views. Many setters do nothing here
 * and are hooks that TitleBarLayout overrides to drive its title and right views. setSelected also
 * reports each change to ToolbarScrollHelper with the fragment given to setSelectionState.
 */
package cn.jaldenex.widget.toolbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.emoji.ToolbarScrollHelper;
import app.common.listener.ViewListener;
import app.main.listener.search.SearchTextListener;
import androidx.fragment.app.Fragment;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.search.GameSearchHotKeywordBean;
import cn.jaldenex.widget.toolbar.menu.MenuGameDetailCollectView;
import cn.jaldenex.widget.toolbar.menu.MenuIconView;
import cn.jaldenex.widget.toolbar.menu.MenuSwitchView;
import cn.jaldenex.widget.toolbar.menu.MenuTextView;

import app.util.DisplayHelper;
import app.util.StatusBarUtils;

import java.lang.reflect.Field;
import java.util.List;

public class ActionBasicLayout extends Toolbar {

    public Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Set by the constructor to 0.5 dp converted to pixels.
     */
    public float linePixels = 0;

    public boolean mIsClickable = false;

    /**
     * Holds the listener from setOnMenuItemClickListener; the click handlers from inflateMenu read
     * it at click time, so it can be registered before or after inflation.
     */
    public OnMenuItemClickListener mMenuItemClickListener = null;
    /**
     * Given to each MenuTextView that inflateMenu creates; for views that already exist,
     * setItemTextColor applies it.
     */
    public ColorStateList mItemTextColor = null;
    /**
     * Last value passed to setSelectedState; inflateMenu applies it to every action view it sets
     * up.
     */
    public boolean mIsSelected = false;

    /**
     * Checked state keyed by the id given to setItemChecked; inflateMenu reads it so a re-inflated
     * collect view keeps its check, and an id not present reads as false.
     */
    public SparseArray<Boolean> mCollectionStates = null;

    // 图标外面空白边的宽度
    public int mIconExtraMargin = 0;
    // 文字外面空白边的宽度
    public int mTextExtraMargin = 0;
    // Item的空白边的宽度
    public int mItemExtraMargin = 0;

    // Menu数量
    public int mMenuSize = 0;

    /**
     * inflateMenu calls this once for each MenuSwitchView while inflating, not on click, so it
     * must be set before inflateMenu.
     */
    public ViewListener mSwitchViewListener;
    /**
     * Passed to ToolbarScrollHelper on every setSelected call; null until setSelectionState stores
     * it.
     */
    public Fragment mFragmentHelper = null;

    /**
     * Reads Toolbar's private mMenuView field by reflection; any exception is printed and gives
     * null, and TitleBarLayout.menuWidth counts a null menu as zero width.
     */
    public ViewGroup getMenuView(){
        try {
            Field field = Toolbar.class.getDeclaredField("mMenuView");
            field.setAccessible(true);
            return (ViewGroup) field.get(this);
        } catch (Exception e){
            e.printStackTrace();
        }

        return null;
    }

    public void setSelectionState(Fragment helper) {
        // Stored before setSelected so that call already hands this fragment to
        // ToolbarScrollHelper.
        mFragmentHelper = helper;
        setSelected(false);
    }

    public ActionBasicLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // NoneBarLayout sets the same id, so a lookup by this id finds whichever bar the layout
        // holds; a bar given its own id in the layout keeps it, as its page looks it up by that.
        if (getId() == NO_ID) {
            setId(R.id.eJ);
        }
        // Converted once here, along with the margins below, so later layout uses pixel values.
        linePixels = DisplayHelper.getInstance().dpToPx(0.5f);
        // Later style calls such as applyDefaultStyle and initTitleBar replace this background.
        setBackgroundColor(getResources().getColor(R.color.v1));

        mCollectionStates = new SparseArray<>();
        mIconExtraMargin = DisplayHelper.getInstance().dpToPx(10);
        mTextExtraMargin = DisplayHelper.getInstance().dpToPx(13);
        mItemExtraMargin = DisplayHelper.getInstance().dpToPx(6.5f);
    }

    public void setRightClickable(boolean enable) {

    }

    public void setTitleClickListener(OnClickListener listener) {

    }

    // 设置标题
    public void setTitleText(CharSequence title) {

    }

    /**
     * Several calls here are hooks, so the result depends on the subclass; the last step marks
     * every existing action view selected.
     */
    public void applyDefaultStyle(){
        setNavigationIcon(R.drawable.Tb);
        setRightTextColor(getResources().getColor(R.color.D0));
        setBackgroundResource(R.drawable.Dj);
        setSelectedState(true);
    }

    public void setMenuSwitchListener(ViewListener listener){
        this.mSwitchViewListener = listener;
    }

    public void setTitleTextSize(int dp) {

    }

    public void setRightSelected(boolean selected) {

    }

    public void setRightTextColor(int color) {

    }

    public void setTitleTextColor(int color) {

    }

    public void setMainTitle(String title) {

    }

    public void setRightVisibility(int visibility) {

    }

    public void setBackIcon(int id) {

    }

    public void setBackIconRes(int res) {

    }

    public void setRightIconRes(int res) {

    }

    public void setCollapsed(boolean collapse) {

    }

    public void addTextWatcher(TextWatcher textWatcher) {

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A hidden or INVISIBLE bar returns false, so touches go to views beneath it and its items
        // cannot be tapped while hidden.
        if (getVisibility() != View.VISIBLE) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    public int getActionBarHeight() {
        // Status bar height plus the bar dimension; for example 72 + 144 gives 216 px.
        return StatusBarUtils.getInstance().statusBarHeight + getResources().getDimensionPixelSize(R.dimen.I0);
    }

    public void initTitleBar(Activity activity, String title) {
        // Resource 0 removes the background entirely.
        setBackgroundResource(0);
        setTitleText(title);
        // Clearing Toolbar's title matters in TitleBarLayout, where setTitle writes the right
        // view, so only the title view shows text.
        setTitle("");
        setNavigationIcon(R.drawable.Tb);
        setTitlePaddingLeft(DisplayHelper.getInstance().dpToPx(13));
        setTitleDrawablePadding(DisplayHelper.getInstance().dpToPx(13));
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        setTitleTextColor(-1);
        setTitleTextSize(18);
    }

    public void setRightTextSize(float size) {

    }

    public void setRightTextColorList(ColorStateList colorList) {

    }

    public void setTitleDrawablePadding(int pixels) {

    }

    public void setTitlePaddingLeft(int px) {

    }

    public void setTitleResource(int res) {

    }

    public String getDefaultTitle() {
        return "";
    }

    public String getDefaultSubtitle() {
        return "";
    }

    public void setNavigationEnabled(boolean enable) {

    }

    public void setBackClickListener(OnClickListener listener) {

    }

    public void setLoading(boolean isLoading) {

    }

    public void setItemMargins(int start, int top, int end, int bottom) {

    }

    /**
     * Item margins of 7 dp on both sides and 9 dp spacing are passed to hooks that do nothing
     * unless a subclass overrides them.
     */
    public void applyIconStyle() {
        setBackIcon(R.drawable.tj);
        setBackIconRes(R.drawable.gb);
        setRightIconRes(R.drawable.x6);
        setIconStyle(R.color.D0, R.color.Y0, R.drawable.uj);
        setItemMargins(DisplayHelper.getInstance().dpToPx(7), 0, DisplayHelper.getInstance().dpToPx(7), 0);
        setMenuSpacing(DisplayHelper.getInstance().dpToPx(9));
        setSelectedState(true);
    }

    public void setIconStyle(int standard, int pic, int background) {

    }

    public void setMenuSpacing(int pixels) {

    }

    public void setItemStyle(SearchTextListener listener) {

    }

    public void setTitleSelected(boolean select) {

    }

    @Override
    public void inflateMenu(int resId) {
        // Clearing first makes a repeated call replace the items instead of appending to them.
        getMenu().clear();
        super.inflateMenu(resId);
        mMenuSize = getMenu().size();
        for (int i = 0; i < mMenuSize; i++) {
            final MenuItem menuItem = getMenu().getItem(i);
            View actionView = menuItem.getActionView();
            // Items with an action view from the menu resource keep it; otherwise an icon item
            // gets a MenuIconView and any other item a MenuTextView.
            if (actionView == null) {
                if (menuItem.getIcon() != null) {
                    actionView = new MenuIconView(getContext());
                    menuItem.setActionView(actionView);
                } else {
                    actionView = new MenuTextView(getContext());
                    if (mItemTextColor != null) {
                        ((MenuTextView) actionView).setTextColor(mItemTextColor);
                    }
                    menuItem.setActionView(actionView);
                }
            }
            // Every item gets mItemExtraMargin on both sides and the last gets double at its end;
            // if the margin is 13 px, the last item's end padding is 26 px.
            actionView.setPadding(mItemExtraMargin, 0, i == mMenuSize - 1 ? mItemExtraMargin * 2 : mItemExtraMargin, 0);
            actionView.setSelected(mIsSelected);

            if (actionView instanceof MenuGameDetailCollectView) {
                MenuGameDetailCollectView act = (MenuGameDetailCollectView) actionView;
                // Looked up by the view's id with false as default, so items never passed to
                // setItemChecked start unchecked.
                boolean isCollected = mCollectionStates.get(act.getId(), false);
                act.setCheck(isCollected);
            }
            if (actionView instanceof MenuSwitchView){
                if (mSwitchViewListener != null){
                    mSwitchViewListener.onViewClick(actionView);
                }
            }

            // Any action view that is not an ImageView is cast to TextView, so custom action views
            // in the menu resource must be one or the other.
            if (actionView instanceof ImageView) {
                ((ImageView) actionView).setImageDrawable(menuItem.getIcon());
            } else {
                ((TextView) actionView).setText(menuItem.getTitle());
            }
            actionView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are ignored until setOnMenuItemClickListener has been called.
                    if (mMenuItemClickListener != null) {
                        mMenuItemClickListener.onMenuItemClick(menuItem);
                    }
                }
            });

            // Long-press shows the condensed title in a toast pinned under the pressed view: a
            // view at window (600, 80) with height 96 puts the toast at x 600, y 176.
            actionView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    final Toast toast = new Toast(getContext());
                    int lrPadding = DisplayHelper.getInstance().dpToPx(15);
                    int tbPadding = DisplayHelper.getInstance().dpToPx(5);
                    TextView textView = new TextView(getContext());
                    textView.setPadding(lrPadding, tbPadding, lrPadding, tbPadding);
                    textView.setText(menuItem.getTitleCondensed());
                    textView.setBackgroundResource(R.color.j2);
                    textView.setTextColor(getResources().getColor(R.color.D0));
                    int[] location = new int[2];
                    v.getLocationInWindow(location);
                    toast.setView(textView);
                    toast.setGravity(Gravity.TOP | Gravity.LEFT, location[0], location[1] + v.getHeight());
                    toast.show();
                    // Returning true consumes the long-press, so no click follows it.
                    return true;
                }
            });
        }
    }

    public void refreshState() {

    }

    /**
     * The order matters because setSelected also notifies ToolbarScrollHelper, while the other
     * calls only change view states.
     */
    public void reset() {
        setRightSelected(true);
        setSelected(false);
        setTitleSelected(true);
        setSelectedState(true);
    }

    public void setSubtitle(String title) {

    }

    public void resetViews() {

    }

    public void hideBackground() {
        Drawable drawable = getBackground();
        if (drawable != null) {
            // Only the alpha changes, so the same drawable stays attached and a later setAlpha can
            // show it again.
            drawable.setAlpha(0);
        }
    }

    public void setClickEnabled(boolean enable) {
        mIsClickable = enable;
    }

    public void setContentVisible(boolean visible) {
        if (visible) {
            setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the bar's space in the layout, and dispatchTouchEvent then lets
            // touches pass through.
            setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The top padding grows by the status bar height so the bar's content starts below the
        // status bar.
        setPadding(getPaddingLeft(), getTopInset(), getPaddingRight(), getPaddingBottom());
    }

    public void setItemChecked(int id, boolean bChecked) {
        // The id must belong to the current menu, because findItem gives null for an unknown id
        // and the next line uses the result.
        MenuItem mi = getMenu().findItem(id);
        View actionView = mi.getActionView();
        if (actionView instanceof MenuGameDetailCollectView) {
            MenuGameDetailCollectView act = (MenuGameDetailCollectView) actionView;
            act.setCheck(bChecked);
            // State is kept only for collect views, so other item types are never recorded.
            mCollectionStates.put(id, bChecked);
        }
    }

    public void setSelectedState(boolean selected) {
        mIsSelected = selected;
        for (int i = 0; i < mMenuSize; i++) {
            // Skips indexes past the current menu size, in case items were removed after
            // inflateMenu set mMenuSize.
            if (i > getMenu().size() - 1) {
                continue;
            }
            MenuItem item = getMenu().getItem(i);
            View actionView = item.getActionView();
            if (actionView == null) {
                continue;
            }
            actionView.setSelected(mIsSelected);
        }
    }

    /**
     * The right-hand menu items answer taps with this listener.
     */
    public void setRightClickListener(final OnClickListener listener) {
        // Every item reports the bar itself as the clicked view, so the listener cannot tell which
        // item was tapped.
        setOnMenuItemClickListener(new OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                listener.onClick(ActionBasicLayout.this);
                return true;
            }
        });
    }

    @Override
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        // Stored without calling super, so only the handlers attached in inflateMenu deliver item
        // clicks.
        mMenuItemClickListener = listener;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Every selection change, including the one in setSelectionState, is forwarded with the
        // current fragment, which may be null.
        ToolbarScrollHelper.getInstance().handleActivity(mFragmentHelper, selected);
    }

    public void setItemTextColor(ColorStateList itemTextColor) {
        mItemTextColor = itemTextColor;
        // With no menu inflated yet the colour is only stored, for inflateMenu to apply later.
        if (getMenu() == null || mMenuSize <= 0) {
            return;
        }
        for (int i = 0; i < mMenuSize; i++) {
            View actionView = getMenu().getItem(i).getActionView();
            if (actionView instanceof TextView) {
                ((TextView) actionView).setTextColor(itemTextColor);
            }
        }
    }

    public void setHotKeywords(List<GameSearchHotKeywordBean> hotKeywordBean) {

    }

    public void setBackListener(OnClickListener listener) {
        // Order matters: reset sets selection states, and applyThemeMode then sets the icons and
        // overrides the item selection with true.
        setClickEnabled(true);
        setNavigationEnabled(false);
        setBackClickListener(listener);
        reset();
        applyThemeMode(true);
    }

    public void applyThemeMode(boolean dark) {
        // true picks one set of back icons and the D0 colour, false the other set and D2; the
        // background passed to setIconStyle is always 0.
        setBackIcon(dark ? R.drawable.fj : R.drawable.Gj);
        setBackIconRes(dark ? R.drawable.gb : R.drawable.db);
        int color = dark ? R.color.D0 : R.color.D2;
        setIconStyle(color, color, 0);
        setSelectedState(dark);
    }

    public int getTopInset(){
        // Current top padding plus the status bar height; with padding 0 and a 72 px status bar
        // this is 72.
        return getPaddingTop() + StatusBarUtils.getInstance().statusBarHeight;
    }

    /**
     * Zero insets here and in the three methods below let the toolbar's items reach both edges of
     * the bar.
     */
    @Override
    public int getCurrentContentInsetLeft() {
        return 0;
    }

    @Override
    public int getCurrentContentInsetRight() {
        return 0;
    }

    @Override
    public int getCurrentContentInsetStart() {
        return 0;
    }

    @Override
    public int getCurrentContentInsetEnd() {
        return 0;
    }
}
