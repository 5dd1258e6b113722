/*
 * Extends ActionBasicLayout with two child text views found by id after inflation: a title at the
 * left that also carries the navigation icon and click, and a centred right view that shows the
 * toolbar's title text. The base class hooks for title, right text, colours and padding write
 * straight into these views, so both must exist in the inflated layout before any setter runs.
 * onMeasure sizes both from the menu's measured width, which getMenuView reads by reflection, and
 * onLayout places them over the standard toolbar layout.
 */
package cn.jaldenex.widget.toolbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.jaldenex.R;

public class TitleBarLayout extends ActionBasicLayout {

    // 标题
    public TextView mTitleView = null;
    /**
     * Shows the text passed to setTitle, centred between the title and the menu.
     */
    public TextView mRightView = null;

    public TitleBarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTitleTextSize(int dp) {
        mTitleView.setTextSize(dp);
    }

    @Override
    public void setTitleText(CharSequence title) {
        mTitleView.setText(title);
    }

    @Override
    public void setRightClickable(boolean enable) {
        mRightView.setClickable(enable);
    }

    @Override
    public void setRightTextColor(int color) {
        mRightView.setTextColor(color);
    }

    @Override
    public void setTitleTextColor(int color){
        mTitleView.setTextColor(color);
    }

    @Override
    public void setRightTextColorList(ColorStateList colorList) {
        mRightView.setTextColor(colorList);
    }

    @Override
    public void setTitleClickListener(OnClickListener listener) {
        if (mRightView != null){
            mRightView.setOnClickListener(listener);
        }
    }

    @Override
    public void setRightSelected(boolean selected) {
        mRightView.setSelected(selected);
    }

    @Override
    public void setRightTextSize(float textSize) {
        mRightView.setTextSize(textSize);
    }

    @Override
    public void setRightVisibility(int visibility) {
        mRightView.setVisibility(visibility);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        mTitleView = (TextView) findViewById(R.id.j0);
        mRightView = (TextView) findViewById(R.id.l0);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Both children are placed below the top padding, which includes the status bar height.
        int top = getPaddingTop();
        int width = getWidth();
        int height = getHeight();
        // The title sits at the left at its measured width; the right view takes the middle, as
        // far from both sides as the title or the menu reaches, so its text stays centred beside
        // them. Both start below the top padding.
        int titleWidth = mTitleView.getMeasuredWidth();
        // The title keeps its measured width at the left edge.
        mTitleView.layout(0, top, titleWidth, height);
        int side = sideWidth();
        // Math.max keeps the right edge from falling left of the start: at width 1080 with a 300
        // px title and a 200 px menu the right view spans 300 to 780.
        mRightView.layout(side, top, Math.max(side, width - side), height);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Same fixed height as NoneBarLayout: minimum height plus top padding.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getSuggestedMinimumHeight() + getPaddingTop(), MeasureSpec.EXACTLY));

        // Children get the minimum height without the status bar padding.
        int height = MeasureSpec.makeMeasureSpec(getSuggestedMinimumHeight(), MeasureSpec.EXACTLY);

        // The title takes its natural width, up to the menu.
        mTitleView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - menuWidth(), MeasureSpec.AT_MOST), height);

        // The title is measured first because sideWidth reads its measured width; with width 1080
        // and side 300 this gives an exact 480 px, never below 0.
        mRightView.measure(MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredWidth() - 2 * sideWidth()), MeasureSpec.EXACTLY), height);
    }

    public int menuWidth() {
        ViewGroup menu = getMenuView();
        // A gone or absent menu counts as zero width.
        return menu == null || menu.getVisibility() == GONE ? 0 : menu.getMeasuredWidth();
    }

    /** The wider of the title and the menu, which the right view keeps clear of on each side. */
    public int sideWidth() {
        // Using the wider side for both margins keeps the right view centred in the bar.
        return Math.max(mTitleView.getMeasuredWidth(), menuWidth());
    }

    public void setRightMaxLength(int length){
        // Replaces any filters the right view already had with one length limit.
        mRightView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    @Override
    public void setTitleDrawablePadding(int pixels){
        mTitleView.setCompoundDrawablePadding(pixels);
    }

    @Override
    public void setTitlePaddingLeft(int px) {
        // Sets left padding and clears the other three sides to 0.
        mTitleView.setPadding(px, 0, 0 ,0);
    }

    public void setRightPadding(int px){
        mRightView.setPadding(px, 0, px, 0);
    }

    @Override
    public void setNavigationIcon(int id) {
        // The icon is drawn as the title's left compound drawable instead of Toolbar's navigation
        // button; 0 removes it.
        mTitleView.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
    }

    @Override
    public void setNavigationOnClickListener(OnClickListener listener) {
        mTitleView.setOnClickListener(listener);
    }

    @Override
    public void setTitle(int id) {
        // Both setTitle overloads write the right view, so Toolbar's own title text stays unused.
        mRightView.setText(id);
    }

    @Override
    public void setTitleSelected(boolean select) {
        mTitleView.setSelected(select);
    }

    @Override
    public void setTitleResource(int res) {
        mTitleView.setText(res);
    }

    @Override
    public void setTitle(CharSequence title){
        mRightView.setText(title);
    }
}
