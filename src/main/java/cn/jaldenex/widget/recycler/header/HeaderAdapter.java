/*
 * Combines an optional header view, the rows of a wrapped adapter and an optional footer view into
 * one RecyclerView list. Positions are translated by subtracting the header count before
 * delegating to the wrapped adapter. Wrapped view types are offset by TYPE_CONTENT so they stay
 * apart from the header and footer types. onCreateViewHolder places the supplied header or footer
 * layout inside a freshly inflated container chosen by mode. Data observers registered here are
 * also registered on the wrapped adapter through a per-observer wrapper kept in a map, so the
 * wrapped adapter's changes reach the RecyclerView.
 */
package cn.jaldenex.widget.recycler.header;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import case_.try_.package_.adapter.header.HeaderFooterHolder;
import case_.try_.package_.adapter.header.HeaderOffsetObserver;

import cn.jaldenex.R;

/**
 * Wraps another adapter with at most one header at position 0 and one footer at the end. Wrapped
 * positions are shifted by getHeaderCount().
 */
public class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The footer and header take types 0 and 1, and a wrapped type t becomes t + 2, so 0 maps to 2
     * and 1 maps to 3; a wrapped type of -1 or -2 would collide with these two.
     */
    public static final int TYPE_FOOTER = 0;
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_CONTENT = 2;

    public HeaderLayout headerLayout;
    public FooterLayout footerLayout;
    public RecyclerView.Adapter wrappedAdapter;

    /**
     * Maps each observer registered on this adapter to the wrapper registered for it on the
     * wrapped adapter, so unregistering can find and remove that same wrapper.
     */
    private final Map<RecyclerView.AdapterDataObserver, RecyclerView.AdapterDataObserver> wrappedObservers = new HashMap<>();

    /**
     * Chooses the container layouts in onCreateViewHolder: 1 inflates against the parent, and any
     * other value inflates with no parent.
     */
    public int mode;

    public int getFooterCount() {
        return footerLayout != null ? 1 : 0;
    }

    public int getHeaderCount() {
        return headerLayout != null ? 1 : 0;
    }

    public void setWrappedAdapter(RecyclerView.Adapter wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
    }

    public boolean isHeaderPosition(int position) {
        return getHeaderCount() != 0 && position < getHeaderCount();
    }

    public boolean isFooterPosition(int position) {
        // With one header and 5 wrapped rows, positions 6 and above are footer positions; this
        // returns false whenever no footer layout is set.
        return getFooterCount() != 0 && position >= getHeaderCount() + getWrappedItemCount();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain adapter positions, so a row's id changes when rows before it are inserted
        // or removed.
        return position;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getWrappedItemCount() + getFooterCount();
    }

    private int getWrappedItemCount() {
        return wrappedAdapter != null ? wrappedAdapter.getItemCount() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, 3 wrapped rows and a footer, position 0 is the header, positions 1 to 3
        // map to wrapped positions 0 to 2, and position 4 is the footer; without a footer
        // getItemCount is 4, so position 4 is never asked for.
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        } else if (position >= getHeaderCount() + getWrappedItemCount()) {
            return TYPE_FOOTER;
        } else {
            // view types of the wrapped adapter are shifted past the header and footer types
            return TYPE_CONTENT + wrappedAdapter.getItemViewType(position - getHeaderCount());
        }
    }

    public void setHeaderLayout(HeaderLayout view) {
        headerLayout = view;
    }

    public void setFooterLayout(FooterLayout view) {
        footerLayout = view;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // The wrapped index is used only for content rows; header and footer holders get nothing
        // bound.
        final int index = position - getHeaderCount();
        if (type >= TYPE_CONTENT) {
            if (wrappedAdapter != null) {
                wrappedAdapter.onBindViewHolder(holder, index);
            }
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout itemContainer;
        switch (viewType) {
            case TYPE_HEADER:
                // Mode 1 passes the parent so the container's root layout attributes become layout
                // params without attaching it; otherwise inflating with a null root leaves those
                // attributes unapplied.
                if (1 == mode) {
                    itemContainer = (HeaderLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.db, parent, false);
                } else {
                    itemContainer = (HeaderLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.eb, null);
                }
                // A view can have only one parent, and addView throws IllegalStateException
                // otherwise, so the header is detached from any earlier container first;
                // headerLayout must be non-null here.
                if (headerLayout.getParent() != null) {
                    ((ViewGroup) headerLayout.getParent()).removeView(headerLayout);
                }
                itemContainer.addView(headerLayout);
                return new HeaderFooterHolder(itemContainer, this);
            case TYPE_FOOTER:
                if (1 == mode) {
                    itemContainer = (FooterLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.bb, parent, false);
                } else {
                    itemContainer = (FooterLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.cb, null);
                }
                // Same detach step as the header, this time for the footer view.
                if (footerLayout.getParent() != null) {
                    ((ViewGroup) footerLayout.getParent()).removeView(footerLayout);
                }
                itemContainer.addView(footerLayout);
                return new HeaderFooterHolder(itemContainer, this);
        }
        if (wrappedAdapter != null) {
            // Undoes the TYPE_CONTENT offset added in getItemViewType, so the wrapped adapter sees
            // its own view type.
            return wrappedAdapter.onCreateViewHolder(parent, viewType - TYPE_CONTENT);
        }
        // Without a wrapped adapter, content types get a holder around a bare View.
        return new HeaderFooterHolder(new View(parent.getContext()), this);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // Only the adapter set at registration time receives the observer, so the wrapped adapter
        // has to be set before the RecyclerView attaches. Its notifications are shifted by the
        // header count before they reach the observer.
        if (null != wrappedAdapter) {
            RecyclerView.AdapterDataObserver wrapper = new HeaderOffsetObserver(observer, this::getHeaderCount);
            wrappedObservers.put(observer, wrapper);
            wrappedAdapter.registerAdapterDataObserver(wrapper);
        }
        super.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        if (null != wrappedAdapter) {
            // Removing the entry means each wrapper is unregistered once; an observer registered
            // while no wrapped adapter was set has no wrapper here.
            RecyclerView.AdapterDataObserver wrapper = wrappedObservers.remove(observer);
            if (wrapper != null) {
                wrappedAdapter.unregisterAdapterDataObserver(wrapper);
            }
        }
        super.unregisterAdapterDataObserver(observer);
    }
}
