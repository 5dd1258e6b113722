/*
 * Wraps the adapter the caller supplies inside a HeaderFooterAdapter so header and footer views
 * sit before and after the content, and attaches one RecyclerDividerDecoration whose settings the
 * setter methods pass on. Header and footer containers are created on the first add. The vertical
 * or horizontal container layout is chosen from the current layout manager's orientation at that
 * moment, so the layout manager should be set before the first header or footer is added. Every
 * add, remove or clear of header or footer views notifies the wrapper adapter of a full data
 * change. release tears down the wrapper, containers, listeners and decoration.
 */
package cn.jaldenex.widget.recycler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.base.RecyclerDividerDecoration;
import case_.try_.package_.adapter.header.HeaderFooterAdapter;

import app.util.DisplayHelper;
import app.util.ViewUtils;

import cn.jaldenex.R;
import cn.jaldenex.widget.recycler.header.FooterLayout;
import cn.jaldenex.widget.recycler.header.HeaderLayout;

public class CustomRecyclerView extends RecyclerView {
    /**
     * Created on the first header add; null before that and after release.
     */
    public HeaderLayout headerLayout;
    public FooterLayout footerLayout;

    /**
     * Created once in initView and handed to super.setAdapter, so RecyclerView displays this
     * wrapper, not the caller's adapter.
     */
    public HeaderFooterAdapter wrapperAdapter;
    /**
     * The caller's adapter from the latest setAdapter call; cleared by release.
     */
    public Adapter originalAdapter;

    public RecyclerDividerDecoration decoration;

    /**
     * Written only by setDecorationOffsetDp, holding its last converted pixel value.
     */
    public int offsetPx;

    public CustomRecyclerView(Context context) {
        this(context, null);
    }

