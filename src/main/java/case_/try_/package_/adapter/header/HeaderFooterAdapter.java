/*
 * Wraps a content adapter and adds at most one header row before its items and one footer row
 * after them. Positions are laid out as header, then content shifted by the header count, then
 * footer. View types 0 and 1 are taken by footer and header, and content types are raised by
 * TYPE_OFFSET so they cannot collide; onCreateViewHolder removes that offset again before calling
 * the content adapter. Observers are registered on both adapters, so setContentAdapter must be
 * called before RecyclerView registers its observer, or content changes are not forwarded.
 */
package case_.try_.package_.adapter.header;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.HashMap;
import java.util.Map;

import cn.jaldenex.R;
import cn.jaldenex.widget.recycler.header.FooterLayout;
import cn.jaldenex.widget.recycler.header.HeaderLayout;

/**
 * 可以添加头视图和底视图
 */
public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    // 底视图类型
    public static final int TYPE_FOOTER = 0;
    // 头视图类型
    public static final int TYPE_HEADER = 1;
    // 偏移值
    public static final int TYPE_OFFSET = 2;

    public RecyclerView.Adapter contentAdapter;
    public HeaderLayout headerLayout;
    public FooterLayout footerLayout;
    public int layoutStyle;

    /**
     * Maps each observer to the wrapper registered on the content adapter, so unregistering can
     * find and remove that same wrapper.
     */
    private final Map<RecyclerView.AdapterDataObserver, RecyclerView.AdapterDataObserver> contentObservers = new HashMap<>();

    public HeaderFooterAdapter() {
    }

    public void setHeaderLayout(HeaderLayout headerLayout) {
        this.headerLayout = headerLayout;
    }

    public void setLayoutStyle(int layoutStyle) {
        this.layoutStyle = layoutStyle;
    }

    public void setFooterLayout(FooterLayout footerLayout) {
        this.footerLayout = footerLayout;
    }

    public void setContentAdapter(RecyclerView.Adapter adapter) {
        this.contentAdapter = adapter;
    }

    public int getHeaderCount() {
        // Header and footer each count as one row when their layout is set, otherwise zero.
        return headerLayout != null ? 1 : 0;
    }

    public int getFooterCount() {
        return footerLayout != null ? 1 : 0;
    }

    public boolean isHeaderPosition(int position) {
        return getHeaderCount() != 0 && position < getHeaderCount();
    }

    public boolean isFooterPosition(int position) {
        // With a header, 5 content items and a footer, only position 6 is the footer.
        return getFooterCount() != 0 && position >= (getHeaderCount() + getContentCount());
    }

    private int getContentCount() {
        int contentCount = 0;
        if (contentAdapter != null) {
            contentCount = contentAdapter.getItemCount();
        }
        return contentCount;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getContentCount() + getFooterCount();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal the adapter position.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        int type;

        if (position < getHeaderCount()) {
            type = 1;
        } else if (position >= getHeaderCount() + getContentCount()) {
            type = 0;
        } else {
            // Example with a header and 5 content items: positions 1 to 5 map to content positions
            // 0 to 4, and a content type of 0 becomes 2.
            type = TYPE_OFFSET + contentAdapter.getItemViewType(position - getHeaderCount());
        }

        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_FOOTER:

                LinearLayout footer = null;
                // Style 1 inflates the wrapper against parent so its XML layout params are
                // applied; other styles inflate with a null root, which drops them. The wrapper's
                // root view must be a FooterLayout for the cast to succeed.
                if (1 == layoutStyle) {
                    footer = (FooterLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.y8, parent, false);
                } else {
                    footer = (FooterLayout )LayoutInflater.from(parent.getContext()).inflate(R.layout.z8, null);
                }
                // The single footerLayout instance is reused by every footer holder, so it is
                // detached from its previous wrapper first; a view that still has a parent cannot
                // be added to another.
                if (footerLayout.getParent() != null) {
                    ((ViewGroup)footerLayout.getParent()).removeView(footerLayout);
                }
                footer.addView(footerLayout);
                holder = new HeaderFooterHolder(footer, this);
                break;
            case TYPE_HEADER:
                LinearLayout header = null;
                if (1 == layoutStyle) {
                    header = (HeaderLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.A8, parent, false);
                } else {
                    header = (HeaderLayout)LayoutInflater.from(parent.getContext()).inflate(R.layout.B8, null);
                }
                // Same detach step as for the footer, for the single shared headerLayout instance.
                if (headerLayout.getParent() != null) {
                    ((ViewGroup)headerLayout.getParent()).removeView(headerLayout);
                }
                header.addView(headerLayout);
                holder = new HeaderFooterHolder(header, this);
                break;
            default:
                if (contentAdapter != null) {
                    holder = contentAdapter.onCreateViewHolder(parent, viewType - TYPE_OFFSET);
                } else {
                    // Without a content adapter an empty placeholder View is returned, so a holder
                    // is never null.
                    holder = new HeaderFooterHolder(new View(parent.getContext()), this);
                }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        // 底部和顶部不处理数据绑定
        int contentPosition = position - getHeaderCount(); // 位置偏移
        // Only content types reach the content adapter; header and footer holders need no binding
        // because their views were added when the holder was created.
        if (TYPE_OFFSET <= itemViewType && contentAdapter != null) {
            contentAdapter.onBindViewHolder(holder, contentPosition);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // In a staggered grid the header and the footer take the whole width.
        if (holder instanceof HeaderFooterHolder && holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
        }
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // Observers are registered on both adapters. Notifications from the content adapter are
        // shifted by the header count before they reach the observer.
        if (contentAdapter != null) {
            // The header count is passed as a method reference rather than a fixed number, so it
            // is not frozen at the moment of registration.
            RecyclerView.AdapterDataObserver wrapper = new HeaderOffsetObserver(observer, this::getHeaderCount);
            contentObservers.put(observer, wrapper);
            contentAdapter.registerAdapterDataObserver(wrapper);
        }
        super.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        if (contentAdapter != null) {
            // remove drops the mapping so the wrapper is not kept after unregistering; an observer
            // that was registered without a content adapter has no wrapper.
            RecyclerView.AdapterDataObserver wrapper = contentObservers.remove(observer);
            if (wrapper != null)
                contentAdapter.unregisterAdapterDataObserver(wrapper);
        }
        super.unregisterAdapterDataObserver(observer);
    }
}
