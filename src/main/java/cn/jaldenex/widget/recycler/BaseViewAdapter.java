package cn.jaldenex.widget.recycler;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;

import common.base.listener.ItemClickListener;

/**
 * 列表适配器 of the older lists: the live ListPageAdapter under the older names. Holders come
 * from createHolder (or onCreateHolder, createViewHolder), layouts from getItemLayoutId (or
 * getLayoutId, getItemLayout).
 */
public class BaseViewAdapter<T> extends ListPageAdapter<T> {

    // 数据集合, the same list as items
    public List<T> dataList = new ArrayList<>();
    public List<T> mBeans = dataList;

    public FragmentManager fragment;

    // 点击事件
    public ItemClickListener<T> itemListener;
    public ItemClickListener<T> itemClickListener;
    public ItemClickListener<T> onItemClickListener;

    // 统计事件
    public String eventId;
    public String eventClickName;
    public String eventDownName;

    public BaseViewAdapter() {
        items = dataList;
    }

    @Override
    public BaseViewAdapter<T> setItems(List<T> itemList) {
        super.setItems(itemList);
        dataList = itemList;
        mBeans = itemList;
        return this;
    }

    /**
     * 替换数据 and shows it.
     */
    public BaseViewAdapter<T> setData(List<T> itemList) {
        setItems(itemList);
        notifyDataSetChanged();
        return this;
    }

    @Override
    public BaseViewAdapter<T> setFragmentManager(FragmentManager fragmentManager) {
        super.setFragmentManager(fragmentManager);
        fragment = fragmentManager;
        return this;
    }

    public BaseViewAdapter<T> setItemClickListener(ItemClickListener<T> listener) {
        itemListener = listener;
        itemClickListener = listener;
        onItemClickListener = listener;
        return this;
    }

    public BaseViewAdapter<T> setOnItemClickListener(ItemClickListener<T> listener) {
        return setItemClickListener(listener);
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventClickName(String eventClickName) {
        this.eventClickName = eventClickName;
    }

    public void setEventDownName(String eventDownName) {
        this.eventDownName = eventDownName;
    }

    /**
     * This adapter shows no loading rows of its own.
     */
    public boolean isLoadingItems() {
        return false;
    }

    public void release() {
        handler = null;
        activity = null;
        fragmentManager = null;
        fragment = null;
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return getItemLayoutId(context, viewType);
    }

    public int getItemLayoutId(Context context, int viewType) {
        return getItemLayout(context, viewType);
    }

    public int getItemLayout(Context context, int viewType) {
        return 0;
    }

    @Override
    public View createDefaultView(Context context, int viewType) {
        return createItemView(context, viewType);
    }

    public View createItemView(Context context, int viewType) {
        return null;
    }

    @Override
    public BaseViewHolder2<T> getHolderForType(View view, int viewType) {
        return createHolder(view, viewType);
    }

    public BaseHolder<T> createHolder(View itemView, int viewType) {
        return onCreateHolder(itemView, viewType);
    }

    public BaseHolder<T> onCreateHolder(View itemView, int viewType) {
        return createViewHolder(itemView, viewType);
    }

    public BaseHolder<T> createViewHolder(View itemView, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2<T> holder, int position) {
        if (holder instanceof BaseHolder) {
            onBindViewHolder((BaseHolder<T>) holder, position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    public void onBindViewHolder(BaseHolder<T> holder, int position) {
        super.onBindViewHolder((BaseViewHolder2<T>) holder, position);
    }

    public int getEmptyHeight(Context context, int height) {
        return height;
    }
}
