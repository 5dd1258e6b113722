/*
 * Keeps typed references to a form layout rooted in a LinearLayout: an icon, an inner
 * LinearLayout, four EditText fields and three TextView titles, all found by ID. Both inflate
 * overloads pass the inflated root to bind. bind looks up the nine IDs in declaration order and
 * returns a binding only when all are present. On the first miss it throws NullPointerException
 * naming that ID. The numbered fields follow the order of their lookups, so editInput_1 is
 * resolved before editInput_2 and so on.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.views.icon.RatioColorFilterImageView;

public final class LinearFormBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final RatioColorFilterImageView imgColor;

	@NonNull
	public final LinearLayout layoutContent;

	@NonNull
	public final EditText editInput_1;

	@NonNull
	public final EditText editInput_2;

	@NonNull
	public final EditText editInput_3;

	@NonNull
	public final EditText editInput_4;

	@NonNull
	public final TextView textTitle_1;

	@NonNull
	public final TextView textTitle_2;

	@NonNull
	public final TextView textTitle_3;

	/**
	 * Takes the ten references in the same order as the fields and only stores them.
	 */
	public LinearFormBinding(@NonNull LinearLayout rootView,
			@NonNull RatioColorFilterImageView imgColor, @NonNull LinearLayout layoutContent,
			@NonNull EditText editInput_1, @NonNull EditText editInput_2,
			@NonNull EditText editInput_3, @NonNull EditText editInput_4,
			@NonNull TextView textTitle_1, @NonNull TextView textTitle_2,
			@NonNull TextView textTitle_3) {
		this.rootView = rootView;
		this.imgColor = imgColor;
		this.layoutContent = layoutContent;
		this.editInput_1 = editInput_1;
		this.editInput_2 = editInput_2;
		this.editInput_3 = editInput_3;
		this.editInput_4 = editInput_4;
		this.textTitle_1 = textTitle_1;
		this.textTitle_2 = textTitle_2;
		this.textTitle_3 = textTitle_3;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LinearFormBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LinearFormBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is used for layout params during inflation, and attachment happens only
		// through addView below, which requires a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.z1, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LinearFormBinding bind(@NonNull View rootView) {
		int id;
		// Every null result breaks out with id left on the ID just tried; for example, if
		// editInput_1 and editInput_2 resolve but editInput_3 does not, the error names the
		// editInput_3 ID and the remaining lookups never run.
		missingId: {
			id = R.id.y9;
			RatioColorFilterImageView imgColor = (RatioColorFilterImageView) rootView.findViewById(id);
			if (imgColor == null) {
				break missingId;
			}

			id = R.id.z9;
			LinearLayout layoutContent = (LinearLayout) rootView.findViewById(id);
			if (layoutContent == null) {
				break missingId;
			}

			id = R.id.A9;
			EditText editInput_1 = (EditText) rootView.findViewById(id);
			if (editInput_1 == null) {
				break missingId;
			}

			id = R.id.B9;
			EditText editInput_2 = (EditText) rootView.findViewById(id);
			if (editInput_2 == null) {
				break missingId;
			}

			id = R.id.C9;
			EditText editInput_3 = (EditText) rootView.findViewById(id);
			if (editInput_3 == null) {
				break missingId;
			}

			id = R.id.D9;
			EditText editInput_4 = (EditText) rootView.findViewById(id);
			if (editInput_4 == null) {
				break missingId;
			}

			id = R.id.E9;
			TextView textTitle_1 = (TextView) rootView.findViewById(id);
			if (textTitle_1 == null) {
				break missingId;
			}

			id = R.id.F9;
			TextView textTitle_2 = (TextView) rootView.findViewById(id);
			if (textTitle_2 == null) {
				break missingId;
			}

			id = R.id.G9;
			TextView textTitle_3 = (TextView) rootView.findViewById(id);
			if (textTitle_3 == null) {
				break missingId;
			}

			// The cast of the root runs only after all nine lookups succeed; a root that is not a
			// LinearLayout throws ClassCastException here.
			return new LinearFormBinding((LinearLayout) rootView, imgColor, layoutContent,
					editInput_1, editInput_2, editInput_3, editInput_4, textTitle_1, textTitle_2,
					textTitle_3);
		}
		// Only reached through a break; getResourceName converts the failing numeric ID into
		// readable text for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
