/*
 * Binds a LinearLayout tree into sixteen fields: text and image views, a nested LinearLayout, a
 * RatioImageView and a GameSpeedDetailProgressView. The inflate overloads converge on bindTo with
 * the inflated view and root as the fallback parent, and the overloads without a layout id use
 * this class's default layout.
 */
package case_.try_.public_.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jaldenex.code_transform.R;
import cn.jaldenex.code_transform.widget.GameSpeedDetailProgressView;
import cn.jaldenex.lib.widget.layout.CustomTextView;

import com.garnorio.views.icon.RatioImageView;

public final class GameSpeedDetailBinding extends BaseBinding {
    public CustomTextView footerView;
    public LinearLayout rootLayout;
    public ImageView iconView;
    public TextView priceView;
    public CustomTextView nameView;
    public LinearLayout actionsLayout;
    public RatioImageView ratioIcon;
    public TextView speedIcon;
    public TextView speedView;
    public CustomTextView tagView;
    public TextView statusView;
    public TextView titleView;
    public GameSpeedDetailProgressView progressView;
    public TextView sizeView;
    public TextView subtitleView;
    public TextView timeView;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public GameSpeedDetailBinding bindTo(View rootView, View parent, int position) {
        // rootView takes precedence; a null rootView lets a caller bind from a container that
        // already holds the layout.
        View parentView = (rootView == null ? parent : rootView);
        // If no view with this id exists under parentView, rootLayout is null and the next lookup
        // throws a NullPointerException; each cast throws ClassCastException if the found view has
        // another type.
        rootLayout = (LinearLayout) parentView.findViewById(R.id.E1);
        // Each child lookup searches only under rootLayout, so views with the same ids elsewhere
        // in parentView are never picked up.
        iconView = (ImageView) rootLayout.findViewById(R.id.J1);
        nameView = (CustomTextView) rootLayout.findViewById(R.id.L1);
        progressView = (GameSpeedDetailProgressView) rootLayout.findViewById(R.id.M1);
        speedView = (TextView) rootLayout.findViewById(R.id.T1);
        speedIcon = (TextView) rootLayout.findViewById(R.id.R1);
        titleView = (TextView) rootLayout.findViewById(R.id.Q1);
        subtitleView = (TextView) rootLayout.findViewById(R.id.P1);
        ratioIcon = (RatioImageView) rootLayout.findViewById(R.id.F1);
        statusView = (TextView) rootLayout.findViewById(R.id.N1);
        sizeView = (TextView) rootLayout.findViewById(R.id.I1);
        timeView = (TextView) rootLayout.findViewById(R.id.K1);
        actionsLayout = (LinearLayout) rootLayout.findViewById(R.id.G1);
        tagView = (CustomTextView) rootLayout.findViewById(R.id.S1);
        footerView = (CustomTextView) rootLayout.findViewById(R.id.O1);
        priceView = (TextView) rootLayout.findViewById(R.id.H1);
        return this;
    }

    @Override
    public GameSpeedDetailBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        // When root is given and attachToRoot is true, the new tree is added to root and root is
        // returned, and bindTo then locates the layout inside it.
        return bindTo(inflater.inflate(layoutId, root, attachToRoot), root, 0);
    }

    @Override
    public GameSpeedDetailBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // Uses the default layout and attaches it, so with a non-null root the bound views are
        // already children of root on return.
        return inflate(inflater, cn.jaldenex.code_transform.R.layout.m, root, true);
    }

    @Override
    public GameSpeedDetailBinding inflateAttached(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The layout is fixed but the caller chooses whether to attach; with attachToRoot false
        // and a non-null root, the new view comes back detached but with layout params generated
        // by root.
        return bindTo(inflater.inflate(cn.jaldenex.code_transform.R.layout.m, root, attachToRoot), root, 0);
    }

    @Override
    public GameSpeedDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, cn.jaldenex.code_transform.R.layout.m);
    }

    @Override
    public GameSpeedDetailBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return inflate(inflater, layoutId, root, true);
    }

    @Override
    public GameSpeedDetailBinding inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
