/*
 * Item decoration that reserves gaps around RecyclerView children in getItemOffsets and paints
 * Drawables into those gaps in onDraw, choosing the path by layout manager. A GridLayoutManager
 * goes to drawGridDividers, a vertical LinearLayoutManager to drawVerticalDividers with
 * horizontalDivider, and a horizontal one to drawHorizontalDividers with verticalDivider.
 * dividerHeight and dividerWidth size both the gaps and the drawn bands, which is what keeps each
 * drawable inside its gap. When the adapter is a HeaderFooterAdapter, its header and footer counts
 * plus headerDividers, footerDividers and skipEdges decide which children get gaps and lines. All
 * settings are plain fields read on every pass, so a change takes effect at the next offset or
 * draw pass.
 */
package app.ui.base;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import case_.try_.package_.adapter.header.HeaderFooterAdapter;

import cn.jaldenex.widget.recycler.header.FooterLayout;
import cn.jaldenex.widget.recycler.header.HeaderLayout;

public class RecyclerDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Drawn as full-width bands above and below grid rows, and below each child in a vertical
     * list.
     */
    public Drawable horizontalDivider;
    /**
     * Drawn as full-height bands beside grid columns, and to the right of each child in a
     * horizontal list.
     */
    public Drawable verticalDivider;
    /**
     * Vertical thickness in pixels; when it is zero, drawVerticalDividers draws nothing.
     */
    public int dividerHeight;
    /**
     * Horizontal thickness in pixels; when it is zero, drawHorizontalDividers draws nothing.
     */
    public int dividerWidth;
    /**
     * Extra insets applied only to the dividers of a vertical list, on top of the RecyclerView's
     * own padding.
     */
    public int paddingStart;
    public int paddingEnd;
    /**
     * In grids, this drops the outer gaps and the lines along the outer edges.
     */
    public boolean skipEdges;
    public boolean hasFooter = false;
    /**
     * When false, a linear list gives position 0 no gap, and the draw range skips the header when
     * position 0 is on screen.
     */
    public boolean headerDividers = true;
    public boolean footerDividers = false;

    /**
     * Draws, for a horizontal list, one band dividerWidth wide to the right of each child in the
     * divider range, spanning the parent's padded height.
     */
    private void drawHorizontalDividers(Canvas canvas, RecyclerView parent, Drawable horizontalDivider) {
        if (null == horizontalDivider || dividerWidth == 0) {
            return;
        }
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int[] drawRange = getDividerRange(parent);
        int drawStart = drawRange[0];
        int drawEnd = drawRange[1];
        for (int i = drawStart; i < drawEnd; i++) {
            View itemView = parent.getChildAt(i);
            // Drawing stops at the child showing the adapter's last position, so no band follows
            // the final item and no later child in child order is drawn.
            if (parent.getLayoutManager().getPosition(itemView) == (parent.getLayoutManager().getItemCount() - 1)) {
                return;
            }
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // The band starts past the child's right margin, which is the same spot where
            // getItemOffsets reserved dividerWidth on the right.
            int left = itemView.getRight() + param.rightMargin;
            horizontalDivider.setBounds(left = left, top, left += dividerWidth, bottom);
            horizontalDivider.draw(canvas);
        }
    }

    // Child index range [start, end) that gets dividers, leaving out header and footer children when they are hidden.
    private int[] getDividerRange(RecyclerView parent) {
        int start = 0;
        int itemViewCount = parent.getChildCount();
        int totalItemCount = parent.getLayoutManager().getItemCount();
        int firstShowItemPosition = -1;
        int lastShowItemPosition = -1;
        // Visible positions are only known for a LinearLayoutManager (GridLayoutManager included);
        // otherwise both stay -1 and the header and footer skips below never apply.
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            firstShowItemPosition = layoutManager.findFirstVisibleItemPosition();
            lastShowItemPosition = layoutManager.findLastVisibleItemPosition();
        }
        if (parent.getAdapter() instanceof HeaderFooterAdapter) {
            HeaderFooterAdapter adapter = (HeaderFooterAdapter) parent.getAdapter();
            int headerCount = adapter.getHeaderCount();
            int footerCount = adapter.getFooterCount();
            int skipCount = 0;
            // The header is skipped only when position 0 is on screen; start moves past one child,
            // while headerCount is taken off the end. For example, with 2 headers, 10 children and
            // first visible 0, the range is 1 to 8.
            if (!headerDividers && firstShowItemPosition == 0) {
                skipCount += headerCount;
                start += 1;
            }
            // Footers are taken off the end only when the last adapter position is on screen;
            // adding 1 footer to the example above narrows the range to 1 to 7.
            if (!footerDividers && lastShowItemPosition == totalItemCount - 1) {
                skipCount += footerCount;
            }
            itemViewCount -= skipCount;
        }
        int[] result = new int[2];
        result[0] = start;
        result[1] = itemViewCount;
        return result;
    }

    /**
     * Counts the grid rows among the on-screen children, draws horizontal bands around each row's
     * first child and vertical bands beside each child of the first row, and adds edge bands over
     * the parent's padding unless skipEdges is set.
     */
    private void drawGridDividers(Canvas canvas, RecyclerView parent, int spanCount) {
        int firstShowItemPosition = -1;
        int lastShowItemPosition = -1;
        // A GridLayoutManager passes this check because it extends LinearLayoutManager, so grids
        // do get visible positions here.
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            firstShowItemPosition = layoutManager.findFirstVisibleItemPosition();
            lastShowItemPosition = layoutManager.findLastVisibleItemPosition();
        }
        int headerCount = 0;
        int footerCount = 0;
        if (parent.getAdapter() instanceof HeaderFooterAdapter) {
            HeaderFooterAdapter adapter = (HeaderFooterAdapter) parent.getAdapter();
            headerCount = adapter.getHeaderCount();
            footerCount = adapter.getFooterCount();
        }
        int start = 0;

        int headerAndFooterCount = 0;
        // Only header and footer children that are on screen are subtracted.
        if (firstShowItemPosition >= 0 && firstShowItemPosition < headerCount) {
            headerAndFooterCount += headerCount - firstShowItemPosition;
        }
        int footerStart = parent.getLayoutManager().getItemCount() - footerCount;
        if (lastShowItemPosition >= 0 && lastShowItemPosition >= footerStart) {
            headerAndFooterCount += lastShowItemPosition - footerStart + 1;
        }
        // Example: with 7 children, 1 header at visible position 0 and spanCount 4, count is 6,
        // which rounds up below to 2 rows.
        int count = parent.getChildCount() - headerAndFooterCount;
        // 水平条数
        int row = count / spanCount;
        if (count % spanCount != 0) {
            row += 1;
        }

        if (horizontalDivider != null) {
            int width = parent.getWidth();
            // 绘制顶部分割线和底部分割线
            if (!skipEdges) {
                // Without skipEdges, the top and bottom padding strips of the parent are filled
                // with horizontalDivider.
                int top = parent.getPaddingTop();
                // 绘制顶部分割线
                horizontalDivider.setBounds(0, 0, width, top + 0);
                horizontalDivider.draw(canvas);
                top = parent.getHeight() - parent.getPaddingBottom();

                int bottom = top + parent.getPaddingBottom();

                // 绘制底部分割线
                horizontalDivider.setBounds(0, top, width, bottom);
                horizontalDivider.draw(canvas);
            }
            for (int i = start; i < row; i++) {
                // Each row is represented by the child at index row times spanCount, counted from
                // the first attached child.
                View itemView = parent.getChildAt(i * spanCount);
                if (itemView == null) {
                    // Fewer attached children than the computed rows ends the horizontal pass
                    // early.
                    break;
                }
                RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                // 顶部分割线
                if (!skipEdges || i != 0) {
                    int top = itemView.getTop() - param.topMargin - dividerHeight;
                    int bottom = top + dividerHeight;
                    horizontalDivider.setBounds(0, top, width, bottom);
                    horizontalDivider.draw(canvas);
                }
                // 底部分割线
                if (!skipEdges || i != row - 1) {
                    int top = itemView.getBottom() + param.bottomMargin;
                    int bottom = top + dividerHeight;
                    horizontalDivider.setBounds(0, top, width, bottom);
                    horizontalDivider.draw(canvas);
                }
            }
        }
        if (verticalDivider != null) {
            int height = parent.getHeight();
            // 左侧分割线和右侧分割线
            if (!skipEdges) {
                // Without skipEdges, the left and right padding strips of the parent are filled
                // with verticalDivider, at full height.
                int left = parent.getPaddingLeft();
                // 左侧
                verticalDivider.setBounds(0, 0, left, height);
                verticalDivider.draw(canvas);

                left = parent.getWidth() - parent.getPaddingRight();
                int right = left + parent.getPaddingRight();
                // 右侧
                verticalDivider.setBounds(left, 0, right, height);
                verticalDivider.draw(canvas);
            }

            // Only the first spanCount children are walked, treating them as one per column, and
            // each column's bands run the full parent height.
            for (int i = start; i < spanCount; i++) {
                View itemView = parent.getChildAt(i);
                if (itemView == null) {
                    // A short first row ends the whole method, which is safe only because this is
                    // the last step.
                    return;
                }
                RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                // 左侧分割线
                if (!skipEdges || i != 0) {
                    int left = itemView.getLeft() - param.leftMargin - dividerWidth;
                    int right = left + dividerWidth;
                    verticalDivider.setBounds(left, 0, right, height);
                    verticalDivider.draw(canvas);
                }
                // 右侧分割线
                if (!skipEdges || i != spanCount - 1) {
                    int left = itemView.getRight() + param.rightMargin;
                    int right = left + dividerWidth;
                    verticalDivider.setBounds(left, 0, right, height);
                    verticalDivider.draw(canvas);
                }
            }
        }
    }

    /**
     * Draws, for a vertical list, one band dividerHeight tall under each child in the divider
     * range, inset horizontally by the parent's padding plus paddingStart and paddingEnd.
     */
    private void drawVerticalDividers(Canvas canvas, RecyclerView parent, Drawable verticalDivider) {
        if (null == verticalDivider || dividerHeight == 0) {
            return;
        }
        int left = parent.getPaddingLeft() + paddingStart;
        int right = parent.getWidth() - parent.getPaddingRight() - paddingEnd;
        int[] drawRange = getDividerRange(parent);
        int drawStart = drawRange[0];
        int drawEnd = drawRange[1];
        for (int i = drawStart; i < drawEnd; i++) {
            View itemView = parent.getChildAt(i);
            // The same last-position stop as in the horizontal case keeps a line off the bottom of
            // the final item.
            if (parent.getLayoutManager().getPosition(itemView) == (parent.getLayoutManager().getItemCount() - 1)) {
                return;
            }
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();

            // The band starts past the child's bottom margin, which is where getItemOffsets
            // reserved dividerHeight.
            int top = itemView.getBottom() + param.bottomMargin;
            int bottom = top + dividerHeight;
            verticalDivider.setBounds(left, top, right, bottom);
            verticalDivider.draw(canvas);
        }
    }

    public void setSkipEdges(boolean skipEdges) {
        this.skipEdges = skipEdges;
    }

    public void setFooterDividers(boolean show) {
        this.footerDividers = show;
    }

    public void setHeaderDividers(boolean show) {
        this.headerDividers = show;
    }

    public void setHorizontalDivider(Drawable horizontalDivider) {
        this.horizontalDivider = horizontalDivider;
    }

    public void setPadding(int start, int end) {
        this.paddingStart = start;
        this.paddingEnd = end;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager mLayoutManager = parent.getLayoutManager();
        // This check must come before the LinearLayoutManager branch, because a grid manager is
        // also a LinearLayoutManager.
        if (mLayoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) mLayoutManager;
            // Every grid child starts with a full gap on all four sides, and skipEdges then
            // removes the outer ones.
            outRect.set(dividerWidth, dividerHeight, dividerWidth, dividerHeight);

            if (skipEdges) {
                // With skipEdges, a header keeps only its bottom gap and a footer keeps only its
                // right gap.
                if (view instanceof HeaderLayout) {
                    outRect.left = 0;
                    outRect.top = 0;
                    outRect.right = 0;
                } else if (view instanceof FooterLayout) {
                    outRect.left = 0;
                    outRect.top = 0;
                    outRect.bottom = 0;
                } else {
                    // 获取itemView的位置
                    int position = parent.getChildLayoutPosition(view);
                    int totalSpanCount = parent.getAdapter().getItemCount();
                    int headerCount = 0;
                    int footerCount = 0;
                    if (parent.getAdapter() instanceof HeaderFooterAdapter) {
                        HeaderFooterAdapter adapter = (HeaderFooterAdapter) parent.getAdapter();
                        headerCount = adapter.getHeaderCount();
                        footerCount = adapter.getFooterCount();
                    }
                    // Positions are shifted past the headers so that column math starts at the
                    // first real item. With spanCount 3 and 1 header, layout position 6 becomes 5,
                    // which is column 2, so it loses its right gap.
                    position -= headerCount;
                    totalSpanCount -= headerCount;

                    int spanCount = gridLayoutManager.getSpanCount();

                    // The first row loses its top gap only when there are no headers; with headers
                    // it keeps the gap beneath them.
                    if (headerCount == 0) {
                        // 第一行
                        if (position < spanCount) {
                            outRect.top = 0;
                        }
                    }
                    // 左侧
                    int column = position % spanCount;
                    if (column == 0) {
                        outRect.left = 0;
                    }
                    // 右侧
                    if (column == spanCount - 1) {
                        outRect.right = 0;
                    }
                    // 底部
                    if (footerCount == 0) {
                        // Example with no footer, 7 items and spanCount 3: 7 divided by 3, times
                        // 3, is 6, so only position 6 loses its bottom gap.
                        if (position >= (totalSpanCount / spanCount) * spanCount) {
                            outRect.bottom = 0;
                        }
                    }
                }

            }
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mLayoutManager;
            int layoutManagerItemCount = linearLayoutManager.getItemCount();
            int position = parent.getChildLayoutPosition(view);
            int headerCount = 0;
            parent.getAdapter().getItemCount();
            int footerCount = 0;
            if (parent.getAdapter() instanceof HeaderFooterAdapter) {
                HeaderFooterAdapter adapter = (HeaderFooterAdapter) parent.getAdapter();
                headerCount = adapter.getHeaderCount();
                footerCount += adapter.getFooterCount();
            }
            // With headers present and headerDividers off, the first position gets no gap at all.
            if (!headerDividers && headerCount > 0 && position == 0) {
                outRect.set(0, 0, 0, 0);
            } else if (position == layoutManagerItemCount - 1) {
                if (footerDividers && footerCount > 0) {
                    if (LinearLayoutManager.VERTICAL == linearLayoutManager.getOrientation()) {
                        outRect.set(0, 0, 0, dividerHeight);
                    } else {
                        outRect.set(0, 0, 0, 0);
                    }
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            } else if (footerCount > 0 && position == layoutManagerItemCount - 1) {
                outRect.set(0, 0, 0, 0);
            } else if (LinearLayoutManager.VERTICAL == linearLayoutManager.getOrientation()) {
                outRect.set(0, 0, 0, dividerHeight);
            } else {
                outRect.set(0, 0, dividerWidth, 0);
            }
        }
    }


    /**
     * Both getItemOffsets and the draw methods read this value, so the reserved gap and the drawn
     * band stay the same size.
     */
    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager mLayoutManager = parent.getLayoutManager();
        // As in getItemOffsets, the grid check comes first; layout managers outside both branches
        // get no lines from this decoration.
        if (mLayoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) mLayoutManager;
            drawGridDividers(canvas, parent, gridLayoutManager.getSpanCount());
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mLayoutManager;
            if (LinearLayoutManager.VERTICAL == linearLayoutManager.getOrientation()) {
                // A vertical list is separated by horizontal lines, so horizontalDivider is passed
                // here and verticalDivider to the horizontal case.
                drawVerticalDividers(canvas, parent, horizontalDivider);
            } else {
                drawHorizontalDividers(canvas, parent, verticalDivider);
            }
        }
    }

    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    public void setDividerWidth(int dividerWidth) {
        this.dividerWidth = dividerWidth;
    }

    public void setVerticalDivider(Drawable verticalDivider) {
        this.verticalDivider = verticalDivider;
    }
}