    /**
     * Height cap in pixels; any value not above zero, including the -1 default, disables the cap
     * in onMeasure.
     */
    public int maxHeight = -1;

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Runs from the two-argument constructor, which the one-argument constructor reaches with null
     * attrs; the wrapper and decoration must exist before any setter or setAdapter uses them.
     */
    public void initView(Context context, AttributeSet attrs) {
        wrapperAdapter = new HeaderFooterAdapter();
        decoration = new RecyclerDividerDecoration();
        addItemDecoration(decoration);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ch);
        // Reads index 0 of the styleable; when the attribute is absent the current -1 is kept.
        maxHeight = array.getLayoutDimension(0, maxHeight);
        // The TypedArray is returned to the framework here and must not be read afterwards.
        array.recycle();
    }

    /**
     * Guards so each loading view is inflated and added at most once per instance; nothing in this
     * class sets them back to false.
     */
    public boolean footerAdded;
    public boolean headerAdded;

    public void showLoadingHeader() {
        if (!headerAdded) {
            headerAdded = true;
            // After adding the header, setDividerEnabled(false) turns off the decoration's header
            // dividers.
            View view = ViewUtils.inflateView(getContext(), R.layout.g8);
            addHeaderView(view);
            setDividerEnabled(false);
        }
    }

    public void showLoadingHeaderWithWidth(float widthDp) {
        if (!headerAdded) {
            headerAdded = true;
            View view = ViewUtils.inflateView(getContext(), R.layout.g8);
            // Width comes from DisplayHelper's dp conversion; height is fixed at one pixel.
            view.setLayoutParams(new LinearLayout.LayoutParams(DisplayHelper.getInstance().dpToPx(widthDp), 1));
            addHeaderView(view);
            setDividerEnabled(false);
        }
    }

    public void showFooterLoading() {
        if (!footerAdded) {
            footerAdded = true;
            View view = ViewUtils.inflateView(getContext(), R.layout.g8);
            addFooterView(view);
        }
    }

    public void setDecorationOffsetDp(float dp) {
        // The pixel value goes to offsetPx and then through setDecorationOffsetPx, so offsetPx and
        // decorationOffset end up equal.
        offsetPx = dpToPx(getContext(), dp);
        setDecorationOffsetPx(offsetPx);
    }

    /**
     * Shared by the offset and spacing setters: holds whatever setDecorationOffsetPx or
     * setDividerSpacingPx wrote last, which getDecorationOffset returns.
     */
    public int decorationOffset;

    public void setDecorationOffsetPx(int px) {
        decorationOffset = px;
        if (decoration != null) {
            decoration.setDividerHeight(px);
        }
    }

    public void setDividerSpacingDp(float dp) {
        decorationOffset = dpToPx(getContext(), dp);
        setDividerSpacingPx(decorationOffset);
    }

    public void setDividerSpacingPx(int px) {
        decorationOffset = px;
        if (decoration != null) {
            decoration.setDividerWidth(px);
        }
    }

    /**
     * Arguments are whole dp values, each rounded to pixels by dpToPx before reaching the
     * decoration.
     */
    public void setDecorationSizeDp(int horizontalSpace, int verticalSpace) {
        if (decoration != null) {
            decoration.setPadding(dpToPx(getContext(), horizontalSpace), dpToPx(getContext(), verticalSpace));
        }
    }

    public void setDecorationSizePx(int horizontalSpace, int verticalSpace) {
        if (decoration != null) {
            decoration.setPadding(horizontalSpace, verticalSpace);
        }
    }

    /**
     * Each toggle here calls the decoration setter shown, whatever the method's own name says; for
     * example, setDecorationVisible sets footer dividers. Once release has nulled the decoration,
     * all of these do nothing.
     */
    public void setDecorationVisible(boolean visible) {
        if (decoration != null) {
            decoration.setFooterDividers(visible);
        }
    }

    public void setDecorationTopEnabled(boolean enabled) {
        if (decoration != null) {
            decoration.setHasFooter(enabled);
        }
    }

    public void setHeaderDividerEnabled(boolean enabled) {
        if (decoration != null) {
            decoration.setSkipEdges(enabled);
        }
    }

    public void setDividerEnabled(boolean enabled) {
        if (decoration != null) {
            decoration.setHeaderDividers(enabled);
        }
    }

    public void setDividerDrawable(Drawable drawable) {
        if (decoration != null) {
            decoration.setHorizontalDivider(drawable);
        }
    }

    public void setHeaderBackground(Drawable drawable) {
        if (decoration != null) {
            decoration.setVerticalDivider(drawable);
        }
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getDecorationOffset() {
        return decorationOffset;
    }

    public void addHeaderView(View child) {
        // Index -1 makes ViewGroup.addView append the child at the end of the header container.
        this.addHeaderViewAt(child, -1);
    }

    /**
     * Unlike addHeaderViewAt, this always inflates the vertical container and does not call
     * setLayoutStyle on the wrapper; the params apply to the child inside the container.
     */
    public void addHeaderWithParams(View view, LinearLayout.LayoutParams params) {
        if (null == headerLayout) {
            headerLayout = (HeaderLayout) LayoutInflater.from(getContext()).inflate(R.layout.A8, this, false);
            wrapperAdapter.setHeaderLayout(headerLayout);
        }
        headerLayout.addView(view, params);
        wrapperAdapter.notifyDataSetChanged();
    }

    /**
     * Orientation comes from a LinearLayoutManager (GridLayoutManager included, as a subclass) or
     * a StaggeredGridLayoutManager; any other manager, or none, falls back to vertical.
     */
    public void addHeaderViewAt(View child, int index) {
        final int layoutStyle;
        if (null == headerLayout) {
            if (getLayoutManager() instanceof LinearLayoutManager) {
                layoutStyle = ((LinearLayoutManager) getLayoutManager()).getOrientation();
            } else if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                layoutStyle = ((StaggeredGridLayoutManager) getLayoutManager()).getOrientation();
            } else {
                layoutStyle = LinearLayoutManager.VERTICAL;
            }
            if (LinearLayoutManager.VERTICAL == layoutStyle) {
                // The vertical container is inflated against this view for its layout params but
                // not attached; the horizontal one gets no parent, so its root XML layout params
                // are not applied.
                headerLayout = (HeaderLayout) LayoutInflater.from(getContext()).inflate(R.layout.A8, this, false);
            } else {
                headerLayout = (HeaderLayout) LayoutInflater.from(getContext()).inflate(R.layout.B8, null);
            }
            wrapperAdapter.setHeaderLayout(headerLayout);
            wrapperAdapter.setLayoutStyle(layoutStyle);
        }
        // Once created, the container is reused even if the layout manager's orientation changes
        // later.
        headerLayout.addView(child, index);
        wrapperAdapter.notifyDataSetChanged();
    }

    public HeaderLayout getHeaderLayout() {
        if (headerLayout != null) {
            return headerLayout;
        }
        return null;
    }

    /**
     * Returns the wrapper's header count, not the number of content items.
     */
    public int getAdapterItemCount() {
        return wrapperAdapter.getHeaderCount();
    }

    public void refreshAdapter() {
        wrapperAdapter.notifyDataSetChanged();
    }

    public void addFooterView(View child) {
        addFooterViewAt(child, -1);
    }

    /**
     * Same as addHeaderViewAt for footers; the wrapper keeps the layout style of whichever
     * container was created last.
     */
    public void addFooterViewAt(View child, int index) {
        final int layoutStyle;
        if (null == footerLayout) {
            if (getLayoutManager() instanceof LinearLayoutManager) {
                layoutStyle = ((LinearLayoutManager) getLayoutManager()).getOrientation();
            } else if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                layoutStyle = ((StaggeredGridLayoutManager) getLayoutManager()).getOrientation();
            } else {
                layoutStyle = LinearLayoutManager.VERTICAL;
            }
            if (LinearLayoutManager.VERTICAL == layoutStyle) {
                footerLayout = (FooterLayout) LayoutInflater.from(getContext()).inflate(R.layout.y8, this, false);
            } else {
                footerLayout = (FooterLayout) LayoutInflater.from(getContext()).inflate(R.layout.z8, null);
            }
            wrapperAdapter.setFooterLayout(footerLayout);
            wrapperAdapter.setLayoutStyle(layoutStyle);
        }
        footerLayout.addView(child, index);
        wrapperAdapter.notifyDataSetChanged();
    }

    /**
     * Does nothing when no header container exists yet.
     */
    public void removeHeaderView(View child) {
        if (null != headerLayout) {
            headerLayout.removeView(child);
            if (null != wrapperAdapter) {
                wrapperAdapter.notifyDataSetChanged();
            }
        }
    }

    public void removeFooterView(View child) {
        if (null != footerLayout) {
            footerLayout.removeView(child);
            if (null != wrapperAdapter) {
                wrapperAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void removeDetachedView(View child, boolean animate) {
        super.removeDetachedView(child, animate);
    }

    public void clearHeaderViews() {
        if (null != headerLayout) {
            headerLayout.removeAllViews();
            if (null != wrapperAdapter) {
                wrapperAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The caller's adapter becomes the wrapper's content, so the positions the layout manager
        // sees include header and footer rows.
        originalAdapter = adapter;
        wrapperAdapter.setContentAdapter(adapter);
        super.setAdapter(wrapperAdapter);
        // Checked only here, so a GridLayoutManager set after setAdapter gets no span lookup.
        if (getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) getLayoutManager();
            // Header and footer rows span the full grid width
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With 3 spans, a header or footer position returns 3 and fills the row, while
                    // a content position returns 1; the wrapper is read at call time.
                    return (getWrapperAdapter(CustomRecyclerView.this).isHeaderPosition(position)
                            || getWrapperAdapter(CustomRecyclerView.this).isFooterPosition(position)) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    public static HeaderFooterAdapter getWrapperAdapter(CustomRecyclerView recyclerView) {
        return recyclerView.wrapperAdapter;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Any exception from the layout pass is printed and not rethrown.
        try {
            super.onLayout(changed, l, t, r, b);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = false;
        try {
            // If the superclass throws, the trace is printed and the event is reported as not
            // handled.
            handled = super.onTouchEvent(ev);
        } catch (Exception exception) {
            exception.printStackTrace();

        }
        return handled;
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Caps the height at the configured maximum
        int measuredHeight = getMeasuredHeight();
        // With maxHeight 600, a measured 900 becomes 600 and a measured 400 stays 400; the width
        // is kept.
        if (maxHeight > 0 && measuredHeight > maxHeight) {
            setMeasuredDimension(getMeasuredWidth(), maxHeight);
        }
    }

    @Override
    public void setLayoutDirection(int layoutDirection) {
        super.setLayoutDirection(layoutDirection);
    }

    /**
     * Detaches the wrapper first, then empties and drops both containers, removes every scroll
     * listener and the decoration, and nulls the wrapper.
     */
    public void release() {
        super.setAdapter(null);
        if (null != headerLayout) {
            headerLayout.removeAllViews();
            headerLayout = null;
        }
        if (null != footerLayout) {
            footerLayout.removeAllViews();
            footerLayout = null;
        }
        clearOnScrollListeners();
        originalAdapter = null;
        removeItemDecoration(decoration);
        decoration = null;
        wrapperAdapter = null;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
