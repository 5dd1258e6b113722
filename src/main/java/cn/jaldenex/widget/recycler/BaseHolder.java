package cn.jaldenex.widget.recycler;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;

import common.base.listener.ItemClickListener;

import inject.view.core.ViewInjector;

/**
 * ViewHolder基类 of the older lists: the live BaseViewHolder2 under the older names. Views are
 * injected from the @FindView and @ViewClick annotations at construction.
 */
public class BaseHolder<T> extends BaseViewHolder2<T> {

    // 绑定的数据, under both older names
    public T data;
    public T itemData;

    public ItemClickListener<T> listener;

    // Fragment manager for rows that host a fragment
    public FragmentManager activity;

    // 统计参数
    public String holderKey;
    public String holderSubKey;
    public String holderExtraKey;
    public String holderExtraValue;

    public BaseHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        ViewInjector.getInstance().inject(this, itemView);
    }

    /**
     * Stores the item under every name, then hands it to bindData.
     */
    @Override
    public void bind(T item, int position) {
        super.bind(item, position);
        data = item;
        itemData = item;
        bindData(item, position);
    }

    public void bindData(T item, int position) {

    }

    /**
     * Rows that host a fragment get the manager here. The fragment is added once the row is
     * attached, in attachFragment, addFragment or showCommentFragment.
     */
    public BaseHolder<T> setFragment(FragmentManager fragmentManager) {
        activity = fragmentManager;
        attachFragmentManager(fragmentManager);
        return this;
    }

    public BaseHolder<T> setFragmentManager(FragmentManager fragmentManager) {
        return setFragment(fragmentManager);
    }

    @Override
    public void onAttached(View v) {
        attachFragment(v);
        addFragment(v);
        showCommentFragment(v);
    }

    public void attachFragment(View itemView) {

    }

    public void addFragment(View containerView) {

    }

    public void showCommentFragment(View view) {

    }

    public BaseHolder<T> applyPositionPadding(int position) {
        return this;
    }

    public BaseHolder<T> setStatistics(String key, String extraKey, String subKey) {
        holderKey = key;
        holderExtraKey = extraKey;
        holderSubKey = subKey;
        return this;
    }

    public BaseHolder<T> setParams(String key, String extraKey, String subKey) {
        return setStatistics(key, extraKey, subKey);
    }

    public BaseHolder<T> setStatParams(String source, String category, String dataType) {
        holderKey = source;
        holderSubKey = category;
        holderExtraValue = dataType;
        return this;
    }

    public BaseHolder<T> setItemListener(ItemClickListener<T> listener) {
        this.listener = listener;
        return this;
    }

    public BaseHolder<T> setItemClickListener(ItemClickListener<T> listener) {
        return setItemListener(listener);
    }

    public BaseHolder<T> setOnItemClickListener(ItemClickListener<T> listener) {
        return setItemListener(listener);
    }

    /**
     * Hands a click to the item listener with the current position and item.
     */
    public void handleClick(View view) {
        if (listener != null) {
            listener.onItemClick(view, getAdapterPosition(), itemData);
        }
    }

    public void bindItemClick(T item) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v);
            }
        });
    }

    public void bindItemData(T item) {
        bindItemClick(item);
    }

    public void bindExtra(T item) {
        bindItemClick(item);
    }

    public void bindExtras(T item) {
        bindItemClick(item);
    }

    public void bindBean(T item) {
        bindItemClick(item);
    }
}
