/*
 * Keeps typed references to a detail layout rooted in a CustomConstraintLayout and to ten views
 * under it found by ID. The inflate overloads produce the root and hand it to bind. bind resolves
 * the IDs one by one in declaration order and stops at the first that returns null. In that case
 * it throws NullPointerException with that ID's resource name; otherwise it builds the binding
 * once with all eleven references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.detail.GameDetailMoreView;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class GameDetailBinding implements ViewBinding {
	@NonNull
	public final CustomConstraintLayout rootView;

	@NonNull
	public final TextView titleView;

	@NonNull
	public final TextView subtitleView;

	@NonNull
	public final TextView priceView;

	@NonNull
	public final TextView dateView;

	@NonNull
	public final TextView descView;

	@NonNull
	public final View viewDivider;

	@NonNull
	public final GameDetailMoreView moreView;

	@NonNull
	public final ImageView imageView;

	@NonNull
	public final TextView tagView;

	@NonNull
	public final TextView badgeView;

	/**
	 * Stores the references unchanged; the final fields cannot be reassigned, so a fresh binding
	 * is needed for each inflated tree.
	 */
	public GameDetailBinding(@NonNull CustomConstraintLayout rootView,
			@NonNull TextView titleView, @NonNull TextView subtitleView,
			@NonNull TextView priceView, @NonNull TextView dateView, @NonNull TextView descView,
			@NonNull View viewDivider, @NonNull GameDetailMoreView moreView,
			@NonNull ImageView imageView, @NonNull TextView tagView, @NonNull TextView badgeView) {
		this.rootView = rootView;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.priceView = priceView;
		this.dateView = dateView;
		this.descView = descView;
		this.viewDivider = viewDivider;
		this.moreView = moreView;
		this.imageView = imageView;
		this.tagView = tagView;
		this.badgeView = badgeView;
	}

	@Override
	@NonNull
	public CustomConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static GameDetailBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static GameDetailBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent supplies layout params during inflation but is attached only by addView
		// below; passing attachToParent true with a null parent throws NullPointerException there.
		View root = inflater.inflate(R.layout.f2, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static GameDetailBinding bind(@NonNull View rootView) {
		int id;
		// Breaking out of this labeled block skips every remaining lookup and leaves id on the ID
		// that failed, which the code after the block turns into the error message.
		missingId: {
			id = R.id.vb;
			TextView titleView = (TextView) rootView.findViewById(id);
			if (titleView == null) {
				break missingId;
			}

			id = R.id.wb;
			TextView subtitleView = (TextView) rootView.findViewById(id);
			if (subtitleView == null) {
				break missingId;
			}

			id = R.id.xb;
			TextView priceView = (TextView) rootView.findViewById(id);
			if (priceView == null) {
				break missingId;
			}

			id = R.id.yb;
			TextView dateView = (TextView) rootView.findViewById(id);
			if (dateView == null) {
				break missingId;
			}

			id = R.id.zb;
			TextView descView = (TextView) rootView.findViewById(id);
			if (descView == null) {
				break missingId;
			}

			// The divider is kept as a plain View without a cast, so any view type with this ID is
			// accepted, while the other lookups throw ClassCastException if the found view has the
			// wrong type.
			id = R.id.Ab;
			View viewDivider = rootView.findViewById(id);
			if (viewDivider == null) {
				break missingId;
			}

			id = R.id.Bb;
			GameDetailMoreView moreView = (GameDetailMoreView) rootView.findViewById(id);
			if (moreView == null) {
				break missingId;
			}

			id = R.id.Cb;
			ImageView imageView = (ImageView) rootView.findViewById(id);
			if (imageView == null) {
				break missingId;
			}

			id = R.id.Db;
			TextView tagView = (TextView) rootView.findViewById(id);
			if (tagView == null) {
				break missingId;
			}

			id = R.id.Eb;
			TextView badgeView = (TextView) rootView.findViewById(id);
			if (badgeView == null) {
				break missingId;
			}

			// The root is cast only here, after all ten lookups have succeeded.
			return new GameDetailBinding((CustomConstraintLayout) rootView, titleView, subtitleView,
					priceView, dateView, descView, viewDivider, moreView, imageView, tagView,
					badgeView);
		}
		// getResourceName maps the failing numeric ID to its package:type/name form so the message
		// names the missing view.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
