/*
 * Base for view-binding holders: subclasses inflate a layout, copy its child views into fields,
 * and report their root view and a view type, routing their inflate overloads into bindTo.
 */
package case_.try_.public_.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseBinding {
    public int revision;

    public abstract <T> T bindTo(View view, View parent, int position);

    public abstract View getRootView();

    public abstract int getViewType();

    public abstract <T> T inflate(LayoutInflater inflater);

    public abstract <T> T inflate(LayoutInflater inflater, int layoutId);

    public abstract <T> T inflate(LayoutInflater inflater, int layoutId, ViewGroup root);

    public abstract <T> T inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot);

    public abstract <T> T inflate(LayoutInflater inflater, ViewGroup root);

    public abstract <T> T inflateAttached(LayoutInflater inflater, ViewGroup root, boolean attachToRoot);

    /**
     * Binds an existing view with no parent fallback, so rootView must not be null; the unchecked
     * cast hands back this as whatever type the caller expects.
     */
    public <T> T bind(View rootView) {
        bindTo(rootView, null, 0);
        return (T) this;
    }

    public static abstract class RootHolder {
        public int revision;

        public abstract <T> T bindTo(View view, View parent, int position);

        public abstract View getRootView();
    }
}
