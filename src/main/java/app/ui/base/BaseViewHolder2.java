/*
 * Base RecyclerView holder that runs ViewBinder over the root view when constructed, keeps the
 * owning adapter, and stores the current item in bind so that a click wired by bindClick can
 * report the view, adapter position and item to the ViewCallback. Fluent setters carry the
 * listener, view type and display strings from the adapter into the holder and return this for
 * chaining. Context and resource helpers resolve through ViewUtils.getContext on the item view's
 * context. attachFragmentManager stores a FragmentManager and forwards the item view's window
 * attach and detach to the overridable onAttached and onDetached hooks, while onBind and
 * onBindList are empty hooks for subclasses.
 */
package app.ui.base;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewBinder;
import app.ui.callback2.ViewCallback;
import app.util.ViewUtils;

import java.util.List;

/**
 * ViewHolder基类
 */
public abstract class BaseViewHolder2<T> extends RecyclerView.ViewHolder {

    public T item;
    public ViewCallback<T> listener = null;
    public String titleText = "";
    public String subtitleText = "";
    public String detailText = "";
    public String actionText = "";
    public RecyclerView.Adapter adapter = null;
    public int viewType = 0;
    public FragmentManager fragmentManager = null;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the holder.
     */
    public Handler handler = new Handler();

    public BaseViewHolder2(View rootView, RecyclerView.Adapter adapter) {
        super(rootView);
        // Binding runs before the adapter field is assigned, so anything ViewBinder reaches during
        // bind still sees adapter as null.
        ViewBinder.getInstance().bind(this, rootView);
        this.adapter = adapter;
    }

    public String getStringById(int id) {
        return getResources().getString(id);
    }

    public String getFormattedString(@StringRes int id, Object... args) {
        return getResources().getString(id, args);
    }

    public Context getContext() {
        return ViewUtils.getContext(itemView.getContext());
    }

    public Resources getResources() {
        return getContext().getResources();
    }

    public boolean isContextAlive() {
        if (itemView != null) {
            return ViewUtils.isActivityFinishing(ViewUtils.getContext(getContext()));
        }
        return true;
    }

    public void onBind(T item, int pos) {

    }

    public void onBindList(List<T> list, int pos) {

    }

    /**
     * onItemClick reports this stored item, so bind must run before any click can arrive.
     */
    public void bind(T item, int pos) {
        this.item = item;
        itemView.setClickable(true);
    }

    public BaseViewHolder2<T> setListener(ViewCallback<T> listener) {
        this.listener = listener;
        return this;
    }

    public BaseViewHolder2<T> setViewType(int viewType) {
        this.viewType = viewType;
        return this;
    }

    public BaseViewHolder2<T> setTexts(String titleText, String subtitleText, String actionText) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        return this;
    }

    /**
     * The item argument is not used; a click always reports the item from the most recent bind.
     */
    public void bindClick(T item) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(v);
            }
        });
    }

    public void onItemClick(View view) {
        // The position is read at click time, so it matches the holder's current adapter slot and
        // can be NO_POSITION while the holder is not bound.
        listener.onEvent(view, getAdapterPosition(), item);
    }

    public BaseViewHolder2<T> setAllTexts(String titleText, String subtitleText, String actionText, String detailText) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.detailText = detailText;
        return this;
    }

    /**
     * The method's own T shadows the class's T, so the cast is unchecked and a wrong view type
     * fails with ClassCastException at the caller.
     */
    public final <T extends View> T findView(int id) {
        return itemView.findViewById(id);
    }

    public BaseViewHolder2<T> attachFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        // Each call adds one more listener, so calling this twice delivers every attach and detach
        // hook twice.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onAttached(v);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                onDetached(v);
            }
        });
        return this;
    }

    public void onAttached(View v) {

    }

    public void onDetached(View v) {

    }
}
