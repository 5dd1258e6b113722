/*
 * Keeps typed references to a layout rooted in a RelativeLayout: an icon, two text views and a
 * Space, each found by ID. Both inflate overloads hand the root to bind. bind looks up the four
 * IDs in order and builds the binding only when all resolve. Otherwise it throws
 * NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class RelativeLayoutBinding implements ViewBinding {
	@NonNull
	public final RelativeLayout rootView;

	@NonNull
	public final ImageView iconView;

	@NonNull
	public final TextView titleView;

	@NonNull
	public final TextView subtitleView;

	@NonNull
	public final Space widgetTrans;

	/**
	 * Only stores the five references; callers building an instance directly must provide views
	 * that already belong to one tree.
	 */
	public RelativeLayoutBinding(@NonNull RelativeLayout rootView,
			@NonNull ImageView iconView,
			@NonNull TextView titleView,
			@NonNull TextView subtitleView,
			@NonNull Space widgetTrans) {
		this.rootView = rootView;
		this.iconView = iconView;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.widgetTrans = widgetTrans;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static RelativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static RelativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is used for layout params during inflation, and attachment is done only by
		// addView below, which throws NullPointerException if attachToParent is true and parent is
		// null.
		View root = inflater.inflate(R.layout.q7, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static RelativeLayoutBinding bind(@NonNull View rootView) {
		int id;
		// A null lookup breaks out with id on the ID just tried; for example, if the icon and both
		// text views resolve but the Space does not, the error names the Space's ID.
		missingId: {
			id = R.id.jt;
			ImageView iconView = (ImageView) rootView.findViewById(id);
			if (iconView == null) {
				break missingId;
			}

			id = R.id.pw;
			TextView titleView = (TextView) rootView.findViewById(id);
			if (titleView == null) {
				break missingId;
			}

			id = R.id.qw;
			TextView subtitleView = (TextView) rootView.findViewById(id);
			if (subtitleView == null) {
				break missingId;
			}

			// The found view must be a Space, or the cast throws ClassCastException even though a
			// view with this ID exists.
			id = R.id.zH;
			Space widgetTrans = (Space) rootView.findViewById(id);
			if (widgetTrans == null) {
				break missingId;
			}

			return new RelativeLayoutBinding((RelativeLayout) rootView, iconView, titleView,
					subtitleView, widgetTrans);
		}
		// getResourceName converts the failing ID into readable text for the exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
