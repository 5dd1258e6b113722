/*
 * Binds a LinearLayout root and its two SolidTextView children and one ImageView into fields.
 * Every inflate overload ends in bindTo on a freshly inflated view, and the overloads without a
 * layout id use this class's default layout.
 */
package case_.try_.public_.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jaldenex.code_transform.R;
import cn.jaldenex.lib.widget.text.SolidTextView;

public final class ButtonBinding extends BaseBinding {
    public SolidTextView actionView;
    public ImageView iconView;
    public LinearLayout rootLayout;
    public SolidTextView titleView;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public ButtonBinding bindTo(View rootView, View parent, int position) {
        // Searches rootView, or parent when rootView is null; findViewById also matches the view
        // itself, so either may be the root layout or an ancestor of it.
        View parentView = (rootView == null ? parent : rootView);
        rootLayout = (LinearLayout) parentView.findViewById(R.id.a1);
        titleView = (SolidTextView) rootLayout.findViewById(R.id.c1);
        actionView = (SolidTextView) rootLayout.findViewById(R.id.d1);
        iconView = (ImageView) rootLayout.findViewById(R.id.b1);
        return this;
    }

    @Override
    public ButtonBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot true, LayoutInflater returns root, not the new
        // view, so bindTo searches down from root to find the layout.
        return bindTo(inflater.inflate(layoutId, root, attachToRoot), root, 0);
    }

    @Override
    public ButtonBinding inflate(LayoutInflater inflater, ViewGroup root) {
        return inflate(inflater, cn.jaldenex.code_transform.R.layout.l, root, true);
    }

    @Override
    public ButtonBinding inflateAttached(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return bindTo(inflater.inflate(cn.jaldenex.code_transform.R.layout.l, root, attachToRoot), root, 0);
    }

    @Override
    public ButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, cn.jaldenex.code_transform.R.layout.l);
    }

    @Override
    public ButtonBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return inflate(inflater, layoutId, root, true);
    }

    @Override
    public ButtonBinding inflate(LayoutInflater inflater, int layoutId) {
        // A null root makes LayoutInflater return the new view itself and ignore attachToRoot.
        return inflate(inflater, layoutId, null);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
