/*
 * Binds a LinearLayout root and its nine child views (five ImageViews, two TextViews, two
 * CustomTextViews) into fields. Inflation goes through the four-argument inflate or
 * inflateAttached, both of which pass the inflated result to bindTo with root as the fallback
 * parent.
 */
package case_.try_.public_.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jaldenex.code_transform.R;
import cn.jaldenex.lib.widget.layout.CustomTextView;

public final class SpeedItemBinding extends BaseBinding {
    public ImageView arrowIcon;
    public ImageView badgeView;
    public ImageView iconView;
    public CustomTextView nameView;
    public ImageView stateIcon;
    public TextView subtitleView;
    public TextView titleView;
    public CustomTextView detailView;
    public ImageView thumbView;
    public LinearLayout rootLayout;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public SpeedItemBinding bindTo(View rootView, View parent, int position) {
        View parentView = (rootView == null ? parent : rootView);
        rootLayout = (LinearLayout) parentView.findViewById(R.id.Q0);
        titleView = (TextView) rootLayout.findViewById(R.id.S0);
        nameView = (CustomTextView) rootLayout.findViewById(R.id.T0);
        stateIcon = (ImageView) rootLayout.findViewById(R.id.X0);
        arrowIcon = (ImageView) rootLayout.findViewById(R.id.Y0);
        thumbView = (ImageView) rootLayout.findViewById(R.id.Z0);
        iconView = (ImageView) rootLayout.findViewById(R.id.W0);
        subtitleView = (TextView) rootLayout.findViewById(R.id.V0);
        detailView = (CustomTextView) rootLayout.findViewById(R.id.U0);
        badgeView = (ImageView) rootLayout.findViewById(R.id.R0);
        return this;
    }

    @Override
    public SpeedItemBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        // Returns this same binding after filling its fields, so calling inflate again rebinds the
        // instance to a new view and overwrites every earlier field value.
        return bindTo(inflater.inflate(layoutId, root, attachToRoot), root, 0);
    }

    @Override
    public SpeedItemBinding inflate(LayoutInflater inflater, ViewGroup root) {
        return inflate(inflater, cn.jaldenex.code_transform.R.layout.k, root, true);
    }

    @Override
    public SpeedItemBinding inflateAttached(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the new view stays detached, so to show it the caller adds
        // getRootView() to a parent; bindTo still works because it searches the inflated view.
        return bindTo(inflater.inflate(cn.jaldenex.code_transform.R.layout.k, root, attachToRoot), root, 0);
    }

    @Override
    public SpeedItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, cn.jaldenex.code_transform.R.layout.k);
    }

    @Override
    public SpeedItemBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        // Attaches by default, matching LayoutInflater's own default when a root is given.
        return inflate(inflater, layoutId, root, true);
    }

    @Override
    public SpeedItemBinding inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public int getViewType() {
        // Same value as ButtonBinding and GameSpeedDetailBinding return.
        return 1;
    }
}
