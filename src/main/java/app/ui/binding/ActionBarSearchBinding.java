/*
 * Inflates or wraps an action-bar search layout and keeps typed references to its root and six
 * views found by ID, so callers reach them through fields instead of repeated lookups. Both
 * inflate overloads end in bind, which looks up the IDs in a fixed order and builds the binding
 * only when every one is found. Otherwise it throws, naming the first ID that was missing. getRoot
 * returns the same root object that searchLayout also points to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.toolbar.ActionBarLeftView;
import cn.jaldenex.widget.toolbar.ActionBarSearchLayout;

import com.garnorio.views.icon.RatioColorFilterImageView;

public final class ActionBarSearchBinding implements ViewBinding {
	@NonNull
	public final ActionBarSearchLayout rootView;

	@NonNull
	public final ActionBarSearchLayout searchLayout;

	@NonNull
	public final RatioColorFilterImageView searchIcon;

	@NonNull
	public final EditText searchInput;

	@NonNull
	public final LinearLayout contentLayout;

	@NonNull
	public final ActionBarLeftView backIcon;

	@NonNull
	public final View statusBarView;

	@NonNull
	public final View shadowView;

	/**
	 * Only stores the references it is given; no lookup or check happens here, so code that calls
	 * this directly must supply every view itself.
	 */
	public ActionBarSearchBinding(@NonNull ActionBarSearchLayout rootView,
			@NonNull ActionBarSearchLayout searchLayout,
			@NonNull RatioColorFilterImageView searchIcon, @NonNull EditText searchInput,
			@NonNull LinearLayout contentLayout, @NonNull ActionBarLeftView backIcon,
			@NonNull View statusBarView, @NonNull View shadowView) {
		this.rootView = rootView;
		this.searchLayout = searchLayout;
		this.searchIcon = searchIcon;
		this.searchInput = searchInput;
		this.contentLayout = contentLayout;
		this.backIcon = backIcon;
		this.statusBarView = statusBarView;
		this.shadowView = shadowView;
	}

	@Override
	@NonNull
	public ActionBarSearchLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActionBarSearchBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActionBarSearchBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is passed so the inflater can build layout params that match the parent's
		// type, while attaching is left to the explicit addView below; with attachToParent true,
		// parent must be non-null or addView throws NullPointerException.
		View root = inflater.inflate(R.layout.transient__2, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActionBarSearchBinding bind(@NonNull View rootView) {
		int id;
		// Each failed lookup breaks out of this block with id still holding the ID just tried, so
		// the later lookups are skipped and the message below names the first missing view.
		missingId: {
			// The root itself serves as the search layout, so rootView and searchLayout end up as
			// the same object; a root of another type throws ClassCastException here, before any
			// lookup.
			ActionBarSearchLayout searchLayout = (ActionBarSearchLayout) rootView;

			id = R.id.d0;
			RatioColorFilterImageView searchIcon = (RatioColorFilterImageView) rootView.findViewById(id);
			if (searchIcon == null) {
				break missingId;
			}

			id = R.id.e0;
			EditText searchInput = (EditText) rootView.findViewById(id);
			if (searchInput == null) {
				break missingId;
			}

			id = R.id.f0;
			LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
			if (contentLayout == null) {
				break missingId;
			}

			id = R.id.g0;
			ActionBarLeftView backIcon = (ActionBarLeftView) rootView.findViewById(id);
			if (backIcon == null) {
				break missingId;
			}

			id = R.id.h0;
			View statusBarView = rootView.findViewById(id);
			if (statusBarView == null) {
				break missingId;
			}

			id = R.id.i0;
			View shadowView = rootView.findViewById(id);
			if (shadowView == null) {
				break missingId;
			}

			return new ActionBarSearchBinding((ActionBarSearchLayout) rootView, searchLayout,
					searchIcon, searchInput, contentLayout, backIcon, statusBarView, shadowView);
		}
		// Only reached through a break; getResourceName turns the numeric ID into its
		// package:type/name text for the exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
