/*
 * Base RecyclerView adapter that shows a list of items, optionally grouped several to a row.
 * getItemCount turns the item count into a row count using spanCount. onCreateViewHolder either
 * inflates the layout id from getLayoutId or falls back to createDefaultView, then takes the
 * holder registered in viewTypes for that type. onBindViewHolder passes each holder either a slice
 * of up to spanCount items or one item together with the shared texts and header callback.
 * Subclasses supply layouts and holders by overriding getLayoutId, createDefaultView or
 * getHolderForType.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback2.ViewCallback;

import java.util.List;

/**
 * 列表页面适配器
 */
public class ListPageAdapter<T> extends RecyclerView.Adapter<BaseViewHolder2<T>> {
    // 数据集合
    public List<T> items = null;
    // 布局加载器
    public LayoutInflater inflater = null;
    // 是否清除
    public boolean clearable = true;
    /**
     * Callback handed to every holder on each bind when it is non-null.
     */
    public ViewCallback<T> header = null;

    /**
     * Shared texts pushed to holders only in single-item rows, and only while primaryText is
     * non-empty; the empty default keeps setAllTexts from being called.
     */
    public String primaryText = "";
    public String secondaryText = "";
    public String tertiaryText = "";
    public String quaternaryText = "";

    public Handler handler = null;

    public Activity activity = null;
    public FragmentManager fragmentManager = null;
    /**
     * Holders keyed by view type; getHolderForType returns the entry stored here for a type, or
     * null when none is stored.
     */
    public SparseArray<BaseViewHolder2> viewTypes = new SparseArray<>();

    // 每行显示的数据个数
    public int spanCount = 1;

    public ListPageAdapter setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public ListPageAdapter<T> setTexts(String primaryText,String secondaryText,String tertiaryText,String quaternaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
        return this;
    }

    public ListPageAdapter<T> setTextsPartial(String primaryText,String secondaryText,String tertiaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        return this;
    }

    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    public void setTertiaryText(String tertiaryText) {
        this.tertiaryText = tertiaryText;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public int getSpanCount() {
        return spanCount;
    }

    /**
     * 设置数据集合
     */
    public ListPageAdapter setItems(List<T> itemList) {
        // The list is stored as given, so clearItems and removeItem change the caller's list; it
        // must be set before the adapter is attached because getItemCount reads items.size().
        items = itemList;
        return this;
    }

    /**
     * 获取指定位置的数据
     */
    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * 填充视图
     */
    public View inflateView(Context context, int layoutId, ViewGroup parent) {
        if (inflater == null) {
            // The inflater is created from the first context seen and reused for every later
            // inflation.
            inflater = LayoutInflater.from(context);
        }
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return inflater.inflate(layoutId, parent, false);
    }

    public boolean handleBackPressed() {
        return false;
    }

    public ListPageAdapter<T> setHeader(ViewCallback header) {
        this.header = header;
        return this;
    }

    /**
     * 获取显示数据的总数
     */
    @Override
    public int getItemCount() {
        int size = items.size();
        // Rounds up to whole rows: with 7 items and spanCount 3, (7 + 2) / 3 = 3 rows, the last
        // holding one item.
        return (size + spanCount - 1) / spanCount;
    }

    /**
     * 创建自定义的View
     */
    public View createDefaultView(Context context, int viewType) {
        return null;
    }

    /**
     * 获取布局id
     */
    public int getLayoutId(Context context, int viewType) {
        return 0;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public BaseViewHolder2<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        int layoutId = getLayoutId(parent.getContext(), viewType);
        // A layout id of 0 or less means no layout resource, so the view comes from
        // createDefaultView, which returns null in this class.
        if (layoutId > 0) {
            view = inflateView(parent.getContext(), getLayoutId(parent.getContext(), viewType), parent);
        } else {
            view = createDefaultView(parent.getContext(), viewType);
        }

        return getHolderForType(view, viewType);
    }

    public BaseViewHolder2<T> getHolderForType(View view, int viewType) {
        BaseViewHolder2 holder = viewTypes.get(viewType);
        if (holder != null) {
            return holder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2<T> holder, int position) {
        try {

            if (header != null) {
                holder.setListener(header);
            }

            if(spanCount > 1) {
                int fromIndex = spanCount * position;
                // Caps the slice at the items left: row 2 of 7 items with spanCount 3 gives
                // fromIndex 6, maxIndex min(3, 1) = 1, toIndex 7, so subList(6, 7).
                int maxIndex = Math.min(spanCount, items.size() - (spanCount * position));
                int toIndex = fromIndex + maxIndex;
                // The holder receives the end index of the slice instead of the row position.
                holder.onBindList(items.subList(fromIndex, toIndex), toIndex);
            } else {
                if (!TextUtils.isEmpty(primaryText)) {
                    holder.setAllTexts(primaryText, secondaryText, tertiaryText, quaternaryText);
                }
                holder.bind(getItem(position), position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBindViewHolder(BaseViewHolder2<T> holder, int position, List<Object> payloads) {
        if (payloads != null && !payloads.isEmpty()) {
            try {
                // Only the first payload is used, cast to the item type and bound as a partial
                // update; any exception from the holder is caught and printed.
                holder.onBind((T) payloads.get(0), position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With no payloads the library's default runs, which calls the two-argument
            // onBindViewHolder for a full bind.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * 清除数据
     */
    public void clearItems() {
        // Does nothing when clearable is false; no change notification is sent.
        if (items != null && clearable) {
            items.clear();
        }
    }

    public ListPageAdapter setClearable(boolean clearable) {
        this.clearable = clearable;
        return this;
    }

    public void removeItem(int position) {
        if (items != null) {
            // position indexes the item list directly, so with spanCount above 1 it is an item
            // index, not a row index.
            items.remove(position);
            notifyDataSetChanged();
        }
    }
}
